package kr.alreto.partners.viewmodels

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.auth.PushRepository
import app.base.BaseViewModel
import app.viewmodel.PrepareGroupsCoroutine
import app.viewmodel.ToggleCoroutine
import app.web.ValueReceiver
import kotlinx.coroutines.launch
import kr.alreto.partners.api.response.NotificationGroupResponse

class NotificationSettingViewModel(private val repository: PushRepository) : BaseViewModel(), LifecycleObserver {

    // Ignores further actions while one item is being handled
    private var isProcessingItem = false

    val onItemActionListener = ValueReceiver<NotificationGroupResponse> { item ->

        j.e.a.e.b("item: $item")

        if (!isProcessingItem) {

            isProcessingItem = true

            viewModelScope.launch {
                ToggleCoroutine(
                    this@NotificationSettingViewModel,
                    item
                )
            }
        }
    }

    val deviceNotificationEnabled = MutableLiveData<Boolean?>()

    val groups = MutableLiveData<List<NotificationGroupResponse>?>()

    init {

        // The launch returns at once, so the device setting below is read without waiting for
        // groups.
        viewModelScope.launch {
            PrepareGroupsCoroutine(
                this@NotificationSettingViewModel,
                groups
            )
        }

        refreshDeviceNotificationEnabled()
    }

    fun refreshDeviceNotificationEnabled() {

        // Captured before overwriting; a null value from init makes the first comparison always
        // differ.
        val notificationEnabled = deviceNotificationEnabled.value
        val currentNotificationEnabled = repository.notificationSettingManager.areNotificationsEnabled()
        deviceNotificationEnabled.value = currentNotificationEnabled

        // Below Android P the changed state is sent to the server with the push token
        if (notificationEnabled != currentNotificationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            viewModelScope.launch {

                repository.updatePushToken(
                    repository.preferences.getPushToken(),
                    currentNotificationEnabled
                )
            }
        }
    }

    /**
     * Re-reads on resume, since the system setting can change while the screen is away.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        refreshDeviceNotificationEnabled()
    }
}
