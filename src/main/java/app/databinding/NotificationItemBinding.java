/*
 * Base binding for one notification setting row: a title, a description and a switch, plus the
 * row's data item and a callback that receives that item. NotificationItemBindingImpl implements
 * the two setters; it stores the values in these fields and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.ValueReceiver;
import kr.alreto.partners.api.response.NotificationGroupResponse;
import kr.alreto.partners.views.ios.CustomSwitch;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import kr.alreto.partners.R;

public abstract class NotificationItemBinding extends ViewDataBinding {
  public final static int defaultLayoutId = 0;

  /**
   * NotificationItemBindingImpl reads this at click time, so replacing it affects the next click
   * without a rebind.
   */
  @Nullable
  public ValueReceiver<NotificationGroupResponse> callback;

  @Nullable
  public NotificationGroupResponse item;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final CustomSwitch switchView;

  @NonNull
  public final TextView titleView;

  public NotificationItemBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView descriptionView, @NonNull final CustomSwitch switchView,
      @NonNull final TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  public abstract void setCallback(@Nullable final ValueReceiver<NotificationGroupResponse> callback);

  public abstract void setItem(@Nullable final NotificationGroupResponse item);

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates notification_setting_item; the returned binding must be a NotificationItemBinding
    // or the assignment throws.
    return DataBindingUtil.inflate(inflater, R.layout.notification_setting_item, root, attachToRoot);
  }
}
