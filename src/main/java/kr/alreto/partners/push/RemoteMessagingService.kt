/*
 * Handles Firebase Cloud Messaging data pushes and token refreshes. onMessageReceived reads twelve
 * fields from the data map and fills in an empty string, or -1 for the two numeric ones, when a
 * field is missing or unparsable. It drops the message if the map is empty or "no" is unusable.
 * Otherwise it passes every field to a one-time NotificationWorker job through WorkManager.
 * onNewToken saves the new token under "fcmToken" before it launches push-token registration, so
 * the save comes first.
 */
package kr.alreto.partners.push

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.auth.PreferenceStore
import app.repository.NotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.alreto.partners.workers.NotificationWorker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.orhanobut.logger.Logger

class RemoteMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use; onNewToken writes each refreshed token here.
     */
    private val tokenStore: PreferenceStore by inject()

    private val settingsSync: NotificationRepository by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushDataMap: Map<String, String> = remoteMessage.data
        Logger.d("push data: $pushDataMap")
        // A message with no data payload schedules no work at all.
        if (pushDataMap.isEmpty()) {
            Logger.d("push data is empty!")
            return
        }

        val description = pushDataMap["description"] ?: ""
        val imageUrl = pushDataMap["imageUrl"] ?: ""
        // A missing or non-numeric value becomes -1, for example "abc" gives -1, and the check
        // below then rejects the message.
        val no = pushDataMap["no"]?.toLongOrNull() ?: -1
        val requestKey = pushDataMap["requestKey"] ?: ""
        val title = pushDataMap["title"] ?: ""
        val deviceId = pushDataMap["deviceId"] ?: ""
        val landingUrl = pushDataMap["landingUrl"] ?: ""
        // landingId gets the same -1 default, but unlike "no" it does not stop the message.
        val landingId = pushDataMap["landingId"]?.toLongOrNull() ?: -1
        val publisher = pushDataMap["publisher"] ?: ""
        val appVersion = pushDataMap["appVersion"] ?: ""
        val notificationType = pushDataMap["notificationType"] ?: ""
        val platform = pushDataMap["platform"] ?: ""

        if (no == -1L) {
            Logger.d("push no == -1 return!")
            return
        }

        val context = this.applicationContext

        val workManager = WorkManager.getInstance(context)

        // The two Long values go into Data as longs and the rest as strings, so the worker must
        // read "no" and "landingId" as longs.
        val data: Data = Data.Builder()
            .putAll(
                mapOf(
                    "description" to description,
                    "imageUrl" to imageUrl,
                    "no" to no,
                    "requestKey" to requestKey,
                    "title" to title,
                    "deviceId" to deviceId,
                    "landingUrl" to landingUrl,
                    "landingId" to landingId,
                    "publisher" to publisher,
                    "appVersion" to appVersion,
                    "notificationType" to notificationType,
                    "platform" to platform,
                )
            ).build()

        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInputData(data)
                .build()
        // Each message enqueues its own unnamed job, so repeated pushes are not merged into one.
        workManager.enqueue(workRequest)
    }

    override fun onNewToken(newToken: String) {
        Logger.d("onNewToken: $newToken")
        tokenStore.putString(key = "fcmToken", value = newToken)
        // This scope is not tied to the service, so the coroutine outlives this call; any failure
        // is only logged and never rethrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                settingsSync.registerPushToken(applicationContext)
            } catch (ex: Throwable) {
                Logger.e(ex, "")
            }
        }
    }

}
