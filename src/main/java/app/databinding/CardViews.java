package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import kr.alreto.partners.R;

public final class CardViews {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleView;

  /**
   * Only four views are kept. leftText holds the parameter named label and rightText the one named
   * text, not leftLabel, rightLabel or the value views.
   */
  public CardViews(@NonNull final ConstraintLayout container, @NonNull final TextView headerView,
      @NonNull final TextView titleView, @NonNull final View dividerView,
      @NonNull final View secondDivider, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final TextView leftLabel,
      @NonNull final TextView rightLabel, @NonNull final TextView leftValue,
      @NonNull final TextView rightValue, @NonNull final ConstraintLayout leftContainer,
      @NonNull final ConstraintLayout rightContainer, @NonNull final TextView label,
      @NonNull final TextView text, @NonNull final TextView footerText,
      @NonNull final TextView divider) {
    this.titleView = titleView;
    this.leftText = label;
    this.rightText = text;
    this.footerText = footerText;
  }

  /**
   * Looks up only the four views kept as fields; the layout holds no others.
   */
  @NonNull
  public static CardViews bind(@NonNull View rootView) {
    return new CardViews((ConstraintLayout) rootView, null, rootView.findViewById(R.id.copyright),
        null, null, null, null, null, null, null, null, null, null,
        rootView.findViewById(R.id.privacy), rootView.findViewById(R.id.support),
        rootView.findViewById(R.id.terms), null);
  }
}
