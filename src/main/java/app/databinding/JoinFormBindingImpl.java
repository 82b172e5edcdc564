/*
 * Binds the sign-up form layout to a JoinViewModel in both directions. Model-to-view updates run
 * in executeBindings, steered by the dirty mask in mDirtyFlags: onFieldChange sets a field's bit
 * when its LiveData changes, setVariable sets the view-model bit, and the constructor and
 * invalidateAll set the full-rebind bit. Each pass copies and clears that mask, then reads and
 * writes only what the copied bits select. View-to-model updates go through the
 * InverseBindingListener fields, each of which writes one view's current value into one
 * MutableLiveData. Click and focus listeners carry integer ids that come back to onViewClicked,
 * and the submit id validates every field and then launches the sign-up coroutine in the view
 * model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.binding.InputBindings;
import app.binding.TextInputLambda;
import app.binding.TextSubmitLambda;
import app.binding.ViewEventLambda;
import app.form.FocusLostListener;
import app.form.ResultCallback;
import app.tracking.UserType;
import app.ui.listeners.InputActionTask;
import app.ui.listeners.ResultCallbackAdapter;
import app.ui.listeners.ViewClickListener;
import app.viewmodel.JoinSignInCoroutineKt;
import app.viewmodel.JoinViewModel;
import app.web.NavigateTo;
import app.web.NavigationType;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.alreto.partners.R;
import kr.alreto.partners.views.FooterView;
import kr.alreto.partners.views.form.InputView;
import kr.alreto.partners.views.form.JoinRadioGroup;
import kr.alreto.partners.views.picker.DatePickerValidationView;
import kr.alreto.partners.views.picker.JoinPathValidationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Acts as the callback target for its own listener objects. Each ViewClickListener,
 * InputActionTask and ResultCallbackAdapter built in the constructor holds this binding and an id.
 * For clicks the id picks the action in onViewClicked; dispatch receives the footer's results and
 * does not read the id.
 */
public class JoinFormBindingImpl extends JoinFormBinding implements ViewClickListener.ViewClickCallback, InputActionTask.ActionTarget, ResultCallbackAdapter.ResultListener {
    /**
     * Maps layout ids of views that carry no binding tag to their slots in the bindings array. The
     * constructor casts these slots to fixed view types, so a slot and its layout view must agree
     * in type.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * The eight OnClickListener fields are ViewClickListener objects, each bound to one id that
     * onViewClicked switches on. They are set on their views only during a pass that has bit 31.
     */
    public final View.OnClickListener emailAuthListener;
    public final View.OnClickListener resendListener;
    public final View.OnClickListener submitListener;
    public final View.OnClickListener privacyIconListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener termsIconListener;
    public final View.OnClickListener privacyLinkListener;
    public final View.OnClickListener termsLinkListener;
    /**
     * These four views, along with rootLayout, are fields of this class rather than arguments to
     * the superclass. They are read from slots 30, 27, 33, 37 and 0 in the constructor.
     */
    public final ImageView termsInfoButton;
    public final JoinPathValidationView joinPathView;
    public final ImageView privacyInfoButton;
    public final FooterView footerView;
    /**
     * A ResultCallbackAdapter with id 19, set as the footer's link callback during a full rebind.
     * Its results arrive in dispatch, which uses the url and navigation type it is given.
     */
    public final ResultCallback footerActionListener;
    /**
     * Each FocusLostListener field is an InputActionTask holding this binding and one id from 2
     * and 5 to 13. It is attached to its input or picker only during a pass with bit 31.
     */
    public final FocusLostListener nameFocusListener;
    /**
     * Each InverseBindingListener field is assigned once in the constructor. It copies one view's
     * current value into one MutableLiveData of the view model, and the setters run under bit 31
     * hook it to its view.
     */
    public InverseBindingListener nameListener;
    public final FocusLostListener passwordFocusListener;
    public InverseBindingListener passwordListener;
    public final FocusLostListener passwordConfirmFocusListener;
    public InverseBindingListener passwordConfirmListener;
    public InverseBindingListener privacyTermListener;
    public InverseBindingListener serviceTermListener;
    public InverseBindingListener ageTermListener;
    public final FocusLostListener phoneFocusListener;
    public InverseBindingListener phoneListener;
    public final FocusLostListener emailFocusListener;
    public InverseBindingListener emailListener;
    public InverseBindingListener emailAuthCodeListener;
    public final FocusLostListener emailAuthFocusListener;
    public InverseBindingListener joinTypeListener;
    public final FocusLostListener birthFocusListener;
    public InverseBindingListener birthListener;
    public final FocusLostListener companyNameFocusListener;
    public InverseBindingListener companyNameListener;
    public final FocusLostListener companyRegFocusListener;
    public InverseBindingListener companyRegNumberListener;
    public final FocusLostListener joinPathFocusListener;
    public InverseBindingListener joinPathListener;
    static {
        // Slots 38-49 must stay distinct and within the array size of 50 passed to mapBindings.
        viewIds.put(R.id.header, 38);
        viewIds.put(R.id.emailContainer, 39);
        viewIds.put(R.id.emailActionContainer, 40);
        viewIds.put(R.id.passwordContainer, 41);
        viewIds.put(R.id.passwordConfirmContainer, 42);
        viewIds.put(R.id.nameContainer, 43);
        viewIds.put(R.id.phoneContainer, 44);
        viewIds.put(R.id.termsContainer, 45);
        viewIds.put(R.id.ageTermContainer, 46);
        // Slot 47 is the only slot in this block that the constructor casts to TextView. The other
        // eleven are cast to ConstraintLayout.
        viewIds.put(R.id.ageTermMessage, 47);
        viewIds.put(R.id.serviceTermContainer, 48);
        viewIds.put(R.id.privacyTermContainer, 49);
    }
    // Bits 0-29 track the view model's LiveData fields, bit 30 the view model itself,
    // bit 31 a full rebind; bits 32-35 are derived during executeBindings.
    public long mDirtyFlags = -1L;
    /**
     * Delegates to the private constructor so that the array from mapBindings can be used inside
     * the super call, which Java requires to be the first statement.
     */
    public JoinFormBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // 50 is the size of the bindings array. Slots 0-37 come from tagged views in the layout,
        // and slots 38-49 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, viewIds));
    }

    /**
     * The slot order in the super call must follow the superclass constructor's parameter order,
     * and each cast must match the view found at that slot, or construction fails with
     * ClassCastException. All listener fields are assigned before the first pass is requested at
     * the end, because that pass attaches them.
     */
    private JoinFormBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 30 is the number of observed LiveData slots (0-29), matching dirty bits 0-29. Adding an
        // observed field means raising this count and shifting the view-model and rebind bits,
        // which sit right after the field bits.
        super(
                bindingComponent,
                root,
                30,
                (CheckBox) bindings[28],
                (ConstraintLayout) bindings[46],
                (TextView) bindings[47],
                (DatePickerValidationView) bindings[19],
                (ConstraintLayout) bindings[18],
                (ImageView) bindings[1],
                (InputView) bindings[21],
                (ConstraintLayout) bindings[20],
                (TextView) bindings[22],
                (InputView) bindings[24],
                (ConstraintLayout) bindings[23],
                (TextView) bindings[25],
                (InputView) bindings[3],
                (ConstraintLayout) bindings[40],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (InputView) bindings[8],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[39],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[38],
                (TextView) bindings[36],
                (ConstraintLayout) bindings[26],
                (JoinRadioGroup) bindings[2],
                (InputView) bindings[14],
                (ConstraintLayout) bindings[43],
                (TextView) bindings[15],
                (InputView) bindings[10],
                (InputView) bindings[12],
                (ConstraintLayout) bindings[42],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[41],
                (TextView) bindings[11],
                (InputView) bindings[16],
                (ConstraintLayout) bindings[44],
                (TextView) bindings[17],
                (CheckBox) bindings[34],
                (ConstraintLayout) bindings[49],
                (TextView) bindings[32],
                (CheckBox) bindings[31],
                (ConstraintLayout) bindings[48],
                (TextView) bindings[29],
                (ConstraintLayout) bindings[45],
                (TextView) bindings[35]
        );

        // Two-way binding from ageTermCheckBox to isAgeTermChecked; the
        // opposite direction is set in executeBindings. Like the listeners below, it drops the
        // change when there is no view model or the LiveData is null.
        ageTermListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = ageTermCheckBox.isChecked();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<Boolean> liveData = viewModel.isAgeTermChecked;
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };

        // Reads the picker's date string into birthDate (slot 1). The picker calls this through
        // the TextInputLambda set as its date-changed listener. The next pass then compares the
        // stored value with the picker, finds them equal and leaves the picker alone.
        birthListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = birthDatePicker.getDate();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.birthDate;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The company name text, read with InputBindings.getText, goes to companyName (slot 27).
        // validateCompanyName checks it on the company path of submit, and it is sent as the
        // eighth sign-up argument.
        companyNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(companyNameInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.companyName;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The registration number text goes to businessNumber (slot 16). validateBusinessNumber
        // checks it on the company path, and it is sent as the ninth sign-up argument.
        companyRegNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(companyRegNumberInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.businessNumber;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The email text goes to email (slot 2). It is validated first on submit and sent as the
        // first sign-up argument.
        emailListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(emailInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.email;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The auth code text goes to authCode (slot 15). validateAuthCode checks it, and it is
        // sent as the second sign-up argument.
        emailAuthCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(authCodeInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.authCode;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The join type comes from the radio group. submit stops when it is null.
        joinTypeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                UserType value = joinTypeGroup.getCheckedType();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<UserType> liveData = viewModel.joinType;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The chosen join path goes to joinPath (slot 22). On the next pass the view's selection
        // already equals the stored value, so setSelectedPath is skipped.
        joinPathListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = joinPathView.getSelectedPath();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.joinPath;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The input held in nameInput feeds name, which submit validates for both user
        // types.
        nameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(nameInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.name;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The password text goes to password (slot 21). Submit passes it to validatePassword, and
        // passes it again to validatePasswordConfirm together with the confirmation.
        passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(passwordInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.password;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The confirmation text goes to passwordConfirm (slot 29), whose mask 0xe0000000 gates the
        // write back into this input.
        passwordConfirmListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(passwordConfirmInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.passwordConfirm;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The phone text goes to phone (slot 4). validatePhone checks it, and it is sent as the
        // sixth sign-up argument.
        phoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = InputBindings.getText(phoneInput);
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<String> liveData = viewModel.phone;
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // The privacy box writes isPrivacyTermChecked (slot 0). Together with the age box and the
        // service box, it decides termsAccepted on submit.
        privacyTermListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = privacyTermCheckBox.isChecked();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<Boolean> liveData = viewModel.isPrivacyTermChecked;
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };

        // The service box writes isServiceTermChecked (slot 20), the second of the three
        // agreements that submit requires.
        serviceTermListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = serviceTermCheckBox.isChecked();
                JoinViewModel viewModel = viewModel_;
                if (viewModel != null & viewModel != null) {
                    MutableLiveData<Boolean> liveData = viewModel.isServiceTermChecked;
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };

        // Clears the tags that mapBindings used to locate these views.
        this.ageTermCheckBox.setTag(null);
        this.birthDatePicker.setTag(null);
        this.personalSection.setTag(null);
        this.backButton.setTag(null);
        this.companyNameInput.setTag(null);
        this.companySection.setTag(null);
        this.companyNameErrorView.setTag(null);
        this.companyRegNumberInput.setTag(null);
        this.companyRegSection.setTag(null);
        this.businessNumberErrorView.setTag(null);
        this.emailInput.setTag(null);
        this.emailAuthButton.setTag(null);
        this.resendButton.setTag(null);
        this.authCodeInput.setTag(null);
        this.authCodeSection.setTag(null);
        this.authCodeErrorView.setTag(null);
        this.emailErrorView.setTag(null);
        this.submitButton.setTag(null);
        this.joinPathSection.setTag(null);
        this.joinTypeGroup.setTag(null);
        this.nameInput.setTag(null);
        this.nameErrorView.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordConfirmInput.setTag(null);
        this.passwordConfirmErrorView.setTag(null);
        this.passwordErrorView.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneErrorView.setTag(null);
        this.privacyTermCheckBox.setTag(null);
        this.privacyTermLink.setTag(null);
        this.serviceTermCheckBox.setTag(null);
        this.termsLink.setTag(null);
        this.termsErrorView.setTag(null);
        // These five views are fields of this class, so each is assigned from its slot before its
        // tag is cleared: slot 0 for the root, then slots 27, 30, 33 and 37.
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        joinPathView = (JoinPathValidationView) bindings[27];
        this.joinPathView.setTag(null);
        termsInfoButton = (ImageView) bindings[30];
        this.termsInfoButton.setTag(null);
        privacyInfoButton = (ImageView) bindings[33];
        this.privacyInfoButton.setTag(null);
        footerView = (FooterView) bindings[37];
        this.footerView.setTag(null);

        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id handed back to this binding when the listener fires. Each
        // id is distinct among the listeners created here. Click ids 1, 3, 4 and 14-18 must match
        // the cases in onViewClicked.
        termsIconListener = new ViewClickListener(this, 15);
        // Across the three listener kinds, the ids 1 to 19 are each used exactly once. Clicks take
        // 1, 3, 4 and 14 to 18, focus tasks take 2 and 5 to 13, and the footer adapter takes 19.
        emailFocusListener = new InputActionTask(this, 2);
        privacyLinkListener = new ViewClickListener(this, 16);
        phoneFocusListener = new InputActionTask(this, 9);
        backClickListener = new ViewClickListener(this, 1);
        joinPathFocusListener = new InputActionTask(this, 13);
        nameFocusListener = new InputActionTask(this, 8);
        termsLinkListener = new ViewClickListener(this, 14);
        passwordConfirmFocusListener = new InputActionTask(this, 7);
        companyNameFocusListener = new InputActionTask(this, 11);
        // Id 19 belongs to the footer's result adapter, the one listener here whose callback is
        // dispatch rather than onViewClicked.
        footerActionListener = new ResultCallbackAdapter(this, 19);
        passwordFocusListener = new InputActionTask(this, 6);
        companyRegFocusListener = new InputActionTask(this, 12);
        emailAuthFocusListener = new InputActionTask(this, 5);
        privacyIconListener = new ViewClickListener(this, 17);
        resendListener = new ViewClickListener(this, 4);
        birthFocusListener = new InputActionTask(this, 10);
        submitListener = new ViewClickListener(this, 18);
        emailAuthListener = new ViewClickListener(this, 3);

        // As in invalidateAll, only bit 31 is set, so the first pass registers all 30 fields and
        // attaches every listener.
        synchronized (this) {
            mDirtyFlags = 0x80000000L;
        }
        // The first pass is requested only after every listener field it attaches has been
        // assigned. Until that pass runs, the views keep the values from the layout.
        requestRebind();
    }

    /**
     * This replaces any pending bits with bit 31 alone. Bit 31 is in every mask, so the next pass
     * recomputes every field and attaches all listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than |= drops any pending field and view-model bits. Nothing
            // is lost, because bit 31 alone opens every block in executeBindings.
            mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Click ids come from the ViewClickListener instances created in the constructor, and each
     * case here must match one of them. Ids 14 and 15 open the terms page in a web view. Ids 16
     * and 17 open the privacy page. Id 1 asks the view model to close. Ids 3 and 4 both call
     * onEmailAuthClick. Nothing happens when there is no view model or the id is unknown.
     */
    @Override
    public void onViewClicked(int viewId, View target) {
        // The constructor ties the ids to views as follows: 1 is the back button, 3 the email auth
        // button, 4 the resend button, 14 the terms link, 15 the terms info icon, 16 the privacy
        // link, 17 the privacy info icon and 18 the submit button.
        switch(viewId) {
            case 15: {
                BaseViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    String value = "https://portal.example/member/terms";
                    // Each link id passes WEB_VIEW as the navigation type and null as the second
                    // NavigateTo argument. dispatch passes the same null.
                    viewModel.navigate(new NavigateTo(value, null, NavigationType.WEB_VIEW));
                }
                break;
            }
            case 16: {
                BaseViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    String value = "https://portal.example/member/privacy";
                    viewModel.navigate(new NavigateTo(value, null, NavigationType.WEB_VIEW));
                }
                break;
            }
            case 17: {
                BaseViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    String value = "https://portal.example/member/privacy";
                    viewModel.navigate(new NavigateTo(value, null, NavigationType.WEB_VIEW));
                }
                break;
            }
            case 14: {
                BaseViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    String value = "https://portal.example/member/terms";
                    viewModel.navigate(new NavigateTo(value, null, NavigationType.WEB_VIEW));
                }
                break;
            }
            case 3: {
                JoinViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    viewModel.onEmailAuthClick();
                }
                break;
            }
            case 1: {
                BaseViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    // requestClose and navigate are callable through BaseViewModel, so the back
                    // branch and the link branches need only the base type. The email auth
                    // branches and the submit branch need JoinViewModel.
                    viewModel.requestClose();
                }
                break;
            }
            case 4: {
                JoinViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    viewModel.onEmailAuthClick();
                }
                break;
            }
            // Submit runs every validator and combines the results afterwards, so fields after a
            // failing one are still validated. A null LiveData value is validated as an empty
            // string.
            case 18: {
                JoinViewModel viewModel = viewModel_;
                if (viewModel_ != null & viewModel != null) {
                    String emailValue = viewModel.email.getValue();
                    if(emailValue==null) { emailValue = ""; }
                    // Example: an invalid email with every other field valid makes isAllValid
                    // false here. It stays false through every later && step, while each later
                    // validator still runs, because its call happens before the &&.
                    boolean isAllValid = viewModel.validateEmail(emailValue);
                    String certNumberValue = viewModel.authCode.getValue();
                    if(certNumberValue==null) { certNumberValue = ""; }
                    boolean isValidItem = viewModel.validateAuthCode(certNumberValue);
                    isAllValid = isAllValid && isValidItem;
                    String passwordValue = viewModel.password.getValue();
                    if(passwordValue==null) { passwordValue = ""; }
                    isValidItem = viewModel.validatePassword(passwordValue);
                    isAllValid = isAllValid && isValidItem;
                    String passwordConfirmValue = viewModel.passwordConfirm.getValue();
                    if(passwordConfirmValue==null) { passwordConfirmValue = ""; }
                    // validatePasswordConfirm receives the same password string that was validated
                    // just above, after a null was turned into "". Both checks therefore work from
                    // one read.
                    isValidItem = viewModel.validatePasswordConfirm(passwordValue, passwordConfirmValue);
                    isAllValid = isAllValid && isValidItem;
                    String nameValue = viewModel.name.getValue();
                    if(nameValue==null) { nameValue = ""; }
                    // nameValue is reused for the company name in the company branch below. The
                    // personal name has already been validated by the time it is overwritten.
                    isValidItem = viewModel.validateName(nameValue);
                    isAllValid = isAllValid && isValidItem;
                    String phoneNumberValue = viewModel.phone.getValue();
                    if(phoneNumberValue==null) { phoneNumberValue = ""; }
                    isValidItem = viewModel.validatePhone(phoneNumberValue);
                    isAllValid = isAllValid && isValidItem;
                    String joinPathValue = viewModel.joinPath.getValue();
                    if(joinPathValue==null) { joinPathValue = ""; }
                    isValidItem = viewModel.validateJoinPath(joinPathValue);
                    // At this point isAllValid covers seven fields: email, auth code, password,
                    // confirmation, name, phone and join path.
                    isAllValid = isAllValid && isValidItem;

                    // A null isPersonal counts as the company path. The personal path validates
                    // only the birth date. The company path validates company name and
                    // registration number. Its name result is folded in at once, and the
                    // registration result is folded in after the branch together with the birth
                    // result of the other path.
                    Boolean isPersonalValue = viewModel.isPrivateJoin.getValue();
                    if(isPersonalValue==null) { isPersonalValue = false; }
                    if (isPersonalValue) {
                        String dateValue = viewModel.birthDate.getValue();
                        if(dateValue==null) { dateValue = ""; }
                        isValidItem = viewModel.validateBirthDate(dateValue);
                    } else {
                        nameValue = viewModel.companyName.getValue();
                        if(nameValue==null) { nameValue = ""; }
                        isValidItem = viewModel.validateCompanyName(nameValue);
                        isAllValid = isAllValid && isValidItem;

                        String registrationValue = viewModel.businessNumber.getValue();
                        if(registrationValue==null) { registrationValue = ""; }
                        isValidItem = viewModel.validateBusinessNumber(registrationValue);
                    }
                    // Example: on the company path with a valid company name and an invalid
                    // registration number, isAllValid is still true after the name step and turns
                    // false here.
                    isAllValid = isAllValid && isValidItem;
                    // All three agreements are required. A null check state counts as unchecked.
                    boolean termsAccepted = true;

                    Boolean ageTermCheckedValue = viewModel.isAgeTermChecked.getValue();
                    if(ageTermCheckedValue==null) { ageTermCheckedValue = false; }
                    boolean ageTermChecked = ageTermCheckedValue;

                    Boolean serviceTermCheckedValue = viewModel.isServiceTermChecked.getValue();
                    if(serviceTermCheckedValue==null) { serviceTermCheckedValue = false; }
                    boolean serviceTermChecked = serviceTermCheckedValue;

                    Boolean privacyTermCheckedValue = viewModel.isPrivacyTermChecked.getValue();
                    if(privacyTermCheckedValue==null) { privacyTermCheckedValue = false; }
                    boolean privacyTermChecked = privacyTermCheckedValue;

                    // Example: with age and service checked and privacy never set, privacy reads
                    // null, becomes false, and termsAccepted turns false.
                    if(!ageTermChecked || !serviceTermChecked || !privacyTermChecked) {
                        termsAccepted = false;
                    }

                    // The empty string clears the message. The terms error view is shown only when
                    // the text length is non-zero.
                    if (!termsAccepted) {
                        // Setting termsError fires slot 18, and the next pass shows termsErrorView
                        // with this fixed message.
                        viewModel.termsError.setValue("위 동의 항목에 모두 동의해야 가입이 가능합니다.");
                    } else {
                        // The value is written on every submit. A previous terms error therefore
                        // disappears once all three boxes are checked and submit is tapped again.
                        viewModel.termsError.setValue("");
                    }

                    isAllValid = isAllValid && termsAccepted;
                    // Logs the combined result at debug level before the early return, so failed
                    // submits are logged as well as passing ones.
                    Logger.d("모든 필드 검증 결과 : " + isAllValid);
                    // A failed validation ends submission here without any further message beyond
                    // what the validators and termsError carry.
                    if (!isAllValid) {
                        return;
                    }
                    // This second phase reads the raw values again. Validation treated null as "",
                    // so a null required value that passed validation ends submission here
                    // silently. birth, companyName and companyRegistrationNumber are not
                    // null-checked and may reach the call as null.
                    String emailValue1 = viewModel.email.getValue();
                    if (emailValue1 == null) {
                        return;
                    }
                    String certNumberValue1 = viewModel.authCode.getValue();
                    if (certNumberValue1 == null) {
                        return;
                    }
                    String nameValue1 = viewModel.name.getValue();
                    if (nameValue1 == null) {
                        return;
                    }
                    String passwordValue1 = viewModel.password.getValue();
                    if (passwordValue1 == null) {
                        return;
                    }
                    // joinType plays no part in validation, which branches on isPrivateJoin
                    // instead. A null type therefore passes validation and ends submission at this
                    // check.
                    UserType joinTypeValue = viewModel.joinType.getValue();
                    if (joinTypeValue == null) {
                        return;
                    }
                    String phoneNumberValue1 = viewModel.phone.getValue();
                    if (phoneNumberValue1 == null) {
                        return;
                    }
                    String joinPathValue1 = viewModel.joinPath.getValue();
                    if (joinPathValue1 == null) {
                        return;
                    }
                    String birthValue = viewModel.birthDate.getValue();
                    String companyNameValue = viewModel.companyName.getValue();
                    // All ten values are read here and captured by the coroutine lambda. Edits
                    // made after the tap therefore do not change what is sent.
                    String companyRegistrationNumberValue = viewModel.businessNumber.getValue();
                    // Argument order: email, auth code, name, password, join type, phone, birth,
                    // company name, registration number, join path. Any change to
                    // joinSignInCoroutine's parameters has to keep this order in step.
                    // viewModelScope.launch { viewModel.joinSignInCoroutine(...) }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> JoinSignInCoroutineKt.joinSignInCoroutine(viewModel, emailValue1, certNumberValue1, nameValue1, passwordValue1, joinTypeValue, phoneNumberValue1, birthValue, companyNameValue, companyRegistrationNumberValue, joinPathValue1, continuation));
                }
                break;
            }
        }
    }

    /**
     * The index is not used. Navigation goes to the given url with the given type, and nothing
     * happens when there is no view model.
     */
    @Override
    public void dispatch(int index, String url, NavigationType type) {
        BaseViewModel viewModel = this.viewModel_;
        if(viewModel_ != null) {
            viewModel.navigate(new NavigateTo(url, null, type));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A LiveData change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once for the whole pass. A setVariable during the pass sets bit 30 in
        // mDirtyFlags again, so the new model gets a pass of its own.
        JoinViewModel viewModel = this.viewModel_;
        // Java's definite-assignment rule is why each local below gets a value on every branch,
        // including the else at the end of the field section.
        String joinPathErrorValue;
        String selectedJoinPathValue;
        boolean isAuthCodeNotRequested;
        String passwordErrorValue;
        boolean isPasswordErrorVisible;
        boolean isPasswordConfirmErrorVisible;
        String emailAuthCodeErrorValue;
        boolean isEmailAuthCodeErrorVisible;
        String phoneValue;
        boolean isJoinPathVisible;
        String nameErrorValue;
        boolean isNameErrorVisible;
        String emailErrorValue;
        boolean isServiceTermChecked;
        String termsErrorValue;
        boolean isTermsErrorVisible;
        boolean isPrivacyTermChecked;
        String passwordValue;
        String passwordConfirmErrorValue;
        boolean isCompanyNameErrorVisible;
        String phoneErrorValue;
        boolean isPhoneErrorVisible;
        String birthValue;
        String emailValue;
        boolean isPersonal;
        boolean isCompany;
        List<String> joinPathItems;
        String companyRegNumberErrorValue;
        boolean isCompanyRegNumberErrorVisible;
        boolean isEmailErrorVisible;
        String companyRegNumberValue;
        boolean isAgeTermChecked;
        String companyNameValue;
        String passwordConfirmValue;
        String birthErrorValue;
        Boolean isEmailAuthEnabledValue;
        boolean shouldSelectAllAuthCode;
        String companyNameErrorValue;
        String nameValue;
        LiveData<Boolean> isEmailAuthEnabledData;
        String emailAuthCodeValue;
        boolean isAuthCodeRequested;
        boolean isEmailAuthEnabled;
        UserType joinTypeValue;
        // Only LiveData whose bit is dirty are fetched. Every other value gets a default, but a
        // default is never written to a view, because each view update below tests the same mask
        // as the fetch that produced the value.
        if ((dirtyFlags & 0xffffffffL) != 0L) {
            // Each field block tests bit 31 (full rebind), bit 30 (new view model) and the field's
            // own bit. Either of the high bits therefore refetches and re-registers every field.
            // The slot passed to updateLiveDataRegistration must equal the field's bit number and
            // its localFieldId in onFieldChange.
            if ((dirtyFlags & 0xc0000001L) != 0L) {
                // Slot 0 drives the privacy box. safeUnbox turns a null Boolean into false, so an
                // unset value leaves the box unchecked.
                LiveData<Boolean> privacyTermCheckedData = viewModel != null ? viewModel.isPrivacyTermChecked : null;
                updateLiveDataRegistration(0, privacyTermCheckedData);
                isPrivacyTermChecked = safeUnbox(privacyTermCheckedData != null ? privacyTermCheckedData.getValue() : null);
            } else {
                isPrivacyTermChecked = false;
            }
            if ((dirtyFlags & 0xc0000002L) != 0L) {
                // Slot 1 is birthDate. It is kept as is here and turned from null into "" only
                // when it is written to the picker.
                LiveData<String> birthData = viewModel != null ? viewModel.birthDate : null;
                updateLiveDataRegistration(1, birthData);
                birthValue = birthData != null ? birthData.getValue() : null;
            } else {
                birthValue = null;
            }
            if ((dirtyFlags & 0xc0000004L) != 0L) {
                // Slot 2 is email, which is handed to emailInput unchanged, null included.
                LiveData<String> emailData = viewModel != null ? viewModel.email : null;
                updateLiveDataRegistration(2, emailData);
                emailValue = emailData != null ? emailData.getValue() : null;
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0xc0000008L) != 0L) {
                LiveData<Boolean> isPersonalData = viewModel != null ? viewModel.isPrivateJoin : null;
                updateLiveDataRegistration(3, isPersonalData);
                // A null value unboxes to false, so the company sections are shown and the
                // personal section hidden.
                isPersonal = safeUnbox(isPersonalData != null ? isPersonalData.getValue() : null);
                // Example: isPrivateJoin true gives isPersonal true and isCompany false. The
                // personal section is then shown and both company sections are hidden.
                isCompany = !isPersonal;
            } else {
                // These defaults cannot reach the three sections, because the visibility block
                // tests this same mask.
                isPersonal = false;
                isCompany = false;
            }
            if ((dirtyFlags & 0xc0000010L) != 0L) {
                // Slot 4 is phone, written into phoneInput unchanged.
                LiveData<String> phoneData = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(4, phoneData);
                phoneValue = phoneData != null ? phoneData.getValue() : null;
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0xc0000020L) != 0L) {
                LiveData<String> emailAuthCodeErrorData = viewModel != null ? viewModel.authCodeError : null;
                updateLiveDataRegistration(5, emailAuthCodeErrorData);
                emailAuthCodeErrorValue = emailAuthCodeErrorData != null ? emailAuthCodeErrorData.getValue() : null;
                // An error view is visible exactly when its text is non-empty. Null counts as
                // length 0, so a null error hides the view.
                isEmailAuthCodeErrorVisible = (emailAuthCodeErrorValue != null ? emailAuthCodeErrorValue.length() : 0) != 0;
            } else {
                emailAuthCodeErrorValue = null;
                isEmailAuthCodeErrorVisible = false;
            }
            if ((dirtyFlags & 0xc0000040L) != 0L) {
                LiveData<List<String>> joinPathsData = viewModel != null ? viewModel.joinPathList : null;
                updateLiveDataRegistration(6, joinPathsData);
                joinPathItems = joinPathsData != null ? joinPathsData.getValue() : null;
                // A null list counts as not empty, so the section is shown. Worked cases: null
                // gives visible, an empty list gives hidden, a one-item list gives visible.
                isJoinPathVisible = !(joinPathItems != null ? joinPathItems.isEmpty() : false);
            } else {
                joinPathItems = null;
                isJoinPathVisible = false;
            }
            if ((dirtyFlags & 0xc0000080L) != 0L) {
                // Slot 7 is birthDateError. Unlike the other error texts it has no visibility
                // flag, because the picker receives it through setError.
                LiveData<String> birthErrorData = viewModel != null ? viewModel.birthDateError : null;
                updateLiveDataRegistration(7, birthErrorData);
                birthErrorValue = birthErrorData != null ? birthErrorData.getValue() : null;
            } else {
                birthErrorValue = null;
            }
            if ((dirtyFlags & 0xc0000100L) != 0L) {
                // Slot 8 is joinPathError, which goes to joinPathView through setError in the same
                // way as the birth error.
                LiveData<String> joinPathErrorData = viewModel != null ? viewModel.joinPathError : null;
                updateLiveDataRegistration(8, joinPathErrorData);
                joinPathErrorValue = joinPathErrorData != null ? joinPathErrorData.getValue() : null;
            } else {
                joinPathErrorValue = null;
            }
            if ((dirtyFlags & 0xc0000200L) != 0L) {
                // isEmailAuthEnabled is the view model's emailValid (the address has a valid form);
                // observing it is also what makes a changed address reset emailChecked.
                isEmailAuthEnabledData = viewModel != null ? viewModel.emailValid : null;
                updateLiveDataRegistration(9, isEmailAuthEnabledData);
                isEmailAuthEnabledValue = isEmailAuthEnabledData != null ? isEmailAuthEnabledData.getValue() : null;
                isEmailAuthEnabled = safeUnbox(isEmailAuthEnabledValue);
            } else {
                isEmailAuthEnabledValue = null;
                isEmailAuthEnabledData = null;
                isEmailAuthEnabled = false;
            }
            if ((dirtyFlags & 0xc0000400L) != 0L) {
                // Slot 10 is nameError. Example: "" hides nameErrorView, null hides it too, and
                // any non-empty text shows it.
                LiveData<String> nameErrorData = viewModel != null ? viewModel.nameError : null;
                updateLiveDataRegistration(10, nameErrorData);
                nameErrorValue = nameErrorData != null ? nameErrorData.getValue() : null;
                isNameErrorVisible = (nameErrorValue != null ? nameErrorValue.length() : 0) != 0;
            } else {
                nameErrorValue = null;
                isNameErrorVisible = false;
            }
            if ((dirtyFlags & 0xc0000800L) != 0L) {
                // Slot 11 reads businessNumberError, which drives businessNumberErrorView.
                LiveData<String> companyRegNumberErrorData = viewModel != null ? viewModel.businessNumberError : null;
                updateLiveDataRegistration(11, companyRegNumberErrorData);
                companyRegNumberErrorValue = companyRegNumberErrorData != null ? companyRegNumberErrorData.getValue() : null;
                isCompanyRegNumberErrorVisible = (companyRegNumberErrorValue != null ? companyRegNumberErrorValue.length() : 0) != 0;
            } else {
                companyRegNumberErrorValue = null;
                isCompanyRegNumberErrorVisible = false;
            }
            if ((dirtyFlags & 0xc0001000L) != 0L) {
                // Slot 12 is joinType, the same LiveData that joinTypeListener writes and that
                // submit requires to be non-null.
                LiveData<UserType> joinTypeData = viewModel != null ? viewModel.joinType : null;
                updateLiveDataRegistration(12, joinTypeData);
                joinTypeValue = joinTypeData != null ? joinTypeData.getValue() : null;
            } else {
                joinTypeValue = null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0L) {
                LiveData<String> emailErrorData = viewModel != null ? viewModel.emailError : null;
                updateLiveDataRegistration(13, emailErrorData);
                emailErrorValue = emailErrorData != null ? emailErrorData.getValue() : null;
                isEmailErrorVisible = (emailErrorValue != null ? emailErrorValue.length() : 0) != 0;
            } else {
                emailErrorValue = null;
                isEmailErrorVisible = false;
            }
            if ((dirtyFlags & 0xc0004000L) != 0L) {
                // Slot 14 is name, written back into nameInput.
                LiveData<String> nameData = viewModel != null ? viewModel.name : null;
                updateLiveDataRegistration(14, nameData);
                nameValue = nameData != null ? nameData.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0xc0008000L) != 0L) {
                // Slot 15 is authCode, written back into authCodeInput.
                LiveData<String> emailAuthCodeData = viewModel != null ? viewModel.authCode : null;
                updateLiveDataRegistration(15, emailAuthCodeData);
                emailAuthCodeValue = emailAuthCodeData != null ? emailAuthCodeData.getValue() : null;
            } else {
                emailAuthCodeValue = null;
            }
            if ((dirtyFlags & 0xc0010000L) != 0L) {
                // Slot 16 is businessNumber, written into companyRegNumberInput.
                LiveData<String> companyRegNumberData = viewModel != null ? viewModel.businessNumber : null;
                updateLiveDataRegistration(16, companyRegNumberData);
                companyRegNumberValue = companyRegNumberData != null ? companyRegNumberData.getValue() : null;
            } else {
                companyRegNumberValue = null;
            }
            if ((dirtyFlags & 0xc0020000L) != 0L) {
                // Slot 17 drives the age box, the third agreement that submit checks.
                LiveData<Boolean> ageTermCheckedData = viewModel != null ? viewModel.isAgeTermChecked : null;
                updateLiveDataRegistration(17, ageTermCheckedData);
                isAgeTermChecked = safeUnbox(ageTermCheckedData != null ? ageTermCheckedData.getValue() : null);
            } else {
                isAgeTermChecked = false;
            }
            if ((dirtyFlags & 0xc0040000L) != 0L) {
                // Slot 18 is termsError, the LiveData that submit sets.
                LiveData<String> termsErrorData = viewModel != null ? viewModel.termsError : null;
                updateLiveDataRegistration(18, termsErrorData);
                termsErrorValue = termsErrorData != null ? termsErrorData.getValue() : null;
                isTermsErrorVisible = (termsErrorValue != null ? termsErrorValue.length() : 0) != 0;
            } else {
                termsErrorValue = null;
                isTermsErrorVisible = false;
            }
            // Bits 32-35 are derived here from isAuthCodeRequested (field 19). The mask also holds
            // bit 9, so a change to isEmailAuthEnabled alone derives them again. A requested code
            // sets bits 33 and 34; no requested code sets bits 32 and 35. Exactly one of these
            // pairs is set on each pass.
            long authCodeDirtyFlags = dirtyFlags & 0xc0080200L;
            if (authCodeDirtyFlags != 0L) {
                // isAuthCodeRequested is the view model's emailSent ("첫 인증번호 요청 or 2번째 재요청
                // 여부 트리거 전용"): true from the first tap on the request button on.
                LiveData<Boolean> authCodeRequestedData = viewModel != null ? viewModel.emailSent : null;
                // Slot 19 is registered whenever bit 9, 19, 30 or 31 is set. Every other field
                // registers only for its own bit and the two high bits.
                updateLiveDataRegistration(19, authCodeRequestedData);
                // Example: emailSent null unboxes to false, so isAuthCodeNotRequested is true and
                // bits 35 and 32 are set below.
                boolean authCodeRequested = safeUnbox(authCodeRequestedData != null ? authCodeRequestedData.getValue() : null);
                isAuthCodeNotRequested = !authCodeRequested;
                isAuthCodeRequested = authCodeRequested;
                if (authCodeDirtyFlags != 0L) {
                    // No requested code sets bit 35; a requested code sets bit 34. Bit 34 is what
                    // later yields isEmailAuthDisabled.
                    if (isAuthCodeNotRequested) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The OR just above adds only bit 34 or 35, so the masked value is unchanged and
                // this test passes whenever the enclosing one did.
                if ((dirtyFlags & 0xc0080200L) != 0L) {
                    // A requested code sets bit 33; otherwise bit 32 is set. Bit 33 gates
                    // showResendButton. No later test reads bit 32 or bit 35.
                    if (isAuthCodeRequested) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                // When none of bits 9, 19, 30 and 31 is set, both flags stay false. Every later
                // read of them is gated by this mask or the narrower 0xc0080000, so these defaults
                // reach no view.
                isAuthCodeRequested = false;
                isAuthCodeNotRequested = false;
            }
            if ((dirtyFlags & 0xc0100000L) != 0L) {
                LiveData<Boolean> serviceTermCheckedData = viewModel != null ? viewModel.isServiceTermChecked : null;
                // Slot 20 drives the service box.
                updateLiveDataRegistration(20, serviceTermCheckedData);
                isServiceTermChecked = safeUnbox(serviceTermCheckedData != null ? serviceTermCheckedData.getValue() : null);
            } else {
                isServiceTermChecked = false;
            }
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                // Slot 21 is password, written back into passwordInput.
                LiveData<String> passwordData = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(21, passwordData);
                passwordValue = passwordData != null ? passwordData.getValue() : null;
            } else {
                passwordValue = null;
            }
            if ((dirtyFlags & 0xc0400000L) != 0L) {
                // Slot 22 is joinPath, the selected path. It is separate from joinPathList in slot
                // 6, which supplies the choices.
                LiveData<String> selectedJoinPathData = viewModel != null ? viewModel.joinPath : null;
                updateLiveDataRegistration(22, selectedJoinPathData);
                selectedJoinPathValue = selectedJoinPathData != null ? selectedJoinPathData.getValue() : null;
            } else {
                selectedJoinPathValue = null;
            }
            if ((dirtyFlags & 0xc0800000L) != 0L) {
                // Slot 23 drives passwordConfirmErrorView.
                LiveData<String> passwordConfirmErrorData = viewModel != null ? viewModel.passwordConfirmError : null;
                updateLiveDataRegistration(23, passwordConfirmErrorData);
                passwordConfirmErrorValue = passwordConfirmErrorData != null ? passwordConfirmErrorData.getValue() : null;
                isPasswordConfirmErrorVisible = (passwordConfirmErrorValue != null ? passwordConfirmErrorValue.length() : 0) != 0;
            } else {
                passwordConfirmErrorValue = null;
                isPasswordConfirmErrorVisible = false;
            }
            if ((dirtyFlags & 0xc1000000L) != 0L) {
                // shouldSelectAllAuthCode is the view model's authCodeInvalid: after the server
                // rejects the code, focusing the field selects it for retyping.
                LiveData<Boolean> selectAllAuthCodeData = viewModel != null ? viewModel.authCodeInvalid : null;
                updateLiveDataRegistration(24, selectAllAuthCodeData);
                shouldSelectAllAuthCode = safeUnbox(selectAllAuthCodeData != null ? selectAllAuthCodeData.getValue() : null);
            } else {
                shouldSelectAllAuthCode = false;
            }
            if ((dirtyFlags & 0xc2000000L) != 0L) {
                // Slot 25 drives companyNameErrorView.
                LiveData<String> companyNameErrorData = viewModel != null ? viewModel.companyNameError : null;
                updateLiveDataRegistration(25, companyNameErrorData);
                companyNameErrorValue = companyNameErrorData != null ? companyNameErrorData.getValue() : null;
                isCompanyNameErrorVisible = (companyNameErrorValue != null ? companyNameErrorValue.length() : 0) != 0;
            } else {
                companyNameErrorValue = null;
                isCompanyNameErrorVisible = false;
            }
            if ((dirtyFlags & 0xc4000000L) != 0L) {
                // Slot 26 drives phoneErrorView.
                LiveData<String> phoneErrorData = viewModel != null ? viewModel.phoneError : null;
                updateLiveDataRegistration(26, phoneErrorData);
                phoneErrorValue = phoneErrorData != null ? phoneErrorData.getValue() : null;
                isPhoneErrorVisible = (phoneErrorValue != null ? phoneErrorValue.length() : 0) != 0;
            } else {
                phoneErrorValue = null;
                isPhoneErrorVisible = false;
            }
            if ((dirtyFlags & 0xc8000000L) != 0L) {
                // Slot 27 is companyName, written into companyNameInput.
                LiveData<String> companyNameData = viewModel != null ? viewModel.companyName : null;
                updateLiveDataRegistration(27, companyNameData);
                companyNameValue = companyNameData != null ? companyNameData.getValue() : null;
            } else {
                companyNameValue = null;
            }
            // Mask 0xd0000000 is bits 31, 30 and 28, the same pattern every field mask follows
            // with its own bit.
            if ((dirtyFlags & 0xd0000000L) != 0L) {
                LiveData<String> passwordErrorData = viewModel != null ? viewModel.passwordError : null;
                updateLiveDataRegistration(28, passwordErrorData);
                passwordErrorValue = passwordErrorData != null ? passwordErrorData.getValue() : null;
                isPasswordErrorVisible = (passwordErrorValue != null ? passwordErrorValue.length() : 0) != 0;
            } else {
                passwordErrorValue = null;
                isPasswordErrorVisible = false;
            }
            if ((dirtyFlags & 0xe0000000L) != 0L) {
                LiveData<String> passwordConfirmData = viewModel != null ? viewModel.passwordConfirm : null;
                updateLiveDataRegistration(29, passwordConfirmData);
                passwordConfirmValue = passwordConfirmData != null ? passwordConfirmData.getValue() : null;
            } else {
                passwordConfirmValue = null;
            }
        } else {
            // Reached only when the copied mask is zero. Once the constructor replaces the initial
            // -1, the constructor, invalidateAll, setVariable and onFieldChange set only bits 0 to
            // 31, and bits 32 to 35 are added to the local copy later in this method. Every view
            // write below is then skipped.
            isCompanyNameErrorVisible = false;
            emailAuthCodeValue = null;
            isAuthCodeRequested = false;
            isAgeTermChecked = false;
            companyNameValue = null;
            companyNameErrorValue = null;
            companyRegNumberValue = null;
            companyRegNumberErrorValue = null;
            isCompany = false;
            emailValue = null;
            isPersonal = false;
            isCompanyRegNumberErrorVisible = false;
            passwordConfirmValue = null;
            joinPathErrorValue = null;
            nameValue = null;
            joinTypeValue = null;
            joinPathItems = null;
            birthValue = null;
            emailErrorValue = null;
            birthErrorValue = null;
            isEmailErrorVisible = false;
            shouldSelectAllAuthCode = false;
            isEmailAuthEnabledData = null;
            isEmailAuthEnabledValue = null;
            isEmailAuthEnabled = false;
            selectedJoinPathValue = null;
            isAuthCodeNotRequested = false;
            nameErrorValue = null;
            passwordValue = null;
            passwordConfirmErrorValue = null;
            passwordErrorValue = null;
            phoneErrorValue = null;
            isServiceTermChecked = false;
            termsErrorValue = null;
            isJoinPathVisible = false;
            isNameErrorVisible = false;
            isPasswordErrorVisible = false;
            isPhoneErrorVisible = false;
            isTermsErrorVisible = false;
            isPasswordConfirmErrorVisible = false;
            isPrivacyTermChecked = false;
            emailAuthCodeErrorValue = null;
            isEmailAuthCodeErrorVisible = false;
            phoneValue = null;
        }
        boolean isEmailAuthDisabled;
        boolean showResendButton;
        // Mask 0x600000000 is bits 33 and 34, so this block runs only when a code has been
        // requested. isEmailAuthEnabled is fetched again here because bit 19 can be dirty while
        // bit 9 is clean. In that case the field-9 block above skipped the fetch and left the
        // value null/false. The registration for slot 9 is repeated so the observer stays attached
        // on that path too.
        if ((dirtyFlags & 0x600000000L) != 0L) {
            if (viewModel != null) {
                // With no view model, the data stays null, so safeUnbox falls back to
                // isEmailAuthEnabledValue. That value is also null in this case, which gives
                // false.
                isEmailAuthEnabledData = viewModel.emailValid;
            }
            updateLiveDataRegistration(9, isEmailAuthEnabledData);
            isEmailAuthEnabled = safeUnbox(isEmailAuthEnabledData != null ? isEmailAuthEnabledData.getValue() : isEmailAuthEnabledValue);
            // The resend button shows only when a code is requested and email auth is enabled.
            // Requested and enabled gives true. Requested and disabled gives false.
            if ((dirtyFlags & 0x200000000L) != 0L && isEmailAuthEnabled) {
                showResendButton = true;
            } else {
                showResendButton = false;
            }
            // When a code is requested this is the inverse of isEmailAuthEnabled. Otherwise it
            // stays false.
            if ((dirtyFlags & 0x400000000L) != 0L) {
                isEmailAuthDisabled = !isEmailAuthEnabled;
            } else {
                isEmailAuthDisabled = false;
            }
        } else {
            showResendButton = false;
            isEmailAuthDisabled = false;
        }
        // Same mask as the derivation above, so whenever this is non-zero, isAuthCodeRequested and
        // isAuthCodeNotRequested hold fresh values.
        long authCodeViewsDirtyFlags = dirtyFlags & 0xc0080200L;
        boolean showEmailAuthButton;
        if (authCodeViewsDirtyFlags != 0L) {
            // Forces the resend button off when no code is requested, even if the block above was
            // skipped with stale defaults.
            if (!isAuthCodeRequested) {
                showResendButton = false;
            }
            // Resulting states. No code requested: email auth button shown, resend button hidden.
            // Requested and enabled: email auth hidden, resend shown. Requested and disabled: email
            // auth shown, resend hidden.
            showEmailAuthButton = isAuthCodeNotRequested ? true : isEmailAuthDisabled;
        } else {
            showResendButton = false;
            showEmailAuthButton = false;
        }
        // The androidx setChecked adapter skips the write when the box already matches, so a
        // change that came from ageTermListener is not set back.
        if ((dirtyFlags & 0xc0020000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.ageTermCheckBox, isAgeTermChecked);
        }
        // Listeners are attached only on a full rebind (bit 31). setVariable sets bit 30 only, so
        // swapping the view model keeps the listeners already attached. Those listeners read
        // viewModel_ when they fire, so they reach the new model.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            // A null first argument installs the inverse listener alone, so a check change only
            // triggers ageTermListener.
            CompoundButtonBindingAdapter.setListeners(this.ageTermCheckBox, null, ageTermListener);
            this.birthDatePicker.setOnFocusLostListener(birthFocusListener);
            // TextInputLambda / TextSubmitLambda / ViewEventLambda turn the views' Kotlin callbacks
            // into InverseBindingListener.onChange() (date changed, join path picked, type checked).
            this.birthDatePicker.setOnDateChangedListener(new TextInputLambda(birthListener));
            this.backButton.setOnClickListener(backClickListener);
            // Every InputView gets two calls: a focus-lost InputActionTask and a text-changed
            // inverse listener. The same pair repeats for each text input below.
            InputBindings.setOnFocusLostListener(this.companyNameInput, companyNameFocusListener);
            InputBindings.setTextChangedListener(this.companyNameInput, companyNameListener);
            InputBindings.setOnFocusLostListener(this.companyRegNumberInput, companyRegFocusListener);
            InputBindings.setTextChangedListener(this.companyRegNumberInput, companyRegNumberListener);
            InputBindings.setOnFocusLostListener(this.emailInput, emailFocusListener);
            InputBindings.setTextChangedListener(this.emailInput, emailListener);
            this.emailAuthButton.setOnClickListener(emailAuthListener);
            this.resendButton.setOnClickListener(resendListener);
            InputBindings.setOnFocusLostListener(this.authCodeInput, emailAuthFocusListener);
            InputBindings.setTextChangedListener(this.authCodeInput, emailAuthCodeListener);
            this.submitButton.setOnClickListener(submitListener);
            // The radio group reports a new type through a ViewEventLambda, which ends in
            // joinTypeListener writing joinType.
            this.joinTypeGroup.setTypeCheckedListener(new ViewEventLambda(joinTypeListener));
            this.joinPathView.setOnFocusLostListener(joinPathFocusListener);
            this.joinPathView.setOnJoinPathSelectedListener(new TextSubmitLambda(joinPathListener));
            this.termsInfoButton.setOnClickListener(termsIconListener);
            this.privacyInfoButton.setOnClickListener(privacyIconListener);
            // The footer's link results go to footerActionListener and from there to dispatch.
            InputBindings.setLinkClickListener(this.footerView, footerActionListener);
            InputBindings.setOnFocusLostListener(this.nameInput, nameFocusListener);
            InputBindings.setTextChangedListener(this.nameInput, nameListener);
            InputBindings.setOnFocusLostListener(this.passwordInput, passwordFocusListener);
            InputBindings.setTextChangedListener(this.passwordInput, passwordListener);
            InputBindings.setOnFocusLostListener(this.passwordConfirmInput, passwordConfirmFocusListener);
            InputBindings.setTextChangedListener(this.passwordConfirmInput, passwordConfirmListener);
            InputBindings.setOnFocusLostListener(this.phoneInput, phoneFocusListener);
            InputBindings.setTextChangedListener(this.phoneInput, phoneListener);
            CompoundButtonBindingAdapter.setListeners(this.privacyTermCheckBox, null, privacyTermListener);
            this.privacyTermLink.setOnClickListener(privacyLinkListener);
            CompoundButtonBindingAdapter.setListeners(this.serviceTermCheckBox, null, serviceTermListener);
            this.termsLink.setOnClickListener(termsLinkListener);
        }
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            String birthError = birthErrorValue == null ? "" : birthErrorValue;
            // Null becomes "", and the view is written only when its value differs. A value that
            // just came from the view is not written back to it.
            if (!Objects.equals(this.birthDatePicker.getError(), birthError)) {
                this.birthDatePicker.setError(birthError);
            }
        }
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            String birthDate = birthValue == null ? "" : birthValue;
            // Same rule for the date. An edit made in the picker that returns through
            // birthListener finds an equal value and is not pushed back.
            if (!Objects.equals(this.birthDatePicker.getDate(), birthDate)) {
                this.birthDatePicker.setDate(birthDate);
            }
        }
        // personalSection takes isPersonal, while companySection and companyRegSection both take
        // isCompany.
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            InputBindings.setVisible(this.personalSection, isPersonal);
            InputBindings.setVisible(this.companySection, isCompany);
            InputBindings.setVisible(this.companyRegSection, isCompany);
        }
        if ((dirtyFlags & 0xc8000000L) != 0L) {
            // InputBindings.setText gets the raw value, null included. Unlike the picker and
            // join-path blocks, this class does no "" substitution and no equality check for
            // InputView text.
            InputBindings.setText(this.companyNameInput, companyNameValue);
        }
        if ((dirtyFlags & 0xc2000000L) != 0L) {
            // Visibility and text come from the same read of companyNameError in this pass, so
            // they always agree.
            InputBindings.setVisible(this.companyNameErrorView, isCompanyNameErrorVisible);
            TextViewBindingAdapter.setText(this.companyNameErrorView, companyNameErrorValue);
        }
        if ((dirtyFlags & 0xc0010000L) != 0L) {
            InputBindings.setText(this.companyRegNumberInput, companyRegNumberValue);
        }
        if ((dirtyFlags & 0xc0000800L) != 0L) {
            InputBindings.setVisible(this.businessNumberErrorView, isCompanyRegNumberErrorVisible);
            TextViewBindingAdapter.setText(this.businessNumberErrorView, companyRegNumberErrorValue);
        }
        if ((dirtyFlags & 0xc0000004L) != 0L) {
            // Slot 2's value goes to emailInput unchanged.
            InputBindings.setText(this.emailInput, emailValue);
        }
        if (authCodeViewsDirtyFlags != 0L) {
            InputBindings.setVisible(this.emailAuthButton, showEmailAuthButton);
            InputBindings.setVisible(this.resendButton, showResendButton);
        }
        // The email auth button's enabled state follows bit 9 alone, separately from its
        // visibility, which also depends on field 19.
        if ((dirtyFlags & 0xc0000200L) != 0L) {
            this.emailAuthButton.setEnabled(isEmailAuthEnabled);
        }
        if ((dirtyFlags & 0xc0008000L) != 0L) {
            // Slot 15's value goes to authCodeInput unchanged.
            InputBindings.setText(this.authCodeInput, emailAuthCodeValue);
        }
        // The auth code input is told whether to select all its text when focused.
        if ((dirtyFlags & 0xc1000000L) != 0L) {
            this.authCodeInput.setShouldSelectAllWhenFocused(shouldSelectAllAuthCode);
        }
        // The auth code section follows isAuthCodeRequested (bit 19) only.
        if ((dirtyFlags & 0xc0080000L) != 0L) {
            InputBindings.setVisible(this.authCodeSection, isAuthCodeRequested);
        }
        // authCodeErrorView follows authCodeError (slot 5), independent of the section visibility
        // set just above.
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            InputBindings.setVisible(this.authCodeErrorView, isEmailAuthCodeErrorVisible);
            TextViewBindingAdapter.setText(this.authCodeErrorView, emailAuthCodeErrorValue);
        }
        if ((dirtyFlags & 0xc0002000L) != 0L) {
            InputBindings.setVisible(this.emailErrorView, isEmailErrorVisible);
            TextViewBindingAdapter.setText(this.emailErrorView, emailErrorValue);
        }
        if ((dirtyFlags & 0xc0000040L) != 0L) {
            InputBindings.setVisible(this.joinPathSection, isJoinPathVisible);
            // The list is handed to the view only when non-null. A null list leaves the previous
            // items in place.
            if (joinPathItems != null) {
                this.joinPathView.setJoinPath(joinPathItems);
            }
        }
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            // The join type is compared by reference before the group is updated.
            if (this.joinTypeGroup.getCheckedType() != joinTypeValue) {
                this.joinTypeGroup.setCheckedType(joinTypeValue);
            }
        }
        if ((dirtyFlags & 0xc0400000L) != 0L) {
            String selectedPath = selectedJoinPathValue == null ? "" : selectedJoinPathValue;
            // A null selection becomes "" and is written only when it differs from the view's
            // current selection.
            if (!Objects.equals(this.joinPathView.getSelectedPath(), selectedPath)) {
                this.joinPathView.setSelectedPath(selectedPath);
            }
        }
        if ((dirtyFlags & 0xc0000100L) != 0L) {
            // The same rule as for the birth error applies here: null becomes "", and the value is
            // written only when it differs from joinPathView's current error.
            String joinPathError = joinPathErrorValue == null ? "" : joinPathErrorValue;
            if (!Objects.equals(this.joinPathView.getError(), joinPathError)) {
                this.joinPathView.setError(joinPathError);
            }
        }
        if ((dirtyFlags & 0xc0004000L) != 0L) {
            // Slot 14's value goes to nameInput unchanged.
            InputBindings.setText(this.nameInput, nameValue);
        }
        if ((dirtyFlags & 0xc0000400L) != 0L) {
            InputBindings.setVisible(this.nameErrorView, isNameErrorVisible);
            TextViewBindingAdapter.setText(this.nameErrorView, nameErrorValue);
        }
        if ((dirtyFlags & 0xc0200000L) != 0L) {
            // Slot 21's value goes to passwordInput unchanged.
            InputBindings.setText(this.passwordInput, passwordValue);
        }
        // The password confirm input and its field use bit 29. Its mask is written 0xe0000000
        // because bits 29, 30 and 31 are adjacent.
        if ((dirtyFlags & 0xe0000000L) != 0L) {
            InputBindings.setText(this.passwordConfirmInput, passwordConfirmValue);
        }
        if ((dirtyFlags & 0xc0800000L) != 0L) {
            // Slot 23's error text and its visibility are set together.
            InputBindings.setVisible(this.passwordConfirmErrorView, isPasswordConfirmErrorVisible);
            TextViewBindingAdapter.setText(this.passwordConfirmErrorView, passwordConfirmErrorValue);
        }
        // The password error uses bit 28, written here as 0xd0000000.
        if ((dirtyFlags & 0xd0000000L) != 0L) {
            InputBindings.setVisible(this.passwordErrorView, isPasswordErrorVisible);
            TextViewBindingAdapter.setText(this.passwordErrorView, passwordErrorValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0L) {
            // Slot 4's value goes to phoneInput unchanged.
            InputBindings.setText(this.phoneInput, phoneValue);
        }
        if ((dirtyFlags & 0xc4000000L) != 0L) {
            // Slot 26's error text and its visibility are set together.
            InputBindings.setVisible(this.phoneErrorView, isPhoneErrorVisible);
            TextViewBindingAdapter.setText(this.phoneErrorView, phoneErrorValue);
        }
        if ((dirtyFlags & 0xc0000001L) != 0L) {
            // Like the age box, the privacy and service boxes are set through setChecked. User
            // changes come back through the inverse listeners attached under bit 31.
            CompoundButtonBindingAdapter.setChecked(this.privacyTermCheckBox, isPrivacyTermChecked);
        }
        if ((dirtyFlags & 0xc0100000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.serviceTermCheckBox, isServiceTermChecked);
        }
        if ((dirtyFlags & 0xc0040000L) != 0L) {
            // termsErrorView shows the message that submit writes to termsError when an agreement
            // is missing.
            InputBindings.setVisible(this.termsErrorView, isTermsErrorVisible);
            TextViewBindingAdapter.setText(this.termsErrorView, termsErrorValue);
        }
    }

    /**
     * Any pending bit, including a lone view-model or rebind bit, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading the long under the same lock as its writers matters, because Java does not
        // guarantee atomic reads and writes of a non-volatile long.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration and maps to bit 1 <<
        // localFieldId. Slot 3, for example, sets 0x8. Only fieldId 0, a change of the whole
        // value, marks the binding dirty. Returning false leaves the flags untouched.
        switch (localFieldId) {
            // Example: privacyTermListener writes isPrivacyTermChecked, the observer registered
            // for slot 0 reports it here with fieldId 0, and bit 0x1 is set.
            case 0: {
                MutableLiveData<?> privacyTermChecked = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData<?> birth = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                MutableLiveData<?> email = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            // Slot 3 marks an isPrivateJoin change, and the next pass recomputes isPersonal and
            // isCompany together.
            case 3: {
                LiveData<?> isPersonal = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData<?> phone = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                MutableLiveData<?> emailAuthCodeError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                LiveData<?> joinPaths = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                MutableLiveData<?> birthError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                MutableLiveData<?> joinPathError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            // Bit 9 drives the auth button's enabled state and, through the 0xc0080200 mask, the
            // visibility of both auth buttons.
            case 9: {
                LiveData<?> isEmailAuthEnabled = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                MutableLiveData<?> nameError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                MutableLiveData<?> companyRegistrationNumberError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                MutableLiveData<?> joinType = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                MutableLiveData<?> emailError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            case 14: {
                MutableLiveData<?> name = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            }
            case 15: {
                MutableLiveData<?> emailAuthCode = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            }
            case 16: {
                MutableLiveData<?> companyRegistrationNumber = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            }
            case 17: {
                MutableLiveData<?> ageTermChecked = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            }
            case 18: {
                MutableLiveData<?> termsError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            }
            // Only bit 19 is set here. Bits 33 and 34, which follow from it, are derived again on
            // the next pass.
            case 19: {
                MutableLiveData<?> isAuthCodeRequested = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            }
            case 20: {
                MutableLiveData<?> serviceTermChecked = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            }
            case 21: {
                MutableLiveData<?> password = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            }
            case 22: {
                MutableLiveData<?> selectedJoinPath = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            }
            case 23: {
                MutableLiveData<?> passwordConfirmError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            }
            case 24: {
                LiveData<?> shouldSelectAllAuthCode = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
            }
            case 25: {
                MutableLiveData<?> companyNameError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
                return false;
            }
            case 26: {
                MutableLiveData<?> phoneError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                return false;
            }
            case 27: {
                MutableLiveData<?> companyName = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                return false;
            }
            case 28: {
                MutableLiveData<?> passwordError = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
                return false;
            }
            case 29: {
                MutableLiveData<?> passwordConfirm = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the view model. Bit 30 is part of every field mask, so the next pass
        // refetches every LiveData from the new model and moves each observer over to it. A null
        // model makes every field fall back to its default.
        if (4 == variableId) {
            // The cast throws ClassCastException for an object of another type. It throws before
            // the assignment, so the model and the flags are left unchanged.
            this.viewModel_ = (JoinViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x40000000L;
            }
            notifyPropertyChanged(4);
            // As in the constructor and invalidateAll, this only requests a pass. Bits from
            // several calls made before the pass runs are ORed together.
            requestRebind();
            return true;
        }
        // Any other variable id is not handled and reports false.
        return false;
    }
}
