package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.alreto.partners.views.picker.CustomDatePicker;

public final class DatePickerViews {
  @NonNull
  public final CustomDatePicker datePicker;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order is root, title, picker, subtitle. This differs from the field order, so
   * positional callers must follow the parameters.
   */
  public DatePickerViews(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleView, @NonNull final CustomDatePicker datePicker,
      @NonNull final TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.datePicker = datePicker;
    this.subtitleView = subtitleView;
  }
}
