/*
 * When invoked, finishes the host's activity only if shouldClose was true; otherwise it does
 * nothing.
 */
package app.actions

import kr.alreto.partners.FindPasswordActivity.FindPasswordHandler

class FinishFindPasswordAction(
        private val host: FindPasswordHandler,
        private val shouldClose: Boolean
) : () -> Unit {

    override fun invoke() {
        if (shouldClose) {
            host.activity.finish()
        }
    }
}
