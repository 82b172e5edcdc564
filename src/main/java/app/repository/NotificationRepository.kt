package app.repository

import android.content.Context
import app.auth.FcmTokenErrorHandler
import app.auth.FcmTokenFailureListener
import app.auth.FcmTokenSuccessListener
import app.auth.PushRepository
import app.notify.NotificationHelper
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends this device's FCM token to the server, with whether notifications can reach the user.
 */
class NotificationRepository(
    private val notificationHelper: NotificationHelper,
    private val pushRepository: PushRepository
) {

    /**
     * A token FCM can't give arrives as "" and is sent anyway; an error before the request throws.
     */
    suspend fun registerPushToken(context: Context) {
        val token = suspendCancellableCoroutine<String> { continuation ->
            runCatching {
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(FcmTokenSuccessListener(continuation, pushRepository))
                    .addOnFailureListener(FcmTokenFailureListener(continuation))
            }.onFailure(FcmTokenErrorHandler(continuation))
        }
        pushRepository.updatePushToken(token, notificationHelper.notificationsEnabled())
    }
}
