/*
 * Holds typed references to the join form's views: the account type group, the email input with
 * its auth code controls, password and confirmation, name, phone, birth date picker, company name
 * and registration number inputs, term checkboxes and links, their error texts and the submit
 * button. The constructor hands its first three arguments to ViewDataBinding and stores the views
 * from the rest in final fields, so the references never change after construction. A
 * JoinViewModel slot sits beside them, and the class declares no methods of its own.
 */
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
 * Abstract, so it is only built through a subclass, which supplies the views; the class itself
 * adds no behavior beyond holding them.
 */
public abstract class JoinFormBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final JoinRadioGroup joinTypeGroup;

    public final InputView emailInput;

    public final TextView emailAuthButton;

    public final TextView resendButton;

    public final TextView emailErrorView;

    public final ConstraintLayout authCodeSection;

    public final InputView authCodeInput;

    public final TextView authCodeErrorView;

    public final InputView passwordInput;

    public final TextView passwordErrorView;

    public final InputView passwordConfirmInput;

    public final TextView passwordConfirmErrorView;

    public final InputView nameInput;

    public final TextView nameErrorView;

    public final InputView phoneInput;

    public final TextView phoneErrorView;

    public final ConstraintLayout personalSection;

    public final DatePickerValidationView birthDatePicker;

    public final ConstraintLayout companySection;

    public final InputView companyNameInput;

    public final TextView companyNameErrorView;

    public final ConstraintLayout companyRegSection;

    public final InputView companyRegNumberInput;

    public final TextView businessNumberErrorView;

    public final ConstraintLayout joinPathSection;

    public final CheckBox ageTermCheckBox;

    public final TextView termsLink;

    public final CheckBox serviceTermCheckBox;

    public final TextView privacyTermLink;

    public final CheckBox privacyTermCheckBox;

    public final TextView termsErrorView;

    public final TextView submitButton;

    /**
     * Not final and not set by the constructor, so it is null until assigned after construction.
     */
    public JoinViewModel viewModel_;

    /**
     * Views arrive positionally after the binding component, root view and local field count. The
     * numbering of same-type parameters does not follow field order: personalSection takes
     * constraintLayout2 and authCodeSection takes constraintLayout6. A caller must therefore match
     * positions, not names.
     */
    public JoinFormBinding(Object obj, View view, int i2, CheckBox checkBox, ConstraintLayout constraintLayout, TextView textView, DatePickerValidationView datePickerValidationView, ConstraintLayout constraintLayout2, ImageView imageView, InputView inputView, ConstraintLayout constraintLayout3, TextView textView2, InputView inputView2, ConstraintLayout constraintLayout4, TextView textView3, InputView inputView3, ConstraintLayout constraintLayout5, TextView textView4, TextView textView5, InputView inputView4, ConstraintLayout constraintLayout6, TextView textView6, ConstraintLayout constraintLayout7, TextView textView7, ConstraintLayout constraintLayout8, TextView textView8, ConstraintLayout constraintLayout9, JoinRadioGroup joinRadioGroup, InputView inputView5, ConstraintLayout constraintLayout10, TextView textView9, InputView inputView6, InputView inputView7, ConstraintLayout constraintLayout11, TextView textView10, ConstraintLayout constraintLayout12, TextView textView11, InputView inputView8, ConstraintLayout constraintLayout13, TextView textView12, CheckBox checkBox2, ConstraintLayout constraintLayout14, TextView textView13, CheckBox checkBox3, ConstraintLayout constraintLayout15, TextView textView14, ConstraintLayout constraintLayout16, TextView textView15) {
        // ViewDataBinding keeps the component and root, and sizes its observer table from i2, the
        // count of observed fields.
        super(obj, view, i2);
        this.ageTermCheckBox = checkBox;
        this.birthDatePicker = datePickerValidationView;
        this.personalSection = constraintLayout2;
        this.backButton = imageView;
        this.companyNameInput = inputView;
        this.companySection = constraintLayout3;
        this.companyNameErrorView = textView2;
        this.companyRegNumberInput = inputView2;
        this.companyRegSection = constraintLayout4;
        this.businessNumberErrorView = textView3;
        this.emailInput = inputView3;
        this.emailAuthButton = textView4;
        this.resendButton = textView5;
        this.authCodeInput = inputView4;
        this.authCodeSection = constraintLayout6;
        this.authCodeErrorView = textView6;
        this.emailErrorView = textView7;
        this.submitButton = textView8;
        this.joinPathSection = constraintLayout9;
        this.joinTypeGroup = joinRadioGroup;
        this.nameInput = inputView5;
        this.nameErrorView = textView9;
        this.passwordInput = inputView6;
        this.passwordConfirmInput = inputView7;
        // passwordConfirmErrorView takes textView10 and passwordErrorView takes textView11, the
        // reverse of how their inputs are numbered, so swapping these lines would send password
        // errors to the wrong view.
        this.passwordConfirmErrorView = textView10;
        this.passwordErrorView = textView11;
        this.phoneInput = inputView8;
        this.phoneErrorView = textView12;
        this.privacyTermCheckBox = checkBox2;
        this.privacyTermLink = textView13;
        this.serviceTermCheckBox = checkBox3;
        this.termsLink = textView14;
        this.termsErrorView = textView15;
    }
}
