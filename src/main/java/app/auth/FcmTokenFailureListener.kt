package app.auth

import com.google.android.gms.tasks.OnFailureListener
import com.orhanobut.logger.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FcmTokenFailureListener(
    private val tokenHandler: CancellableContinuation<String>
): OnFailureListener {
    /**
     * The exception is logged and swallowed, so the caller never receives it.
     */
    override fun onFailure(e: Exception) {
        // on failure the waiting caller gets an empty token
        Logger.e(e, "FCM token failure")
        tokenHandler.resume("")
    }

}
