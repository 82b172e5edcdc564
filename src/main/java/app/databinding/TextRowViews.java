/*
 * Holds a row's root layout and its single text view, both required and fixed once constructed.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowViews {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout rootView;

  public TextRowViews(@NonNull final ConstraintLayout rootView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }
}
