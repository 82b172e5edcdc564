package app.auth

import com.google.android.gms.tasks.OnFailureListener

class FcmTokenFailureListener(
    private val tokenHandler: m.a.h_2
): OnFailureListener {
    /**
     * The exception is logged and swallowed, so the caller never receives it.
     */
    override fun onFailure(e: Exception) {
        // on failure the waiting caller gets an empty token
        j.e.a.e.c(e, "FCM token failure")
        tokenHandler.j("")
    }

}
