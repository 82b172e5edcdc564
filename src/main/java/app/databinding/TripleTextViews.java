package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TripleTextViews {
  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView thirdView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are assigned one-to-one in parameter order, so swapped arguments silently swap the
   * views.
   */
  public TripleTextViews(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView firstView, @NonNull final TextView secondView,
      @NonNull final TextView thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
}
