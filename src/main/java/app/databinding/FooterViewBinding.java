package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import kr.alreto.partners.R;

public final class FooterViewBinding {
  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView copyright;

  /**
   * Only the four footer texts are kept as fields.
   */
  public FooterViewBinding(@NonNull final ConstraintLayout container, @NonNull final TextView headerView,
      @NonNull final TextView copyright, @NonNull final View dividerView,
      @NonNull final View secondDivider, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final TextView leftLabel,
      @NonNull final TextView rightLabel, @NonNull final TextView leftValue,
      @NonNull final TextView rightValue, @NonNull final ConstraintLayout leftContainer,
      @NonNull final ConstraintLayout rightContainer, @NonNull final TextView privacy,
      @NonNull final TextView support, @NonNull final TextView terms,
      @NonNull final TextView divider) {
    this.copyright = copyright;
    this.privacy = privacy;
    this.support = support;
    this.terms = terms;
  }

  /**
   * Looks up only the four views kept as fields; the layout holds no others.
   */
  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    return new FooterViewBinding((ConstraintLayout) rootView, null, rootView.findViewById(R.id.copyright),
        null, null, null, null, null, null, null, null, null, null,
        rootView.findViewById(R.id.privacy), rootView.findViewById(R.id.support),
        rootView.findViewById(R.id.terms), null);
  }
}
