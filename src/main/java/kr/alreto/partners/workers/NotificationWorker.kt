/*
 * Turns push data passed as WorkManager input into a posted system notification. It rebuilds a
 * PushMessage, logs a receive event, and prepares an intent that opens MainActivity with the
 * message attached. It then loads a large icon synchronously with Glide, builds the notification,
 * creates the channel if it is missing, and posts it. The work always reports success once it
 * reaches the end.
 */
package kr.alreto.partners.workers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.log.LogHelper
import app.push.PushMessage
import app.tracking.AnalyticsEvent
import app.notify.NotificationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.random.Random
import kr.alreto.partners.MainActivity
import kr.alreto.partners.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Both dependencies are resolved only when .value is first read in doWork.
     */
    private val analyticsLazy = inject<LogHelper>()
    private val channelHelperLazy = inject<NotificationHelper>()

    companion object {
        // Used for both the builder and the channel lookup, so the two stay on the same channel.
        const val CHANNEL_ID = "NEWSPIC_PARTNERS"
        const val CHANNEL_NAME = "알림"
        const val CHANNEL_DESCRIPTION = "샘플 앱 알림"
    }

    override suspend fun doWork(): Result {
        // Missing string keys become empty strings, and missing long keys become -1.
        val pushMessage =
            PushMessage(
                description = inputData.getString("description") ?: "",
                imageUrl = inputData.getString("imageUrl") ?: "",
                no = inputData.getLong("no", -1),
                requestKey = inputData.getString("requestKey") ?: "",
                title = inputData.getString("title") ?: "",
                deviceId = inputData.getString("deviceId") ?: "",
                landingUrl = inputData.getString("landingUrl") ?: "",
                landingId = inputData.getLong("landingId", -1),
                publisher = inputData.getString("publisher") ?: "",
                appVersion = inputData.getString("appVersion") ?: "",
                notificationType = inputData.getString("notificationType") ?: "",
                platform = inputData.getString("platform") ?: "",
            )

        val analytics = analyticsLazy.value
        analytics.insert(
            AnalyticsEvent.PUSH_RECEIVE.buildParams(
                "notificationType" to pushMessage.notificationType,
                "landingId" to "${pushMessage.landingId}",
            ),
        )

        val intent =
            Intent(appContext, MainActivity::class.java).apply {
                // PushMessage must be Parcelable or Serializable for this extra.
                putExtra("push", pushMessage)
            }

        // The same id is used as the PendingIntent request code, so each notification gets its own
        // PendingIntent instead of overwriting another's extras.
        val notificationId = Random(System.currentTimeMillis()).nextInt()

        // 이미지 로딩에 실패하면 큰 아이콘 없이 알림을 표시
        val imageLoading =
            runCatching {
                // Caching is off, and an empty imageUrl falls back to the launcher drawable.
                val target = Glide
                    .with(appContext.applicationContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(
                        if (pushMessage.imageUrl.isNotEmpty()) pushMessage.imageUrl else R.drawable.ic_launcher,
                    ).submit()
                // Blocks the worker's thread until the bitmap is ready; any exception is captured
                // by runCatching.
                target.get()
            }

        val pendingIntent =
            PendingIntent.getActivity(
                appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )

        val builder =
            NotificationCompat.Builder(appContext, CHANNEL_ID)
                .apply {
                    setSmallIcon(R.drawable.ico_notification_newspic_96)
                    setAutoCancel(true)
                    setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    setContentTitle(pushMessage.title)
                    setContentText(pushMessage.description)
                    setContentIntent(pendingIntent)
                    // Priority only matters before Android O; from O onwards the channel's
                    // importance decides.
                    priority = NotificationCompat.PRIORITY_HIGH

                    // Shows the full description when the notification is expanded.
                    NotificationCompat.BigTextStyle().let { style ->
                        style.setBigContentTitle(pushMessage.title)
                        style.bigText(pushMessage.description)
                        setStyle(style)
                    }
                    // If loading failed, the notification is posted without a large icon.
                    imageLoading.getOrNull()?.let { bitmap ->
                        setLargeIcon(bitmap)
                    }
                }
        val notificationHelper = channelHelperLazy.value
        // The channel is created only once; later runs find it and skip creation.
        if (notificationHelper.manager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationHelper.createChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                CHANNEL_DESCRIPTION,
            )
        }

        val notificationManager = NotificationManagerCompat.from(appContext)
        notificationManager.notify(notificationId, builder.build())

        return Result.success()
    }
}
