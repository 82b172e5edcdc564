/*
 * Binds one notification setting row to a NotificationGroupResponse. executeBindings() writes the
 * item's title, description and checked state into the views, and a click on the switch hands the
 * current item to the callback. The dirty bits are 0x1 item set, 0x2 callback set and 0x4 first
 * bind or invalidateAll().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ViewClickListener;
import app.web.ValueReceiver;
import androidx.databinding.DataBindingComponent;
import kr.alreto.partners.R;
import kr.alreto.partners.api.response.NotificationGroupResponse;
import kr.alreto.partners.views.ios.CustomSwitch;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationItemBindingImpl extends NotificationItemBinding implements ViewClickListener.ViewClickCallback {
  public long dirtyFlags = -1L;

  @NonNull
  public final View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  public NotificationItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Four slots and no id map: 0 is the root, 1 the title, 2 the description and 3 the switch, as
    // read by the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private NotificationItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (CustomSwitch) bindings[3], (TextView) bindings[1]);
    descriptionView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    switchView.setTag(null);
    titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1 is not checked by onViewClicked(), because the switch is the only view given
    // this listener.
    clickListener = new ViewClickListener(this, 1);
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onViewClicked(final int sourceId, final View view) {
    // The item is read at click time and passed even when null; with no callback the click does
    // nothing.
    final NotificationGroupResponse item = this.item;
    final ValueReceiver<NotificationGroupResponse> callback = this.callback;
    final boolean callbackNotNull = (callback) != (null);
    if (callbackNotNull) {
      callback.onValue(item);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemTitle = null;
    boolean itemIsChecked = false;
    String itemDescription = null;
    final NotificationGroupResponse item = this.item;

    // 0x5 covers a new item and the first bind. A change to the callback alone (0x2) rewrites
    // nothing, because the click listener reads the callback when clicked. For example,
    // setItem(null) leaves the title and description null and the switch unchecked.
    if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
      itemTitle = item.getTitle();
      itemIsChecked = item.isChecked();
      itemDescription = item.getDescription();
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
      final CustomSwitch switchView = this.switchView;
      // only touch the switch when its state actually differs
      if (switchView.checked != itemIsChecked) {
        switchView.setChecked(itemIsChecked);
      }
      TextViewBindingAdapter.setText(this.titleView, itemTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on the first bind or after invalidateAll(), since the listener itself never
      // changes.
      this.switchView.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setCallback(@Nullable final ValueReceiver<NotificationGroupResponse> callback) {
    this.callback = callback;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Property ids 2 and 1 match the variable ids accepted by setVariable().
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void setItem(@Nullable final NotificationGroupResponse item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Id 1 is the item and id 2 the callback; other ids return false. A value of the wrong type
    // throws ClassCastException from the cast.
    if (1 == variableId) {
      setItem((NotificationGroupResponse) variable);
    } else if (2 == variableId) {
      setCallback((ValueReceiver<NotificationGroupResponse>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
