/*
 * Binds one notification to a list row: title, body and time text, plus a background colour chosen
 * by read state. A click anywhere on the row hands the current notification to the item-click
 * receiver. Setters store the value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views those bits cover. The
 * constructor seeds the initial-binding bit, so the first pass fills every view and attaches the
 * click listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ViewClickListener;
import app.web.ValueReceiver;

import kr.alreto.partners.R;
import kr.alreto.partners.api.response.NotificationResponse;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationListItemBindingImpl extends NotificationListItemBinding implements ViewClickListener.ViewClickCallback {

    // Dirty bits: 0x1 notification, 0x2 item click listener, 0x4 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Root layout of the row; it carries both the click listener and the read-state background.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Created once with id 1; onViewClicked ignores the id, so every click on the row takes the
     * same path.
     */
    public final View.OnClickListener mCallback7;

    @Override
    public final void onViewClicked(int id, View view) {
        // Fields are read at click time, so a click after setNotification delivers the new value
        // even before the rebind runs; with a receiver set and no notification, null is passed on.
        NotificationResponse notificationResponse = mNotification;
        ValueReceiver<NotificationResponse> valueReceiver = mItemClickListener;
        boolean haveValueReceiver = (valueReceiver != null);
        if (haveValueReceiver) {
            valueReceiver.onValue(notificationResponse);
        }
    }

    public NotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots: index 0 is the root layout and indexes 1 to 3 are the text views handed
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.bodyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback7 = new ViewClickListener(this, 1);
        synchronized (this) {
            // Only the initial bit 0x4 is set; since 0x4 & 0x5 is 0x4, the first executeBindings
            // also fills the texts and the background.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits instead of OR-ing is enough, because 0x4 alone selects every
            // update in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 match the ids passed to notifyPropertyChanged; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setNotification((NotificationResponse) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((ValueReceiver<NotificationResponse>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(NotificationResponse Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setItemClickListener(ValueReceiver<NotificationResponse> ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationCreatedDatetime = null;
        java.lang.String notificationTitle = null;
        boolean notificationIsRead = false;
        java.lang.String notificationDescription = null;
        kr.alreto.partners.api.response.NotificationResponse notification = mNotification;
        int backgroundLayoutViewColors = 0;

        // Mask 0x5 is a new notification (0x1) or the initial pass (0x4); a listener change alone
        // (0x2) updates no view, because clicks read the field directly.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no notification the texts stay null and isRead stays false, so the row
                // shows empty text on the unread background.
                if (notification != null) {
                    notificationCreatedDatetime = notification.getCreatedDatetime();
                    notificationTitle = notification.getTitle();
                    notificationDescription = notification.getDescription();
                    notificationIsRead = notification.isRead();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(notificationIsRead) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Read notifications get a white background, unread ones the secondary background
            backgroundLayoutViewColors = ViewDataBinding.getColorFromResource(this.mboundView0, notificationIsRead ? R.color.white : R.color.secondary_bg);
        }
        // The listener object never changes, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, notificationTitle);
            this.mboundView0.setBackground(new ColorDrawable(backgroundLayoutViewColors));
            TextViewBindingAdapter.setText(this.bodyView, notificationDescription);
            TextViewBindingAdapter.setText(this.timeView, notificationCreatedDatetime);
        }
    }
}
