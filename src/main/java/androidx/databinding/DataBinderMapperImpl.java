/*
 * Maps each binding layout to its binding class through two parallel arrays: LAYOUTS holds layout
 * resource ids, and TAGS holds the tag that layout's root view carries, at the same index.
 * getDataBinder turns a layout id into an index with indexOf, checks the root's tag against TAGS
 * at that index, then builds the binding class chosen for that index. getLayoutId runs the other
 * way, from a tag to a layout id.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.FormBindingImpl;
import app.databinding.JoinFormBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MenuBarBindingImpl;
import app.databinding.NotificationSettingNoticeViewBindingImpl;
import app.databinding.NotificationListItemBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationListBindingImpl;
import app.databinding.NotificationSettingBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.WebViewBindingImpl;

import kr.alreto.partners.R;

/**
 * What the data-binding compiler would generate for this app: each binding layout, whose root
 * carries the tag "layout/<name>_0", gets its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Entry i pairs with TAGS[i] and with case i in getDataBinder, for i from 0 to 10. Reordering
   * one of the three without the others binds a layout to the wrong class.
   */
  private static final int[] LAYOUTS = {
      R.layout.main_activity, R.layout.notification_list_activity,
      R.layout.notification_setting_activity, R.layout.login_activity, R.layout.join_activity,
      R.layout.find_password_activity, R.layout.landing_web_view_activity,
      R.layout.notification_setting_item, R.layout.notification_list_item, R.layout.menu_bar,
      R.layout.notification_setting_notice_view};

  private static final String[] TAGS = {
      "layout/main_activity_0", "layout/notification_list_activity_0",
      "layout/notification_setting_activity_0", "layout/login_activity_0",
      "layout/join_activity_0", "layout/find_password_activity_0",
      "layout/landing_web_view_activity_0", "layout/notification_setting_item_0",
      "layout/notification_list_item_0", "layout/menu_bar_0",
      "layout/notification_setting_notice_view_0"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = indexOf(layoutId);
    // An unknown layout id gives -1 from indexOf, so the result is null and nothing is thrown.
    if (index < 0) {
      return null;
    }
    // A root with no tag fails the equals test too and throws, with "Received: null" at the end of
    // the message.
    if (!TAGS[index].equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + view.getTag());
    }
    switch (index) {
      case 0: return new MainActivityBindingImpl(component, view);
      case 1: return new NotificationListBindingImpl(component, view);
      case 2: return new NotificationSettingBindingImpl(component, view);
      case 3: return new LoginBindingImpl(component, view);
      case 4: return new JoinFormBindingImpl(component, view);
      case 5: return new FormBindingImpl(component, view);
      case 6: return new WebViewBindingImpl(component, view);
      case 7: return new NotificationItemBindingImpl(component, view);
      case 8: return new NotificationListItemBindingImpl(component, view);
      case 9: return new MenuBarBindingImpl(component, view);
      // Index 10, the last entry, is reached through default. indexOf cannot return more than 10
      // because LAYOUTS has eleven entries.
      default: return new NotificationSettingNoticeViewBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout here has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    // A tag not in TAGS, including a null tag, falls through to 0, because equals(null) is false.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static int indexOf(int layoutId) {
    // The first match wins, so with a duplicate id in LAYOUTS the later index would never be
    // returned.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }
}
