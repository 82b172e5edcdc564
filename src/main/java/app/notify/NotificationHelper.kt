/*
 * Registers a high-importance notification channel that uses the system default sound and has no
 * lights or vibration, and reports whether notifications can reach the user. Both methods use the
 * single NotificationManagerCompat built from the context. The enabled check looks up a channel by
 * a fixed id, so that channel only matters once something has created it under that id.
 */
package app.notify

import android.app.Notification
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

class NotificationHelper(context: Context) {

    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun createChannel(channelId: String, name: String, description: String) {
        val sound: Uri? = Settings.System.DEFAULT_NOTIFICATION_URI
        // AUDIO_ATTRIBUTES_DEFAULT exists only from API 21, so older devices pass null attributes
        // along with the default sound.
        val audioAttributes: AudioAttributes? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            } else {
                null
            }

        // Channels only exist from API 26; the compat manager skips creation below that
        val channel: NotificationChannelCompat =
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(name)
                .setDescription(description)
                .setShowBadge(true)
                .setSound(sound, audioAttributes)
                .setLightsEnabled(false)
                .setLightColor(0)
                .setVibrationPattern(null)
                .setVibrationEnabled(false)
                .build()

        manager.createNotificationChannel(channel)
    }

    fun notificationsEnabled(): Boolean {
        var result: Boolean = manager.areNotificationsEnabled() // 모든 채널의 알림 허용 여부

        if (result) { // PARTNERS 채널 알림 허용 여부 추가 확인
            // If no channel is found under this id, the result stays at the app-level answer; only
            // a found channel set to IMPORTANCE_NONE turns it false.
            val ch: NotificationChannelCompat? = manager.getNotificationChannelCompat("NEWSPIC_PARTNERS")

            if (ch != null) {
                val allowed: Boolean = ch.importance != NotificationManagerCompat.IMPORTANCE_NONE // 사용자가 알림을 '허용' 하고 있다면
                result = result && allowed
            }
        }
        return result
    }
}
