/*
 * Keeps the root, date text and error text of a date field layout; getRoot() returns the root for
 * attaching to a parent.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DatePickerViewBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView error;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The arrow image is accepted but dropped, so it cannot be reached through this object.
   */
  public DatePickerViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView arrow, @NonNull final TextView date,
      @NonNull final TextView error) {
    this.rootView = rootView;
    this.date = date;
    this.error = error;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
