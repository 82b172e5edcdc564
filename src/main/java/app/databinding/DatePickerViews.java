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
  public final TextView ok;

  @NonNull
  public final TextView cancel;

  /**
   * Parameter order is root, cancel, picker, ok. This differs from the field order, so
   * positional callers must follow the parameters.
   */
  public DatePickerViews(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancel, @NonNull final CustomDatePicker datePicker,
      @NonNull final TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.ok = ok;
  }
}
