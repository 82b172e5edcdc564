/*
 * Keeps the input field of an edit-text layout; bind() creates the object from an inflated view.
 */
package app.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import kr.alreto.partners.R;

public final class EditTextViews {
  @NonNull
  public final EditText inputView;

  public EditTextViews(@NonNull final ConstraintLayout container, @NonNull final EditText inputView) {
    this.inputView = inputView;
  }

  @NonNull
  public static EditTextViews bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. If no view has the id R.id.input,
    // findViewById returns null.
    return new EditTextViews((ConstraintLayout) rootView, rootView.findViewById(R.id.input));
  }
}
