/*
 * Backs a paged notification list and tracks whether notifications are enabled on the device.
 * Pages come from the repository through a Pager exposed as LiveData, and taps and item binds
 * launch coroutines in viewModelScope. The enabled flag is re-read at creation and on each resume
 * of the lifecycle this object observes. Below Android P a change is sent with the push token.
 */
package kr.alreto.partners.viewmodels

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.NotificationSourceFactory
import app.auth.PushRepository
import app.base.BaseViewModel
import app.viewmodel.notificationClickCoroutine
import app.viewmodel.notificationImpressionCoroutine
import app.web.ValueReceiver
import kotlinx.coroutines.launch
import kr.alreto.partners.api.response.NotificationResponse
import com.orhanobut.logger.Logger

class NotificationListViewModel(val repository: PushRepository) : BaseViewModel(), LifecycleObserver {

    /**
     * Pages hold 20 items. cachedIn keeps loaded pages in viewModelScope, and asLiveData keeps
     * collecting for 5000 ms after the last observer leaves, so a quick re-attach does not reload.
     */
    @JvmField val pagingData: LiveData<PagingData<NotificationResponse>> =

        Pager(

            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = NotificationSourceFactory(repository)

        ).flow

            .cachedIn(viewModelScope)
            .asLiveData(viewModelScope.coroutineContext, 5_000)

    /** Receivers of notificationClickCoroutine and notificationImpressionCoroutine. */
    class ItemClickListener(val viewModel: NotificationListViewModel)
    class ItemBindListener(val viewModel: NotificationListViewModel)

    // Ignores further clicks while one item is being handled
    var isProcessingItem = false

    @JvmField val onItemClickListener = ValueReceiver<NotificationResponse> { item ->

        Logger.d("item: $item")

        if (!isProcessingItem) {

            // Set before launching, so a second tap is dropped even before the coroutine starts;
            // nothing in this class clears it.
            isProcessingItem = true

            viewModelScope.launch {
                ItemClickListener(this@NotificationListViewModel).notificationClickCoroutine(
                    item
                )
            }
        }
    }

    /**
     * No guard here: every bind launches its own impression coroutine.
     */
    @JvmField val onItemActionListener = ValueReceiver<NotificationResponse> { item ->

        viewModelScope.launch {
            ItemBindListener(this@NotificationListViewModel).notificationImpressionCoroutine(
                item
            )
        }
    }

    var loadState: LoadState? = null

    /**
     * Starts null, so the first refresh always counts as a change.
     */
    @JvmField val deviceNotificationEnabled = MutableLiveData<Boolean?>()

    @JvmField val isLoading = MutableLiveData(true)

    @JvmField val isRefreshing = MutableLiveData(false)

    init {

        refreshDeviceNotificationEnabled()
    }

    /**
     * Compares the previous and current system setting. For example, null then true at init, or
     * true then false on resume, sends the new value with the stored token on API 27 and below. On
     * API 28 and above only the LiveData is updated.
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
