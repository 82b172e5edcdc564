package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no variables. The constructor order is title, subtitle, body, and titleView is
 * the only view kept as a field.
 */
public abstract class SimpleTextBinding extends ViewDataBinding {
  public final static int defaultLayoutId = 0;

  @NonNull
  public final TextView titleView;

  public SimpleTextBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
