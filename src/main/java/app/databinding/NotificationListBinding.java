/*
 * Holds the views of a notification list screen together with the NotificationListViewModel bound
 * to them. The views are a back button, a settings button, a refreshable RecyclerView, an
 * empty-state layout and a notice layout. The class is abstract, so a subclass does the binding
 * work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.alreto.partners.viewmodels.NotificationListViewModel;

public abstract class NotificationListBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView settingsButton;

    /**
     * Unlike the view fields, this one is not final and is not set by the constructor, so it stays
     * null until a view model is assigned.
     */
    public NotificationListViewModel viewModel;
    public final ConstraintLayout noticeLayout;

    public NotificationListBinding(Object obj, View v, int i, TextView textViewActionBarTitle, ImageView imageViewBackButton, ConstraintLayout constraintLayoutEmptyLayout, ConstraintLayout constraintLayoutHeader, TextView textViewNotice, RecyclerView recyclerViewRecyclerView, ImageView imageViewSettingsButton, SwipeRefreshLayout swipeRefreshLayoutRefreshLayout, ConstraintLayout constraintLayoutNoticeLayout) {
        // Passes the binding component, the root view and the observed field count up to
        // ViewDataBinding.
        super(obj, v, i);
        this.backButton = imageViewBackButton;
        this.emptyLayout = constraintLayoutEmptyLayout;
        this.recyclerView = recyclerViewRecyclerView;
        this.settingsButton = imageViewSettingsButton;
        this.refreshLayout = swipeRefreshLayoutRefreshLayout;
        this.noticeLayout = constraintLayoutNoticeLayout;
    }

}
