package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.JoinViewModel;
import kr.alreto.partners.views.form.InputView;
import kr.alreto.partners.views.form.JoinRadioGroup;
import kr.alreto.partners.views.picker.DatePickerValidationView;

/**
 * Holds direct references to the join form's inputs, their error texts and section layouts. All
 * fields except viewModel are fixed when the binding is built.
 */
public abstract class JoinFormBinding extends ViewDataBinding {
    public final CheckBox agreeCheckBox;

    public final TextView agreeErrorText;

    public final CheckBox autoLoginCheckBox;

    public final DatePickerValidationView birthDatePicker;

    public final TextView birthDateErrorText;

    public final InputView businessNumberInput;

    public final TextView businessNumberErrorText;

    public final InputView authCodeInput;

    public final TextView authCodeErrorText;

    public final TextView authCodeText;

    public final InputView companyNameInput;

    public final TextView companyNameErrorText;

    public final InputView passwordInput;

    public final ConstraintLayout passwordLayout;

    public final TextView passwordErrorText;

    public final TextView passwordConfirmErrorText;

    public final TextView passwordMatchText;

    public final ImageView profileImage;

    public final ConstraintLayout profileLayout;

    public final CheckBox marketingCheckBox;

    public final TextView marketingText;

    public final TextView phoneErrorText;

    public final InputView nameInput;

    public final ConstraintLayout nameLayout;

    public final TextView nameErrorText;

    public final InputView emailInput;

    public final InputView joinPathInput;

    public final TextView joinPathErrorText;

    public final ConstraintLayout joinTypeLayout;

    public final JoinRadioGroup joinTypeGroup;

    public final InputView phoneInput;

    public final ConstraintLayout emailLayout;

    public final TextView emailErrorText;

    /**
     * Not final, unlike the view fields, so it can be assigned after construction. It may be null
     * until then.
     */
    public JoinViewModel viewModel;

    /**
     * Parameters arrive in the order of the caller's view array, not in field order, and share
     * generic numbered names. Each assignment below pairs one numbered parameter with its field,
     * so a reordered layout must be matched here parameter by parameter.
     */
    public JoinFormBinding(Object obj, View view, int i2, CheckBox checkBox, ConstraintLayout constraintLayout, TextView textView, DatePickerValidationView datePickerValidationView, ConstraintLayout constraintLayout2, ImageView imageView, InputView inputView, ConstraintLayout constraintLayout3, TextView textView2, InputView inputView2, ConstraintLayout constraintLayout4, TextView textView3, InputView inputView3, ConstraintLayout constraintLayout5, TextView textView4, TextView textView5, InputView inputView4, ConstraintLayout constraintLayout6, TextView textView6, ConstraintLayout constraintLayout7, TextView textView7, ConstraintLayout constraintLayout8, TextView textView8, ConstraintLayout constraintLayout9, JoinRadioGroup joinRadioGroup, InputView inputView5, ConstraintLayout constraintLayout10, TextView textView9, InputView inputView6, InputView inputView7, ConstraintLayout constraintLayout11, TextView textView10, ConstraintLayout constraintLayout12, TextView textView11, InputView inputView8, ConstraintLayout constraintLayout13, TextView textView12, CheckBox checkBox2, ConstraintLayout constraintLayout14, TextView textView13, CheckBox checkBox3, ConstraintLayout constraintLayout15, TextView textView14, ConstraintLayout constraintLayout16, TextView textView15) {
        super(obj, view, i2);
        this.autoLoginCheckBox = checkBox;
        this.nameErrorText = textView2;
        this.birthDatePicker = datePickerValidationView;
        this.profileLayout = constraintLayout2;
        this.profileImage = imageView;
        this.nameInput = inputView;
        this.nameLayout = constraintLayout3;
        this.emailInput = inputView2;
        this.emailLayout = constraintLayout4;
        this.emailErrorText = textView3;
        this.authCodeInput = inputView3;
        // textView5 is the auth code error and textView4 is the auth code label. The numbers do
        // not follow field order, so swapping them sends errors to the label.
        this.authCodeErrorText = textView5;
        this.authCodeText = textView4;
        this.passwordInput = inputView4;
        this.passwordLayout = constraintLayout6;
        this.passwordErrorText = textView6;
        this.passwordConfirmErrorText = textView7;
        // phoneErrorText takes textView9 while passwordMatchText takes textView8. Likewise
        // joinPathErrorText is textView12, and the company and business number error texts are
        // textView10 and textView11.
        this.phoneErrorText = textView9;
        this.passwordMatchText = textView8;
        this.joinTypeLayout = constraintLayout9;
        this.joinTypeGroup = joinRadioGroup;
        this.phoneInput = inputView5;
        this.companyNameInput = inputView6;
        this.businessNumberInput = inputView7;
        this.joinPathErrorText = textView12;
        this.companyNameErrorText = textView10;
        this.businessNumberErrorText = textView11;
        this.joinPathInput = inputView8;
        this.agreeCheckBox = checkBox2;
        this.agreeErrorText = textView13;
        this.marketingCheckBox = checkBox3;
        this.marketingText = textView14;
        this.birthDateErrorText = textView15;
    }
}
