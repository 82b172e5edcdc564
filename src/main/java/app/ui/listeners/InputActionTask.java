/*
 * Runs a field validation on the join form's view model when an input loses focus, choosing the
 * field by the action id fixed at construction. Each case reads that field's current LiveData
 * value, treats null as an empty string and calls the matching validator. The auth-code case also
 * starts a coroutine, but only when both the email and the code pass validation. Ids without a
 * case, and a missing view model, do nothing.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelKt;

import app.databinding.JoinFormBinding;
import app.databinding.JoinFormBindingImpl;
import app.form.FocusLostListener;
import app.viewmodel.EmailAuthFocusLostCoroutineKt;
import app.viewmodel.JoinViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InputActionTask implements FocusLostListener {
    public final ActionTarget target;
    /**
     * Handled ids are 2 and 5 through 13; any other value falls to default and does nothing.
     */
    public final int actionId;

    public InputActionTask(ActionTarget target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void onFocusLost() {
        // The target must be a JoinFormBindingImpl. Any other ActionTarget throws ClassCastException
        // here.
        JoinFormBinding binding = ((JoinFormBindingImpl) target);
        // The same field that JoinFormBindingImpl.setVariable(4, ...) writes.
        JoinViewModel viewModel = binding.viewModel_;
        // With no view model, every case breaks without validating.
        boolean haveViewModel = (viewModel != null);
        switch (actionId) {
            case 2:
                if (haveViewModel) {
                    String email2 = viewModel.email.getValue();
                    if (email2 == null) {
                        email2 = "";
                    }
                    viewModel.validateEmail(email2);
                    break;
                }
                break;
            case 5:
                if (haveViewModel) {
                    String email3 = viewModel.email.getValue();
                    if (email3 == null) {
                        email3 = "";
                    }
                    String authCode = viewModel.authCode.getValue();
                    if (authCode == null) {
                        authCode = "";
                    }
                    // Short-circuit: when the email fails, the auth code is not validated and no
                    // coroutine is launched.
                    if (viewModel.validateEmail(email3) && viewModel.validateAuthCode(authCode)) {
                        // viewModelScope.launch { viewModel.emailAuthFocusLost(email, authCode) }
                        final String email = email3;
                        final String code = authCode;
                        // launch returns at once without awaiting the result; the coroutine runs
                        // in the view model's scope, so it is cancelled when that scope ends.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> EmailAuthFocusLostCoroutineKt.emailAuthFocusLost(viewModel, email, code, continuation));
                        break;
                    }
                }
                break;
            case 6:
                if (haveViewModel) {
                    String password1 = viewModel.password.getValue();
                    if (password1 == null) {
                        password1 = "";
                    }
                    viewModel.validatePassword(password1);
                    break;
                }
                break;
            case 7:
                if (haveViewModel) {
                    String password2 = viewModel.password.getValue();
                    if (password2 == null) {
                        password2 = "";
                    }
                    String passwordConfirmValue = viewModel.passwordConfirm.getValue();
                    if (passwordConfirmValue == null) {
                        passwordConfirmValue = "";
                    }
                    // Both values are passed, so the confirmation is checked against the current
                    // password.
                    viewModel.validatePasswordConfirm(password2, passwordConfirmValue);
                    break;
                }
                break;
            case 8:
                if (haveViewModel) {
                    String name1 = viewModel.name.getValue();
                    if (name1 == null) {
                        name1 = "";
                    }
                    viewModel.validateName(name1);
                    break;
                }
                break;
            case 9:
                if (haveViewModel) {
                    String phone1 = viewModel.phone.getValue();
                    if (phone1 == null) {
                        phone1 = "";
                    }
                    viewModel.validatePhone(phone1);
                    break;
                }
                break;
            case 10:
                if (haveViewModel) {
                    String birth1 = viewModel.birthDate.getValue();
                    if (birth1 == null) {
                        birth1 = "";
                    }
                    viewModel.validateBirthDate(birth1);
                    break;
                }
                break;
            case 11:
                if (haveViewModel) {
                    String companyName1 = viewModel.companyName.getValue();
                    if (companyName1 == null) {
                        companyName1 = "";
                    }
                    viewModel.validateCompanyName(companyName1);
                    break;
                }
                break;
            case 12:
                if (haveViewModel) {
                    // The registration-number field is backed by businessNumber.
                    String companyRegistrationNumber1 = viewModel.businessNumber.getValue();
                    if (companyRegistrationNumber1 == null) {
                        companyRegistrationNumber1 = "";
                    }
                    viewModel.validateBusinessNumber(companyRegistrationNumber1);
                    break;
                }
                break;
            case 13:
                if (haveViewModel) {
                    String selectedJoinPath1 = viewModel.joinPath.getValue();
                    if (selectedJoinPath1 == null) {
                        selectedJoinPath1 = "";
                    }
                    viewModel.validateJoinPath(selectedJoinPath1);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * This is a marker interface with no methods. onFocusLost only works when the target is a
     * JoinFormBindingImpl.
     */
    public interface ActionTarget {
    }
}
