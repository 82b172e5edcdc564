/*
 * Abstract data-binding base for the notification settings notice layout. inflate hands the layout
 * id to DataBindingUtil, which creates the registered concrete binding and returns it as this
 * type. Code using the view then reaches only the button field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.alreto.partners.R;

/**
 * Base binding with no variables. The constructor order is button, message, title, and button is
 * the only view kept as a field.
 */
public abstract class NotificationSettingNoticeViewBinding extends ViewDataBinding {
  public final static int defaultLayoutId = 0;

  @NonNull
  public final TextView button;

  public NotificationSettingNoticeViewBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView button,
      @NonNull final TextView message, @NonNull final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static NotificationSettingNoticeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The generic result is cast to this class at the return, so a layout bound to an unrelated
    // class fails here with a ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.notification_setting_notice_view, root, attachToRoot);
  }
}
