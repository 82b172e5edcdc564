package app.actions

import kr.alreto.partners.FindPasswordActivity.FindPasswordHandler

import l.f

class FinishFindPasswordAction(
        private val host: FindPasswordHandler,
        private val flag: f
) : () -> Unit {

    /**
     * Fails unless the captured value is a non-null Boolean.
     */
    override fun invoke() {
        // The captured value tells whether the screen should close
        if (flag.n as Boolean) {
            host.activity.finish()
        }
    }
}
