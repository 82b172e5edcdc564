/*
 * Resumes a suspended String-returning continuation with the given error, so the waiting coroutine
 * throws it.
 */
package app.auth

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FcmTokenErrorHandler(
    private val tokenHandler: CancellableContinuation<String>
): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        tokenHandler.resumeWithException(error)
    }
}
