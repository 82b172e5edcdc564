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
 * Holds direct references to the join form's inputs, their error texts and section layouts, named
 * as JoinFormBinding2, InputActionTask and ShowKeyboardAction read them. The comment on each field
 * is its slot in the bindings array (android:tag="binding_N" in join_activity.xml). All fields
 * except viewModel are fixed when the binding is built.
 */
public abstract class JoinFormBinding extends ViewDataBinding {
    /** slot 1: the back (close) button */
    public final ImageView profileImage;

    /** slot 2 */
    public final JoinRadioGroup joinTypeGroup;

    /** slot 3 */
    public final InputView emailInput;

    /** slot 4 */
    public final TextView emailAuthButton;

    /** slot 5 */
    public final TextView checkAuthCodeButton;

    /** slot 6 */
    public final TextView emailErrorView;

    /** slot 7 */
    public final ConstraintLayout authCodeSection;

    /** slot 8 */
    public final InputView authCodeInput;

    /** slot 9 */
    public final TextView authCodeErrorView;

    /** slot 10 */
    public final InputView passwordInput;

    /** slot 11 */
    public final TextView passwordErrorView;

    /** slot 12 */
    public final InputView passwordConfirmInput;

    /** slot 13 */
    public final TextView passwordConfirmErrorView;

    /** slot 14 */
    public final InputView personalNameInput;

    /** slot 15 */
    public final TextView nameErrorView;

    /** slot 16 */
    public final InputView phoneInput;

    /** slot 17 */
    public final TextView phoneErrorView;

    /** slot 18 */
    public final ConstraintLayout personalSection;

    /** slot 19 */
    public final DatePickerValidationView birthDatePicker;

    /** slot 20 */
    public final ConstraintLayout companySection;

    /** slot 21: the company name input (the personal name is personalNameInput) */
    public final InputView nameInput;

    /** slot 22 */
    public final TextView companyNameErrorView;

    /** slot 23 */
    public final ConstraintLayout companyRegSection;

    /** slot 24 */
    public final InputView companyRegNumberInput;

    /** slot 25 */
    public final TextView businessNumberErrorView;

    /** slot 26 */
    public final ConstraintLayout joinPathSection;

    /** slot 28: the age-term (14+) checkbox */
    public final CheckBox autoLoginCheckBox;

    /** slot 29 */
    public final TextView termsLink;

    /** slot 31 */
    public final CheckBox serviceTermCheckBox;

    /** slot 32 */
    public final TextView privacyTermLink;

    /** slot 34 */
    public final CheckBox privacyTermCheckBox;

    /** slot 35 */
    public final TextView termsErrorView;

    /** slot 36 */
    public final TextView submitButton;

    /**
     * The view model (binding variable 4). JoinFormBinding2.setVariable writes it; the binding's
     * listeners and InputActionTask read it when they fire. Not final, so it can be assigned after
     * construction; it may be null until then.
     */
    public JoinViewModel viewModel;

    /**
     * Parameters arrive in the order of JoinFormBinding2's super call (not slot order). Each
     * assignment below pairs one parameter with the field of the same slot; the container views
     * found by id (header, emailContainer, ...) are not kept.
     */
    public JoinFormBinding(
            Object obj,
            View view,
            int i2,
            CheckBox checkBox, // -> autoLoginCheckBox
            ConstraintLayout constraintLayout, // slot 46 ageTermContainer, not kept
            TextView textView, // slot 47 ageTermMessage, not kept
            DatePickerValidationView datePickerValidationView, // -> birthDatePicker
            ConstraintLayout constraintLayout2, // -> personalSection
            ImageView imageView, // -> profileImage
            InputView inputView, // -> nameInput
            ConstraintLayout constraintLayout3, // -> companySection
            TextView textView2, // -> companyNameErrorView
            InputView inputView2, // -> companyRegNumberInput
            ConstraintLayout constraintLayout4, // -> companyRegSection
            TextView textView3, // -> businessNumberErrorView
            InputView inputView3, // -> emailInput
            ConstraintLayout constraintLayout5, // slot 40 emailActionContainer, not kept
            TextView textView4, // -> emailAuthButton
            TextView textView5, // -> checkAuthCodeButton
            InputView inputView4, // -> authCodeInput
            ConstraintLayout constraintLayout6, // -> authCodeSection
            TextView textView6, // -> authCodeErrorView
            ConstraintLayout constraintLayout7, // slot 39 emailContainer, not kept
            TextView textView7, // -> emailErrorView
            ConstraintLayout constraintLayout8, // slot 38 header, not kept
            TextView textView8, // -> submitButton
            ConstraintLayout constraintLayout9, // -> joinPathSection
            JoinRadioGroup joinRadioGroup, // -> joinTypeGroup
            InputView inputView5, // -> personalNameInput
            ConstraintLayout constraintLayout10, // slot 43 nameContainer, not kept
            TextView textView9, // -> nameErrorView
            InputView inputView6, // -> passwordInput
            InputView inputView7, // -> passwordConfirmInput
            ConstraintLayout constraintLayout11, // slot 42 passwordConfirmContainer, not kept
            TextView textView10, // -> passwordConfirmErrorView
            ConstraintLayout constraintLayout12, // slot 41 passwordContainer, not kept
            TextView textView11, // -> passwordErrorView
            InputView inputView8, // -> phoneInput
            ConstraintLayout constraintLayout13, // slot 44 phoneContainer, not kept
            TextView textView12, // -> phoneErrorView
            CheckBox checkBox2, // -> privacyTermCheckBox
            ConstraintLayout constraintLayout14, // slot 49 privacyTermContainer, not kept
            TextView textView13, // -> privacyTermLink
            CheckBox checkBox3, // -> serviceTermCheckBox
            ConstraintLayout constraintLayout15, // slot 48 serviceTermContainer, not kept
            TextView textView14, // -> termsLink
            ConstraintLayout constraintLayout16, // slot 45 termsContainer, not kept
            TextView textView15 // -> termsErrorView
    ) {
        super(obj, view, i2);
        this.autoLoginCheckBox = checkBox;
        this.birthDatePicker = datePickerValidationView;
        this.personalSection = constraintLayout2;
        this.profileImage = imageView;
        this.nameInput = inputView;
        this.companySection = constraintLayout3;
        this.companyNameErrorView = textView2;
        this.companyRegNumberInput = inputView2;
        this.companyRegSection = constraintLayout4;
        this.businessNumberErrorView = textView3;
        this.emailInput = inputView3;
        this.emailAuthButton = textView4;
        this.checkAuthCodeButton = textView5;
        this.authCodeInput = inputView4;
        this.authCodeSection = constraintLayout6;
        this.authCodeErrorView = textView6;
        this.emailErrorView = textView7;
        this.submitButton = textView8;
        this.joinPathSection = constraintLayout9;
        this.joinTypeGroup = joinRadioGroup;
        this.personalNameInput = inputView5;
        this.nameErrorView = textView9;
        this.passwordInput = inputView6;
        this.passwordConfirmInput = inputView7;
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
