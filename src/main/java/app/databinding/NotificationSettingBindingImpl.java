/*
 * Binds the notification-settings screen to its view model: a list of notification groups, an
 * empty layout shown in place of the list, and close and settings buttons. The view model arrives
 * through setVariable id 4. Its two LiveData fields are observed in slots 0 and 1, and a change in
 * either reaches onFieldChange, which sets that field's dirty bit. executeBindings takes and
 * clears the bits under the lock and refreshes only what they cover: list contents,
 * list-versus-empty visibility and the one-time click listeners. Clicks from both buttons come
 * back through onViewClicked, told apart by ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.binding.InputBindings;
import app.binding.adapter.setting.NotificationSettingAdapter;
import app.log.LogHelper;
import app.tracking.AnalyticsEvent;
import app.ui.listeners.ViewClickListener;
import app.web.NavigateTo;
import app.web.NavigationType;
import app.web.ValueReceiver;

import kr.alreto.partners.R;
import kr.alreto.partners.api.response.NotificationGroupResponse;
import kr.alreto.partners.viewmodels.NotificationSettingViewModel;
import kr.alreto.partners.views.notice.NotificationSettingNoticeView;

import java.util.List;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class NotificationSettingBindingImpl extends NotificationSettingBinding implements ViewClickListener.ViewClickCallback {

    /**
     * Views with ids but no binding expressions; mapBindings finds header at slot 5 and
     * actionBarTitle at slot 6 through these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 viewModel.groups, 0x2 viewModel.deviceNotificationEnabled, 0x4 viewModel, 0x8 initial binding
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final kr.alreto.partners.views.notice.NotificationSettingNoticeView mboundView3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.actionBarTitle, 6);
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // Id 1 comes from the close button and asks the view model to close; id 2 comes from the
        // notice view's button, opens the system notification settings for the app and logs an
        // analytics event. Any other id, or a null view model, does nothing.
        if (id != 1) {
            if (id == 2) {
                NotificationSettingViewModel notificationSettingViewModel = viewModel;
                boolean haveViewModel = (notificationSettingViewModel != null);
                if (haveViewModel) {
                    notificationSettingViewModel.navigate(new NavigateTo("", null, NavigationType.SYSTEM_APP_NOTIFICATION_SETTING));
                    LogHelper logHelper = notificationSettingViewModel.getRepository().getLogHelper();
                    logHelper.insert(AnalyticsEvent.NOTIFICATION_PUSH_SET_BUTTON_CLICK.buildParams());
                }
            }
        }
        else {
            BaseViewModel baseViewModel = viewModel;
            boolean haverequestClose = (baseViewModel != null);
            if (haverequestClose) {
                baseViewModel.requestClose();
            }
        }
    }

    public NotificationSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: indexes 0 to 4 are the tagged views, and 5 and 6 are found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NotificationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the LiveData observer slots 0 (groups) and 1
        // (deviceNotificationEnabled) used in executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[3]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (kr.alreto.partners.views.notice.NotificationSettingNoticeView) bindings[4];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback4 = new ViewClickListener(this, 1);
        mCallback5 = new ViewClickListener(this, 2);
        synchronized (this) {
            // The initial bit 0x8 falls inside every mask in executeBindings, so the first pass
            // updates everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        boolean variableSet;
        if (4 == variableId) {
            this.viewModel = (NotificationSettingViewModel) variable;
            synchronized (this) {
                // Bit 0x4 makes the next pass re-read both LiveData fields and move the observers
                // to the new view model's instances.
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroups((androidx.lifecycle.LiveData<java.util.List<kr.alreto.partners.api.response.NotificationGroupResponse>>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceNotificationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.lifecycle.LiveData<java.util.List<kr.alreto.partners.api.response.NotificationGroupResponse>> ViewModelGroups, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNotificationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeviceNotificationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingViewModel viewModel = this.viewModel;
        ValueReceiver<NotificationGroupResponse> viewModelOnItemActionListener;
        List<NotificationGroupResponse> viewModelGroupsGetValue;
        boolean viewModelDeviceNotificationEnabledGetValueBooleanValue;
        boolean viewModelDeviceNotificationEnabledGetValueBooleanVa;

        // 0xd means groups, view model or initial (0x1|0x4|0x8); 0xe means the enabled flag, view
        // model or initial. For example, dirty 0x2 gives 0x2 & 0xd = 0, so the list is left alone,
        // while 0x2 & 0xe = 0x2 refreshes visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<NotificationGroupResponse>> viewModelGroups;
                if (viewModel != null) {
                    viewModelOnItemActionListener = viewModel.onItemActionListener;
                    viewModelGroups = viewModel.groups;
                }
                else {
                    viewModelOnItemActionListener = null;
                    viewModelGroups = null;
                }
                // Observes the current groups LiveData in slot 0, replacing any earlier
                // registration; a null view model clears the slot.
                updateLiveDataRegistration(0, viewModelGroups);
                if (viewModelGroups != null) {
                    viewModelGroupsGetValue = viewModelGroups.getValue();
                }
                else {
                    viewModelGroupsGetValue = null;
                }
            }
            else {
                viewModelOnItemActionListener = null;
                viewModelGroupsGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelDeviceNotificationEnabled;
                if (viewModel != null) {
                    viewModelDeviceNotificationEnabled = viewModel.deviceNotificationEnabled;
                }
                else {
                    viewModelDeviceNotificationEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelDeviceNotificationEnabled);
                // safeUnbox turns a null or unset value into false, so until the flag is known the
                // list is hidden and the empty layout shown.
                viewModelDeviceNotificationEnabledGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelDeviceNotificationEnabled != null ? viewModelDeviceNotificationEnabled.getValue() : null);
                viewModelDeviceNotificationEnabledGetValueBooleanVa = !viewModelDeviceNotificationEnabledGetValueBooleanValue;
            }
            else {
                viewModelDeviceNotificationEnabledGetValueBooleanValue = false;
                viewModelDeviceNotificationEnabledGetValueBooleanVa = false;
            }
        }
        else {
            viewModelOnItemActionListener = null;
            viewModelGroupsGetValue = null;
            viewModelDeviceNotificationEnabledGetValueBooleanValue = false;
            viewModelDeviceNotificationEnabledGetValueBooleanVa = false;
        }
        // 0x8 is set only by the constructor and invalidateAll, so the click listeners are
        // attached once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback4);
            kr.alreto.partners.views.notice.NotificationSettingNoticeView notificationSettingNoticeView = mboundView3;
            View.OnClickListener listener = mCallback5;
            // These checks throw if the notice view or listener is null, before the notice view
            // receives the listener.
            Intrinsics.checkNotNullParameter(notificationSettingNoticeView, "view");
            Intrinsics.checkNotNullParameter(listener, "listener");
            notificationSettingNoticeView.setOnButtonClickListener(listener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list is shown only while device notifications are enabled
            InputBindings.setVisible(this.recyclerView, viewModelDeviceNotificationEnabledGetValueBooleanValue);
            InputBindings.setVisible(this.emptyLayout, viewModelDeviceNotificationEnabledGetValueBooleanVa);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            // Throws whenever this block runs with a null onItemActionListener, which includes a
            // null view model.
            Intrinsics.checkNotNullParameter(viewModelOnItemActionListener, "itemClickListener");
            // The layout manager and the adapter are created only when missing, so later passes
            // reuse them.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            }
            // Clearing the item animator on every pass turns off change animations for list
            // updates.
            recyclerView.setItemAnimator(null);
            if (recyclerView.getAdapter() == null) {
                NotificationSettingAdapter notificationSettingAdapter = new NotificationSettingAdapter();
                Intrinsics.checkNotNullParameter(viewModelOnItemActionListener, "listener");
                // The listener reaches the adapter only when the adapter is created; a later
                // onItemActionListener value does not reach an existing adapter.
                notificationSettingAdapter.setItemClickListener(viewModelOnItemActionListener);
                notificationSettingAdapter.submitList(viewModelGroupsGetValue);
                recyclerView.setAdapter(notificationSettingAdapter);
            }
            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
            // An adapter that is not a NotificationSettingAdapter yields null here and is left
            // untouched; on the first pass the list submitted just above is submitted again.
            ListAdapter<NotificationGroupResponse, ?> listAdapter = (NotificationSettingAdapter) (!(currentAdapter instanceof NotificationSettingAdapter) ? null : currentAdapter);
            if (listAdapter != null) {
                listAdapter.submitList(viewModelGroupsGetValue);
            }
        }
    }
}
