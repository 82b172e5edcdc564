package app.auth

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FcmTokenSuccessListener<TResult>(
    private val tokenHandler: CancellableContinuation<String>,
    private val component: PushRepository
): OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        // The cast assumes the task result is a String. Any other type throws here.
        var token = result as String

        // store the new token locally, then hand it to the waiting caller
        component.preferences.putString("fcmToken", token)
        tokenHandler.resume(token)
    }
}
