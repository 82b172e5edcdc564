package app.auth

/**
 * Unlike FcmTokenFailureListener, this forwards the error itself rather than an empty token.
 */
class FcmTokenErrorHandler(
    private val tokenHandler: m.a.h_2
): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        tokenHandler.p(error)
    }
}
