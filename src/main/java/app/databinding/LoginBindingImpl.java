/*
 * Connects the login views to a LoginViewModel in both directions. A LiveData change reaches
 * onFieldChange, which routes by local field id to a handler that sets one dirty bit and asks for
 * a rebind. executeBindings then re-reads only the LiveData whose masks match and pushes the
 * values into the views. Edits to the email, password and checkbox flow back into the model
 * through three inverse listeners, and taps arrive at onViewClicked with a numeric source id.
 * Footer link results arrive at dispatch, the callback of the adapter built with id 6. Until
 * setVariable supplies a model, taps and edits do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.binding.InputBindings;
import app.form.ResultCallback;
import app.ui.listeners.ResultCallbackAdapter;
import app.ui.listeners.ViewClickListener;
import app.viewmodel.LoginCoroutineKt;
import app.viewmodel.LoginViewModel;
import app.web.NavigateTo;
import app.web.NavigationType;
import kr.alreto.partners.R;
import kr.alreto.partners.views.FooterView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dirty bits: 1 isLoginEnabled, 2 keepLogin, 4 errorMessage, 8 idInput, 16 passwordInput, 32
 * viewModel, 64 first bind. Each LiveData mask joins its own bit with 32 and 64; for example 0x61
 * = 64 + 32 + 1 for isLoginEnabled. A new model or the first pass therefore re-reads every value.
 */
public class LoginBindingImpl extends LoginBinding implements ViewClickListener.ViewClickCallback, ResultCallbackAdapter.ResultListener {

    /**
     * Root view from slot 0 of the views array, kept here because LoginBinding has no field for
     * it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Every click listener is built once in the constructor and attached only on the first-bind
     * pass, so replacing the model never re-wires them. They read viewModel at tap time instead.
     */
    public final View.OnClickListener onClickLogin;

    public final View.OnClickListener onClickJoin;

    public final View.OnClickListener onClickFindPassword;

    public final View.OnClickListener onClickClose;

    public final ResultCallback onClickFooter;

    public final View.OnClickListener onClickMaintainLogin;

    /**
     * Slot 6 of the views array, a view that LoginBinding does not expose.
     */
    public final TextView maintainLoginText;

    /**
     * Created in the constructor and attached once on the first-bind pass. Each reads viewModel
     * when it fires, so it follows later model swaps.
     */
    public InverseBindingListener emailChangedListener;

    public InverseBindingListener maintainLoginChangedListener;

    public InverseBindingListener passwordChangedListener;
    /**
     * Gives the seven views that are found only by id, not by binding tag, their slots 11 to 17 in
     * the views array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set during construction. After that it is read and written inside
     * synchronized(this), so a change recorded while executeBindings runs is not lost.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.headerContainer, 11);
        sparseIntArray.put(R.id.logo, 12);
        sparseIntArray.put(R.id.scrollView, 13);
        sparseIntArray.put(R.id.title, 14);
        sparseIntArray.put(R.id.maintainLoginStateContainer, 15);
        sparseIntArray.put(R.id.textLinkContainer, 16);
        sparseIntArray.put(R.id.divider, 17);
    }

    /**
     * mapBindings fills an 18-entry array, indexes 0 to 17, which the private constructor casts
     * slot by slot. The size must cover the highest slot used.
     */
    public LoginBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Each change handler accepts only fieldId 0, the LiveData's own value change, and otherwise
     * reports nothing changed. It ORs in its bit, so several changes before the next pass collapse
     * into one re-read. Returning true makes ViewDataBinding request a rebind.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIdInput(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelKeepLogin(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoginEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordInput(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * The link and navigation type are passed through unchanged with no extra arguments. Without a
     * model the result is dropped.
     */
    @Override
    public final void dispatch(int requestCode, String link, NavigationType navigateType) {
        BaseViewModel baseModel = this.viewModel;
        boolean modelNotNull = (baseModel != null ? 1 : 0) != 0;
        if (modelNotNull) {
            baseModel.navigate(new NavigateTo(link, null, navigateType));
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are copied and cleared in one locked step. A LiveData change that arrives while
        // views are being updated therefore sets a fresh bit for the next pass instead of being
        // wiped.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel model = this.viewModel;
        boolean isLoginEnabled = false;
        boolean keepLogin = false;
        boolean errorMessageVisible = false;
        String errorMessage = null;
        String emailInput = null;
        String passwordInput = null;
        // For example, flags 0x08 from an idInput change pass this test but only the 0x68 checks
        // below, so just the email text is re-read and written.
        if ((flags & 0x7f) != 0) {
            if ((flags & 0x61) != 0) {
                LiveData<Boolean> liveData = model != null ? model.isLoginEnabled : null;
                // Re-registering with the current model's LiveData moves observation to it when
                // the model changes. A null model passes null, which stops observing the old one.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // the model supplies true.
                isLoginEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((flags & 0x62) != 0) {
                LiveData<Boolean> liveData = model != null ? model.keepLogin : null;
                updateLiveDataRegistration(1, liveData);
                keepLogin = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((flags & 0x64) != 0) {
                LiveData<String> liveData = model != null ? model.errorMessage : null;
                updateLiveDataRegistration(2, liveData);
                errorMessage = liveData != null ? liveData.getValue() : null;
                int errorMessageLength = errorMessage != null ? errorMessage.length() : 0;
                // Visible only for a non-empty message. Null or "" gives length 0 and hides the
                // text, while a seven-character message shows it.
                errorMessageVisible = errorMessageLength != 0;
            }
            if ((flags & 0x68) != 0) {
                LiveData<String> liveData = model != null ? model.idInput : null;
                updateLiveDataRegistration(3, liveData);
                emailInput = liveData != null ? liveData.getValue() : null;
            }
            if ((flags & 0x70) != 0) {
                LiveData<String> liveData = model != null ? model.passwordInput : null;
                updateLiveDataRegistration(4, liveData);
                passwordInput = liveData != null ? liveData.getValue() : null;
            }
        }
        // Bit 0x40 marks the initial bind that attaches all listeners.
        if ((flags & 64) != 0) {
            this.closeButton.setOnClickListener(this.onClickClose);
            // The inverse listener is passed as the text-changed hook, so every edit of the email
            // field calls emailChangedListener.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailChangedListener);
            this.findPasswordText.setOnClickListener(this.onClickFindPassword);
            InputBindings.setLinkClickListener(this.footerView, this.onClickFooter);
            this.joinText.setOnClickListener(this.onClickJoin);
            this.loginButton.setOnClickListener(this.onClickLogin);
            CompoundButtonBindingAdapter.setListeners(this.maintainLoginCheckBox, null, this.maintainLoginChangedListener);
            this.maintainLoginText.setOnClickListener(this.onClickMaintainLogin);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangedListener);
        }
        if ((flags & 0x68) != 0) {
            // The adapter skips writes that equal the current text. Echoing back what the inverse
            // listener just stored therefore neither resets the cursor nor fires the watcher
            // again.
            TextViewBindingAdapter.setText(this.emailInput, emailInput);
        }
        if ((flags & 0x61) != 0) {
            // loginButton carries click source 3, the one that starts login, so its enabled
            // state follows isLoginEnabled.
            this.loginButton.setEnabled(isLoginEnabled);
        }
        if ((flags & 0x64) != 0) {
            InputBindings.setVisible(this.errorText, errorMessageVisible);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
        }
        if ((flags & 0x62) != 0) {
            // The adapter only toggles when the state differs, which stops the checkbox listener
            // from writing keepLogin back in a loop.
            CompoundButtonBindingAdapter.setChecked(this.maintainLoginCheckBox, keepLogin);
        }
        if ((flags & 0x70) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordInput);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: the first-bind bit alone is enough. Every LiveData mask includes
            // 0x40, so the next pass re-reads all values and reattaches listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 isLoginEnabled,
        // 1 keepLogin, 2 errorMessage, 3 idInput, 4 passwordInput. Any other id reports no change.
        if (localFieldId == 0) {
            return onChangeViewModelIsLoginEnabled((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelKeepLogin((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelIdInput((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelPasswordInput((MutableLiveData) object, fieldId);
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        LoginViewModel model;
        switch (sourceId) {
            // Source 1, the close button, closes through the model.
            case 1:
                BaseViewModel baseModel = this.viewModel;
                boolean modelNotNull = (baseModel != null ? 1 : 0) != 0;
                if (modelNotNull) {
                    baseModel.requestClose();
                    return;
                }
                return;
            // Source 2, set on maintainLoginText, flips keepLogin. A null value is left as is.
            case 2:
                model = this.viewModel;
                boolean modelNotNull_1 = (model != null ? 1 : 0) != 0;
                if (!modelNotNull_1) {
                    return;
                }
                Boolean keepLogin = model.keepLogin.getValue();
                if (keepLogin != null) {
                    // For example, a stored true becomes false, and the next pass writes that into
                    // the checkbox.
                    model.keepLogin.setValue(!keepLogin);
                }
                return;
            // Source 3, set on loginButton, starts login. A null among idInput, passwordInput
            // and keepLogin aborts silently. keepLogin is the value the maintain-login
            // checkbox writes, and it is passed on as rememberMe.
            case 3:
                model = this.viewModel;
                boolean modelNotNull_2 = (model != null ? 1 : 0) != 0;
                if (!modelNotNull_2) {
                    return;
                }
                // These values come from the LiveData that the inverse listeners fill from the
                // views, so they match what the user typed.
                String email = model.idInput.getValue();
                if (email == null) {
                    return;
                }
                String password = model.passwordInput.getValue();
                if (password == null) {
                    return;
                }
                Boolean maintainLogin = model.keepLogin.getValue();
                if (maintainLogin == null) {
                    return;
                }
                boolean rememberMe = maintainLogin;
                // Ignore repeated taps while a login request is running.
                if (!model.isLoading) {
                    model.progressVisible.setValue(Boolean.TRUE);
                    // Loading is shown and isLoading is set before the request is launched, so
                    // repeated taps are rejected from this point on.
                    model.isLoading = true;
                    // The coroutine runs in viewModelScope, so it is cancelled when the model is
                    // cleared. It receives the values read at tap time rather than any later
                    // edits.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCoroutineKt.loginCoroutine(model, email, password, rememberMe, continuation));
                }
                return;
            // Source 4, set on joinText, opens JOIN. Source 5, set on findPasswordText, opens
            // FIND_PASSWORD. Both send an empty link.
            case 4:
                BaseViewModel baseModel_1 = this.viewModel;
                boolean modelNotNull_3 = (baseModel_1 != null ? 1 : 0) != 0;
                if (modelNotNull_3) {
                    baseModel_1.navigate(new NavigateTo("", null, NavigationType.JOIN));
                    return;
                }
                return;
            case 5:
                BaseViewModel baseModel_2 = this.viewModel;
                boolean modelNotNull_4 = (baseModel_2 != null ? 1 : 0) != 0;
                if (modelNotNull_4) {
                    baseModel_2.navigate(new NavigateTo("", null, NavigationType.FIND_PASSWORD));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4, the model, is handled. Any other id returns false, so the caller
        // knows it was not set here.
        if (4 != variableId) {
            return false;
        }
        this.viewModel = (LoginViewModel) variable;
        synchronized (this) {
            // Bit 32 appears in every LiveData mask, so the next pass re-reads and re-registers
            // all five LiveData against the new model.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    private LoginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 5 is the local field count, one observer slot for each LiveData id 0 to 4. The views
        // array slots must line up with LoginBinding's parameter order; for instance, slot 9
        // becomes findPasswordText and slot 3 becomes errorText.
        super(dataBindingComponent, view, 5, (ImageView) objArr[1], (View) objArr[17], (EditText) objArr[2], (TextView) objArr[9], (FooterView) objArr[10], (ConstraintLayout) objArr[11], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[3], (ImageView) objArr[12], (CheckBox) objArr[5], (ConstraintLayout) objArr[15], (EditText) objArr[4], (ScrollView) objArr[13], (ConstraintLayout) objArr[16], (TextView) objArr[14]);
        // Inverse listeners copy view values back into the model: email into idInput, checkbox
        // state into keepLogin, password into passwordInput. Each does nothing while the model
        // or its field is null.
        this.emailChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String email = LoginBindingImpl.this.emailInput.getText().toString();
                LoginViewModel model = LoginBindingImpl.this.viewModel;
                if (model != null) {
                    MutableLiveData<String> data = model.idInput;
                    if (data != null) {
                        data.setValue(email);
                    }
                }
            }
        };
        this.maintainLoginChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean maintainLogin = LoginBindingImpl.this.maintainLoginCheckBox.isChecked();
                LoginViewModel model = LoginBindingImpl.this.viewModel;
                if (model != null) {
                    MutableLiveData<Boolean> data = model.keepLogin;
                    if (data != null) {
                        data.setValue(maintainLogin);
                    }
                }
            }
        };
        this.passwordChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String password = LoginBindingImpl.this.passwordInput.getText().toString();
                LoginViewModel model = LoginBindingImpl.this.viewModel;
                if (model != null) {
                    MutableLiveData<String> data = model.passwordInput;
                    if (data != null) {
                        data.setValue(password);
                    }
                }
            }
        };
        // All bits are set while listeners and tags are wired, then narrowed to the first-bind bit
        // before the pass is requested.
        this.mDirtyFlags = -1;
        // Clearing tags removes the layout binding tags that mapBindings used to place each view
        // in the array.
        this.closeButton.setTag(null);
        this.emailInput.setTag(null);
        this.findPasswordText.setTag(null);
        this.footerView.setTag(null);
        this.joinText.setTag(null);
        this.loginButton.setTag(null);
        this.errorText.setTag(null);
        this.maintainLoginCheckBox.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[6];
        this.maintainLoginText = textView;
        textView.setTag(null);
        this.passwordInput.setTag(null);
        // Tagging the root with this binding lets the library find the existing binding for this
        // view instead of creating another.
        view.setTag(R.id.dataBinding, this);
        // These numbers are the click source ids seen by onViewClicked and dispatch. They decide
        // which action a view triggers.
        this.onClickFindPassword = new ViewClickListener(this, 5);
        this.onClickLogin = new ViewClickListener(this, 3);
        this.onClickClose = new ViewClickListener(this, 1);
        this.onClickFooter = new ResultCallbackAdapter(this, 6);
        this.onClickJoin = new ViewClickListener(this, 4);
        this.onClickMaintainLogin = new ViewClickListener(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // This schedules executeBindings rather than running it now, so the views are first filled
        // on the scheduled pass.
        requestRebind();
    }
}
