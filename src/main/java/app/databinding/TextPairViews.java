package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairViews {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter order is root, icon, first text, second text. Only the root and the two texts get
   * fields.
   */
  public TextPairViews(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconView, @NonNull final TextView firstText,
      @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
