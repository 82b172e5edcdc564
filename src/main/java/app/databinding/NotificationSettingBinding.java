/*
 * Abstract binding for the notification-settings layout: it exposes the close button, list and
 * empty layout as public fields and holds the view model that the subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.alreto.partners.viewmodels.NotificationSettingViewModel;

public abstract class NotificationSettingBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    /**
     * Written by the subclass's setVariable for id 4 and read from here by its executeBindings and
     * click handling.
     */
    public NotificationSettingViewModel viewModel;

    /**
     * actionBarTitle and header are accepted but not stored, so this class gives no access to
     * them.
     */
    public NotificationSettingBinding(Object bindingComponent, View root, int localFieldCount
            , TextView actionBarTitle
            , ImageView closeButton
            , ConstraintLayout header
            , RecyclerView recyclerView
            , ConstraintLayout emptyLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
