package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRowViews {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the two views it is given; nothing is looked up or inflated here.
   */
  public ImageRowViews(@NonNull final ConstraintLayout root, @NonNull final ImageView iconView) {
    this.root = root;
    this.iconView = iconView;
  }
}
