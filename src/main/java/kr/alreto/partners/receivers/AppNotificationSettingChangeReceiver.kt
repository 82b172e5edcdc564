/*
 * Listens for the system broadcasts that report a change to the app's notification block state or
 * to a channel's block state. On either one, it reruns push-token registration on an IO coroutine.
 * It ignores every other action and any call made without a context.
 */
package kr.alreto.partners.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.NotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.orhanobut.logger.Logger

class AppNotificationSettingChangeReceiver : BroadcastReceiver(), KoinComponent {

    private val settingsSync: NotificationRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context there is nothing to pass to the repository, so the broadcast is
        // dropped.
        if (context == null) {
            return
        }

        /**
         * 앱 전체의 알림 설정이 변경되는 경우 전달되는 broadcast.
         * - android.app.action.APP_BLOCK_STATE_CHANGED
         */

        /**
         * 사용자가 알림 채널을 재설정하기 위해 notification channel settings 를 구성했을 때
         * 전달되는 broadcast.
         * - android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED
         */
        val action = intent?.action ?: ""

        Logger.d("action: $action")

        // Any other action, including a missing one that defaults to "", does nothing.
        if (action == NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED || action == NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED) {
            // The Throwable is caught and logged, so a failed registration never propagates out of
            // this coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    settingsSync.registerPushToken(context)
                } catch (e: Throwable) {
                    Logger.e(e, "")
                }
            }
        }
    }

}
