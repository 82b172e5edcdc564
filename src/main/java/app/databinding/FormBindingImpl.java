/*
 * Runs the find-password form. It binds the email input both ways to the view model's email
 * LiveData and shows the reset message under the input. It turns close, submit and footer-link
 * events into view-model calls. A setter or a LiveData change sets a bit in dirtyFlags and asks
 * for a rebind; executeBindings() then takes and clears the bits and updates only the views those
 * bits cover. The bits are 0x1 email changed, 0x2 message changed, 0x4 view model replaced and 0x8
 * first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.binding.InputBindings;
import app.form.ResultCallback;
import app.ui.listeners.ResultCallbackAdapter;
import app.ui.listeners.ViewClickListener;
import app.viewmodel.FindPasswordViewModel;
import app.viewmodel.PasswordResetCoroutineKt;
import app.web.NavigateTo;
import app.web.NavigationType;
import androidx.databinding.DataBindingComponent;
import kr.alreto.partners.R;
import kr.alreto.partners.views.FooterView;
import kr.alreto.partners.views.form.InputView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FormBindingImpl extends FormBinding implements ViewClickListener.ViewClickCallback, ResultCallbackAdapter.ResultListener {
  @NonNull
  public final static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerContainer, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.message, 8);
    sViewsWithIds.put(R.id.emailContainer, 9);
  }

  /**
   * Starts with every bit set; the constructor replaces it with 0x8 before the first rebind.
   */
  public long dirtyFlags = -1L;

  // two-way binding: pushes the typed email back into the view model
  @NonNull
  public InverseBindingListener emailWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The view model is read when the text changes, so typing before setVariable(4, ...) is not
      // stored. Once a view model is set, the write to email triggers slot 0 and marks 0x1, and
      // the rebind writes the same text back through InputBindings.setText.
      final String emailTextD = InputBindings.getText(inputView);
      final FindPasswordViewModel viewModel = FormBindingImpl.this.viewModel;
      final boolean viewModelNotNull = (viewModel) != (null);
      if (viewModelNotNull) {
        final MutableLiveData<String> emailText = viewModel.email;
        final boolean emailTextNotNull = (emailText) != (null);
        if (emailTextNotNull) {
          emailText.setValue(emailTextD);
        }
      }
    }
  };

  @NonNull
  public final View.OnClickListener closeClickListener;

  @NonNull
  public final View.OnClickListener submitClickListener;

  @NonNull
  public final ResultCallback textChangedListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView submitButton;

  public FormBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Ten slots: 0 is the root, 1 to 5 are the close button, input, error, submit and footer, and
    // 6 to 9 come from sViewsWithIds, matching the casts in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FormBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // The 2 is the count of observed local fields: slot 0 is emailText and slot 1 is emailError,
    // matching the switch in onFieldChange().
    super(bindingComponent, root, 2, (ImageView) bindings[1], (InputView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[9], (FooterView) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7]);
    closeButton.setTag(null);
    inputView.setTag(null);
    errorView.setTag(null);
    footerView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    submitButton = (TextView) bindings[4];
    submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids: 1 is the close button, 2 is submit, 3 is the footer link. The click handler
    // switches on these.
    submitClickListener = new ViewClickListener(this, 2);
    textChangedListener = new ResultCallbackAdapter(this, 3);
    closeClickListener = new ViewClickListener(this, 1);
    synchronized (this) {
      // Only the first-bind bit is set. 0xd and 0xe both include it, so the first executeBindings() writes the
      // email and error even before a view model arrives.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void dispatch(final int sourceId, final String link,
      final NavigationType navigateType) {
    // The link and type come from the footer callback registered with source id 3. sourceId itself
    // is not checked, so any footer link event navigates once a view model is set.
    final BaseViewModel viewModel = this.viewModel;
    final boolean viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {
      viewModel.navigate(new NavigateTo(link, null, navigateType));
    }
  }

  @Override
  public final void onViewClicked(final int sourceId, final View view) {
    final boolean viewModelNotNull;
    switch(sourceId) {
      case 2: {
        final FindPasswordViewModel viewModel = this.viewModel;
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
          // The email is rejected when it is null or blank. Otherwise
          // the error is set to "", which hides the error view.
          final String email = viewModel.email.getValue();
          if (email != null && !StringsKt.isBlank(email)) {
            viewModel.resetMessage.setValue("");
            // ignore the click while a request is already running
            if (!viewModel.isLoading) {
              // The progress flag and isLoading are set before the launch, so a second click that
              // arrives before the coroutine starts is already turned away.
              viewModel.progressVisible.setValue(Boolean.TRUE);
              viewModel.isLoading = true;
              // The request runs in the view model's coroutine scope, so it is cancelled along
              // with the view model.
              BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PasswordResetCoroutineKt.passwordResetCoroutine(viewModel, email, continuation));
            }
          } else {
            viewModel.resetMessage.setValue("\uc774\uba54\uc77c\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.");
          }
        }
        break;
      }
      case 1: {
        final BaseViewModel viewModel = this.viewModel;
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
          viewModel.requestClose();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. A change that arrives during this pass sets
    // fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelEmailTextD = null;
    LiveData viewModelEmailErrorLiveData = null;
    boolean viewModelEmailErrorDLength0 = false;
    String viewModelEmailErrorD = null;
    FindPasswordViewModel viewModel = this.viewModel;
    LiveData viewModelEmailTextLiveData = null;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.emailText
                viewModelEmailTextLiveData = viewModel.email;
            }
            // This is called even when the view model is null; a null LiveData removes the slot-0
            // observer, so the email of a replaced view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelEmailTextLiveData);

            if (viewModelEmailTextLiveData != null) {
                // read viewModel.emailText.getValue()
                viewModelEmailTextD = (String) viewModelEmailTextLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.emailError
                viewModelEmailErrorLiveData = viewModel.resetMessage;
            }
            updateLiveDataRegistration(1, viewModelEmailErrorLiveData);

            if (viewModelEmailErrorLiveData != null) {
                // read viewModel.emailError.getValue()
                viewModelEmailErrorD = (String) viewModelEmailErrorLiveData.getValue();
            }

            // read viewModel.emailError.getValue().length()
            viewModelEmailErrorDLength0 = (viewModelEmailErrorD != null ? viewModelEmailErrorD.length() : 0) != 0;
        }
    }
    // The listeners never change, so they are attached only on the first bind or after
    // invalidateAll(); passes with only 0x1, 0x2 or 0x4 skip this block.
    if ((dirtyFlags & 0x8L) != 0) {
        this.closeButton.setOnClickListener(this.closeClickListener);
        InputBindings.setTextChangedListener(inputView, emailWatcher);
        InputBindings.setLinkClickListener(footerView, textChangedListener);
        this.submitButton.setOnClickListener(this.submitClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        InputBindings.setText(inputView, viewModelEmailTextD);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        InputBindings.setVisible(errorView, viewModelEmailErrorDLength0);
        TextViewBindingAdapter.setText(this.errorView, viewModelEmailErrorD);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to the first-bind bit alone; by the masks in executeBindings() this still rewrites
      // the email and message and reattaches every listener.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set, including the one the constructor leaves until the first pass, means
      // some views are stale.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // 4 is the view model's variable id, and any other id returns false. A value that is not a
    // FindPasswordViewModel throws ClassCastException. Bit 0x4 selects both the email and message
    // blocks, so a new view model refreshes both views and re-registers both observers.
    if (4 == variableId) {
      viewModel = (FindPasswordViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids are the slots used with updateLiveDataRegistration(): 0 for the email and 1
    // for the message.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmailText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelEmailError((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEmailText(final MutableLiveData<String> viewModelEmailText,
      final int fieldId) {
    // LiveData changes arrive with field id 0, and other ids are ignored. A true result lets the
    // base class schedule a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeViewModelEmailError(final MutableLiveData<String> viewModelEmailError,
      final int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }
}
