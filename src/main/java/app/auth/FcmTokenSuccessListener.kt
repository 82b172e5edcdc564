package app.auth

import com.google.android.gms.tasks.OnSuccessListener

class FcmTokenSuccessListener<TResult>(
    private val tokenHandler: m.a.h_2,
    private val component: AppComponent
): OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        // The cast assumes the task result is a String. Any other type throws here.
        var token = result as String

        // store the new token locally, then hand it to the waiting caller
        component.preferences.putString("fcmToken", token)
        tokenHandler.j(token)
    }
}
