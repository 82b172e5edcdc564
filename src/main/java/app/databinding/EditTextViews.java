package app.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextViews {
  @NonNull
  public final EditText inputView;

  /**
   * Only inputView is exposed; the container has no field.
   */
  public EditTextViews(@NonNull final ConstraintLayout container, @NonNull final EditText inputView) {
    this.inputView = inputView;
  }
}
