/*
 * Backs a notification settings screen. init hands groups to prepareGroupsCoroutine, and a user
 * action on a group launches notificationToggleCoroutine. The device-level enabled flag works as
 * in NotificationListViewModel: it is re-read at creation and on each resume, and changes are sent
 * with the push token below Android P.
 */
package kr.alreto.partners.viewmodels

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.auth.PushRepository
import app.base.BaseViewModel
import app.viewmodel.notificationToggleCoroutine
import app.viewmodel.prepareGroupsCoroutine
import app.web.ValueReceiver
import kotlinx.coroutines.launch
import kr.alreto.partners.api.response.NotificationGroupResponse
import com.orhanobut.logger.Logger

class NotificationSettingViewModel(val repository: PushRepository) : BaseViewModel(), LifecycleObserver {

    /** Receiver of notificationToggleCoroutine. */
    class ItemClickListener(val viewModel: NotificationSettingViewModel)

    // Ignores further actions while one item is being handled
    var isProcessingItem = false

    @JvmField val onItemActionListener = ValueReceiver<NotificationGroupResponse> { item ->

        Logger.d("item: $item")

        if (!isProcessingItem) {

            // Set before launching, so further actions are dropped until something clears it;
            // nothing in this class does.
            isProcessingItem = true

            viewModelScope.launch {
                ItemClickListener(this@NotificationSettingViewModel).notificationToggleCoroutine(
                    item
                )
            }
        }
    }

    @JvmField val deviceNotificationEnabled = MutableLiveData<Boolean?>()

    /**
     * Holds null until a value is set; init hands it to prepareGroupsCoroutine.
     */
    @JvmField val groups = MutableLiveData<List<NotificationGroupResponse>?>()

    init {

        viewModelScope.launch {
            prepareGroupsCoroutine(
                groups
            )
        }

        // The first call sees a null previous value, so it counts as a change.
        refreshDeviceNotificationEnabled()
    }

    /**
     * As in NotificationListViewModel, a change triggers updatePushToken only when SDK_INT is
     * below P.
     */
    fun refreshDeviceNotificationEnabled() {

        val notificationEnabled = deviceNotificationEnabled.value
        val currentNotificationEnabled = repository.notificationSettingManager.notificationsEnabled()
        deviceNotificationEnabled.value = currentNotificationEnabled

        // Below Android P the changed state is sent to the server with the push token
        if (notificationEnabled != currentNotificationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            viewModelScope.launch {

                repository.updatePushToken(
                    repository.preferences.fcmToken,
                    currentNotificationEnabled
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        refreshDeviceNotificationEnabled()
    }
}
