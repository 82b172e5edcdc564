/*
 * Holds a switch's root layout and its thumb image, so code can reach the thumb without looking it
 * up again.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomSwitchBinding {
  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ConstraintLayout root;

  public CustomSwitchBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView thumb) {
    this.root = root;
    this.thumb = thumb;
  }
}
