/*
 * Holds the views of a two-button message dialog. The constructor stores the root plus cancel,
 * message and ok, and getRoot hands back the stored root.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleDialogBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are assigned one-to-one in parameter order, so swapped arguments silently swap the
   * views.
   */
  public SimpleDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancel, @NonNull final TextView message,
      @NonNull final TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the rootView field.
    return rootView;
  }
}
