/*
 * Binds the notification list screen's views to a NotificationListViewModel. Each LiveData it
 * reads is registered under a slot number, and a change in any of them sets a bit in dirtyFlags
 * and schedules executeBindings. executeBindings snapshots and clears those bits, reads only the
 * values whose bits are set, and updates only the views that depend on them: the empty and list
 * visibility, the swipe-refresh indicator, the notice strip and the paged list. It submits the
 * paged list through a coroutine in the nearest lifecycle owner's scope. Clicks and
 * swipe-to-refresh come back through onViewClicked and onRefresh, which forward to the bound view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseViewModel;
import app.binding.InputBindings;
import app.binding.NotificationListSuspend;
import app.binding.adapter.notification.NotificationListAdapter;
import app.tracking.AnalyticsEvent;
import app.ui.listeners.RefreshListenerAdapter;
import app.ui.listeners.ViewClickListener;
import app.web.LoadStateListener;
import app.web.ListCountListener;
import app.web.NavigateTo;
import app.web.NavigationType;
import app.web.ValueReceiver;

import androidx.paging.PagingData;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;

import kr.alreto.partners.R;
import kr.alreto.partners.api.response.NotificationResponse;
import kr.alreto.partners.viewmodels.NotificationListViewModel;
import kr.alreto.partners.views.notice.NotificationSettingNoticeView;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import com.orhanobut.logger.Logger;
import androidx.databinding.DataBindingComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class NotificationListBindingImpl extends NotificationListBinding implements ViewClickListener.ViewClickCallback, RefreshListenerAdapter.RefreshCallback {
    /**
     * Views with no expressions of their own, keyed by id to their slot in the array that
     * mapBindings fills; slots 8, 9 and 10 are then handed to the superclass by those indices.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first pass that has a view model and kept afterwards; each such pass
     * reassigns its value to the current view model, so the adapter that holds this object reads
     * the newest one.
     */
    public ListCountChangeListener listCountChangeListener;

    public LoadStateChangeListener loadStateChangeListener;

    /**
     * One bit per input: 1 deviceNotificationEnabled, 2 isLoading, 4 pagingData, 8 isRefreshing,
     * 16 progressVisible, 32 the viewModel variable, 64 a full rebind. Every section mask in
     * executeBindings includes 32 and 64, so a new view model or invalidateAll refreshes every
     * section. All access is under synchronized(this), and the constructor replaces the -1 start
     * with 64.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener backClickListener;

    public final View.OnClickListener settingClickListener;

    public final NotificationSettingNoticeView noticeView;

    public final View.OnClickListener noticeClickListener;

    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.actionBarTitle, 9);
        sViewsWithIds.put(R.id.notice, 10);
    }

    /**
     * mapBindings walks the inflated tree into 11 slots: tagged views by their tag index, the
     * others through sViewsWithIds.
     */
    public NotificationListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private NotificationListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, view, 5, (TextView) bindings[9], (ImageView) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[8], (TextView) bindings[10], (RecyclerView) bindings[7], (ImageView) bindings[2], (SwipeRefreshLayout) bindings[5], (ConstraintLayout) bindings[3]);
        // The layout tags used for mapping are cleared once the views are found.
        this.backButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeView = (NotificationSettingNoticeView) bindings[4];
        this.noticeView.setTag(null);
        this.recyclerView.setTag(null);
        this.settingsButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.noticeLayout.setTag(null);
        // Lets the root view lead back to this binding.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries the id that onViewClicked or onRefresh switches on: 1 back, 2
        // settings, 3 notice, 4 swipe refresh.
        this.backClickListener = new ViewClickListener(this, 1);
        this.settingClickListener = new ViewClickListener(this, 2);
        this.refreshListener = new RefreshListenerAdapter(this, 4);
        this.noticeClickListener = new ViewClickListener(this, 3);
        // Only bit 64 is set, and every section mask includes it, so the first executeBindings
        // binds everything, including the one-time listener setup.
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during this pass sets bits
        // for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NotificationListViewModel vm = this.viewModel;
        Boolean progressVisibleValue;
        boolean progressVisible;
        boolean isLoading;
        boolean notLoading;
        PagingData<NotificationResponse> pagingData;
        Boolean isRefreshing;
        LoadStateChangeListener loadStateChangeListener;
        ValueReceiver<NotificationResponse> valueReceiver;
        ListCountChangeListener listCountChangeListener;
        ValueReceiver<NotificationResponse> valueCallback2;
        boolean deviceNotificationDisabled;

        // 0x7f covers bits 1 through 64. With none of them set, the defaults in the else branch
        // are used, and no later section runs because each later mask lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x64 is 64, 32 and 4: a full rebind, a new view model or a new PagingData.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<PagingData<NotificationResponse>> pagingDataLiveData;
                if (vm != null) {
                    // Reusing the cached listener keeps the object the adapter already holds; only
                    // its value changes.
                    listCountChangeListener = this.listCountChangeListener;
                    if (listCountChangeListener == null) {
                        listCountChangeListener = new NotificationListBindingImpl.ListCountChangeListener();
                        this.listCountChangeListener = listCountChangeListener;
                    }

                    listCountChangeListener.value = vm;
                    valueCallback2 = vm.onItemActionListener;
                    pagingDataLiveData = vm.pagingData;
                    valueReceiver = vm.onItemClickListener;
                    loadStateChangeListener = this.loadStateChangeListener;
                    if (loadStateChangeListener == null) {
                        loadStateChangeListener = new NotificationListBindingImpl.LoadStateChangeListener();
                        this.loadStateChangeListener = loadStateChangeListener;
                    }

                    loadStateChangeListener.value = vm;
                }
                else {
                    listCountChangeListener = null;
                    valueCallback2 = null;
                    loadStateChangeListener = null;
                    valueReceiver = null;
                    pagingDataLiveData = null;
                }

                // Registering slot 2 replaces any earlier LiveData there and makes a later
                // PagingData change call onFieldChange(2, ...), which sets bit 4; with a null view
                // model the slot is cleared.
                this.updateLiveDataRegistration(2, pagingDataLiveData);
                if (pagingDataLiveData != null) {
                    pagingData = pagingDataLiveData.getValue();
                } else {
                    pagingData = null;
                }
            }
            else {
                listCountChangeListener = null;
                valueCallback2 = null;
                loadStateChangeListener = null;
                pagingData = null;
                valueReceiver = null;
            }

            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> deviceNotificationEnabled;
                if (vm != null) {
                    deviceNotificationEnabled = vm.deviceNotificationEnabled;
                } else {
                    deviceNotificationEnabled = null;
                }

                this.updateLiveDataRegistration(0, deviceNotificationEnabled);
                // safeUnbox turns null into false, so an unset or missing LiveData gives
                // deviceNotificationDisabled true; for example, a null view model shows
                // noticeLayout.
                deviceNotificationDisabled = !ViewDataBinding.safeUnbox(deviceNotificationEnabled != null ? deviceNotificationEnabled.getValue() : null);
            }
            else {
                deviceNotificationDisabled = false;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Boolean> isLoadingData;
                if (vm != null) {
                    isLoadingData = vm.isLoading;
                }
                else {
                    isLoadingData = null;
                }

                this.updateLiveDataRegistration(1, isLoadingData);
                // The same null-to-false rule applies: an unset isLoading makes isLoading false
                // and notLoading true, so the list shows and emptyLayout hides.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
                notLoading = !isLoading;
            }
            else {
                isLoading = false;
                notLoading = false;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> isRefreshingData;
                if (vm != null) {
                    isRefreshingData = vm.isRefreshing;
                }
                else {
                    isRefreshingData = null;
                }

                this.updateLiveDataRegistration(3, isRefreshingData);
                if (isRefreshingData != null) {
                    // The value is kept boxed because null matters below: an explicit FALSE
                    // scrolls the list, while null does not.
                    isRefreshing = isRefreshingData.getValue();
                }
                else {
                    isRefreshing = null;
                }
            }
            else {
                isRefreshing = null;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> progressVisibleData;
                if (vm != null) {
                    progressVisibleData = vm.progressVisible;
                } else {
                    progressVisibleData = null;
                }

                this.updateLiveDataRegistration(4, progressVisibleData);
                if (progressVisibleData != null) {
                    progressVisibleValue = progressVisibleData.getValue();
                }
                else {
                    progressVisibleValue = null;
                }

                // Both forms are kept. The boxed value decides whether the adapter is touched, and
                // the unboxed one drives the refresh indicator, with null counting as false.
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleValue);
            }
            else {
                progressVisibleValue = null;
                progressVisible = false;
            }
        }
        else {
            progressVisibleValue = null;
            progressVisible = false;
            isLoading = false;
            notLoading = false;
            pagingData = null;
            isRefreshing = null;
            loadStateChangeListener = null;
            valueReceiver = null;
            listCountChangeListener = null;
            valueCallback2 = null;
            deviceNotificationDisabled = false;
        }

        // Only bit 64 gates this, so listeners are attached on the first pass and after
        // invalidateAll, not when the view model changes; they read this.viewModel when fired, so
        // they need no rebinding.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.noticeView.setOnButtonClickListener(this.noticeClickListener);
            this.settingsButton.setOnClickListener(this.settingClickListener);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }

        // emptyLayout shows while isLoading is true, and recyclerView shows while it is false.
        if ((dirtyFlags & 0x62L) != 0L) {
            InputBindings.setVisible(this.emptyLayout, isLoading);
            InputBindings.setVisible(this.recyclerView, notLoading);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            // Scroll back to the top whenever isRefreshing is false, e.g. when a refresh starts
            if (Objects.equals(isRefreshing, Boolean.FALSE)) {
                this.recyclerView.scrollToPosition(0);
            }
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Logger.d("refreshNotificationList isRefreshing: " + progressVisibleValue);
            // A null value leaves the adapter as it is. Otherwise refresh() runs only when the
            // value differs from the adapter's flag: with the adapter at false, TRUE sets it and
            // calls refresh(), and a second TRUE does nothing. If no adapter is set yet, nothing
            // happens here.
            if (progressVisibleValue != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                NotificationListAdapter listAdapter = adapter instanceof NotificationListAdapter ? (NotificationListAdapter) adapter : null;
                if (!Objects.equals(listAdapter != null ? Boolean.valueOf(listAdapter.refreshing) : null, progressVisibleValue)) {
                    if (listAdapter != null) {
                        listAdapter.refreshing = progressVisibleValue;
                    }
                    if (listAdapter != null) {
                        listAdapter.refresh();
                    }
                }
            }
            // A null value counts as false and hides the indicator.
            this.refreshLayout.setRefreshing(progressVisible);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Logger.d("BindingAdapter notificationList: " + pagingData + ", loadStateChangeListener: " + loadStateChangeListener);
            // A layout manager set elsewhere is kept.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            }
            // The adapter is built only when none is set, with the receivers of the view model
            // present at that time; later passes keep it and only submit new data.
            if (recyclerView.getAdapter() == null) {
                NotificationListAdapter listAdapter = new NotificationListAdapter(valueReceiver);
                listAdapter.setAdapterListener(loadStateChangeListener);
                listAdapter.setClickListener(valueCallback2);
                listAdapter.setEmptyStateListener(listCountChangeListener);
                recyclerView.setAdapter(listAdapter);
            }

            // Find the lifecycle owner by walking up the view tree
            LifecycleOwner lifecycleOwner = (LifecycleOwner) recyclerView.getTag(R.id.view_tree_lifecycle_owner);
            // The lookup walks the parents up to the root; if no view carries an owner tag,
            // nothing is submitted on this pass.
            if (lifecycleOwner == null) {
                ViewParent parent = recyclerView.getParent();
                while (lifecycleOwner == null && parent instanceof View) {
                    View parentView = (View) parent;
                    lifecycleOwner = (LifecycleOwner) parentView.getTag(R.id.view_tree_lifecycle_owner);
                    parent = parentView.getParent();
                }
            }
            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                // Get or create the lifecycle's coroutine scope, then submit the list in it
                LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
                NotificationListSuspend task = new NotificationListSuspend(recyclerView, recyclerView, valueReceiver, loadStateChangeListener, valueCallback2, listCountChangeListener, pagingData);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> task.collectNotifications(continuation));
            }
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            // noticeLayout is shown while device notifications are not reported as enabled.
            InputBindings.setVisible(this.noticeLayout, deviceNotificationDisabled);
        }

    }

    @Override
    public void invalidateAll() {
        // As in the constructor, bit 64 alone reaches every section.
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set while a pass runs.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. Only fieldId 0 is acted on, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the variable held in viewModel; any other id is refused with false.
        if (4 == variableId) {
            this.viewModel = (NotificationListViewModel) variable;
            synchronized (this) {
                // Bit 32 reruns every LiveData section, which re-registers the slots against the
                // new view model's LiveData.
                this.dirtyFlags |= 32L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onRefresh(int id) {
        // With no view model the swipe does nothing here; the indicator itself follows
        // progressVisible on a later pass.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setProgressVisible(true);
        }
    }

    @Override
    public final void onViewClicked(int viewId, View v) {
        // The ids match those given in the constructor, and an unknown id is ignored.
        if (viewId == 1) {
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.requestClose();
            }
        } else if (viewId == 2) {
            NotificationListViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The navigation is requested before the click is logged, and both are skipped
                // when there is no view model.
                viewModel.navigate(new NavigateTo("", null, NavigationType.NOTIFICATION_SETTING));
                viewModel.getRepository().getLogHelper().insert(AnalyticsEvent.NOTIFICATION_SET_BUTTON_CLICK.buildParams());
            }
        } else if (viewId == 3) {
            NotificationListViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.navigate(new NavigateTo("", null, NavigationType.SYSTEM_APP_NOTIFICATION_SETTING));
                viewModel.getRepository().getLogHelper().insert(AnalyticsEvent.NOTIFICATION_PUSH_SET_BUTTON_CLICK.buildParams());
            }
        }
    }

    /**
     * A holder that gives the adapter the current view model through value, which executeBindings
     * reassigns on each pass through the 0x64 section.
     */
    public static class ListCountChangeListener implements ListCountListener {
        public NotificationListViewModel value;
    }

    public static class LoadStateChangeListener implements LoadStateListener {
        public NotificationListViewModel value;
    }

}
