/*
 * Holds the views of a prompt dialog with an editable input. The constructor copies the root and
 * four child views into final fields, and getRoot returns that same root for attaching the layout.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PromptDialogBinding {
  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * inputLayout sits between input and message in the parameters but gets no field.
   * Positional callers must keep this order.
   */
  public PromptDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancel, @NonNull final EditText input,
      @NonNull final ConstraintLayout inputLayout, @NonNull final TextView message,
      @NonNull final TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input = input;
    this.message = message;
    this.ok = ok;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the rootView passed to the constructor, not another view.
    return rootView;
  }
}
