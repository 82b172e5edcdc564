package app.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditFieldViews {
  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * inputLayout sits between inputField and errorView in the parameters but gets no field.
   * Positional callers must keep this order.
   */
  public EditFieldViews(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView labelView, @NonNull final EditText inputField,
      @NonNull final ConstraintLayout inputLayout, @NonNull final TextView errorView,
      @NonNull final TextView counterView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.inputField = inputField;
    this.errorView = errorView;
    this.counterView = counterView;
  }
}
