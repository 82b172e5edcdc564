/*
 * Abstract base of one notification row's binding: it holds the row's three text views plus the
 * notification and click listener fields. inflate builds the row layout through DataBindingUtil,
 * and NotificationListItemBindingImpl fills the views and handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.web.ValueReceiver;

import kr.alreto.partners.api.response.NotificationResponse;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.alreto.partners.R;

/**
 * Views of one notification row. Subclasses store the notification and the click listener through
 * the two setters.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {
    public final TextView bodyView;
    public final TextView timeView;
    public final TextView titleView;
    /**
     * Read when a row is clicked, so a null listener drops the click.
     */
    public ValueReceiver<NotificationResponse> mItemClickListener;
    public NotificationResponse mNotification;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The arguments arrive as title, time, body; NotificationListItemBindingImpl passes binding
     * slots 3, 2 and 1 in that order.
     */
    public NotificationListItemBinding(Object obj, View view, int i, TextView textViewTitle, TextView textViewTime, TextView textViewBody) {
        super(obj, view, i);
        this.titleView = textViewTitle;
        this.timeView = textViewTime;
        this.bodyView = textViewBody;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind.
     */
    public abstract void setNotification(NotificationResponse notification);

    public abstract void setItemClickListener(ValueReceiver<NotificationResponse> itemClickListener);

    @NonNull
    public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil picks the binding for this layout, and the result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.notification_list_item, root, attachToRoot);
    }
}
