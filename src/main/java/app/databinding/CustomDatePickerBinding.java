/*
 * Holds the day, month and year number pickers of a date picker layout for direct access.
 */
package app.databinding;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomDatePickerBinding {
  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * The root layout is a required parameter but is not stored; only the three pickers are kept.
   */
  public CustomDatePickerBinding(@NonNull final ConstraintLayout rootView, @NonNull final NumberPicker dayPicker,
      @NonNull final NumberPicker monthPicker, @NonNull final NumberPicker yearPicker) {
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }
}
