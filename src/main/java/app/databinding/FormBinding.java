/*
 * Base of the find-password form binding. It keeps the four views the form code uses, plus the
 * view model slot that FormBindingImpl fills, observes and reads on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FindPasswordViewModel;
import kr.alreto.partners.views.FooterView;
import kr.alreto.partners.views.form.InputView;

/**
 * Find-password form binding. Only close button, input, error and footer views are exposed, and viewModel
 * stays null until the subclass receives variable id 4.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final FooterView footerView;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Public and mutable. FormBindingImpl writes it from setVariable() and reads it on each click
   * and rebind, so while it is null, clicks and typed text have no effect.
   */
  @Nullable
  public FindPasswordViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's observer slots. The header, email container, message
   * and title views are accepted but not kept.
   */
  public FormBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView closeButton,
      @NonNull final InputView inputView, @NonNull final TextView errorView,
      @NonNull final ConstraintLayout emailContainer, @NonNull final FooterView footerView,
      @NonNull final ConstraintLayout headerContainer, @NonNull final TextView messageView,
      @NonNull final TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.inputView = inputView;
    this.errorView = errorView;
    this.footerView = footerView;
  }
}
