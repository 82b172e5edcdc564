package app.actions

import kr.alreto.partners.FindPasswordActivity.FindPasswordHandler

import kotlin.jvm.internal.Ref

class FinishFindPasswordAction(
        private val host: FindPasswordHandler,
        private val flag: Ref.ObjectRef<Any?>
) : () -> Unit {

    /**
     * Fails unless the captured value is a non-null Boolean.
     */
    override fun invoke() {
        // The captured value tells whether the screen should close
        if (flag.element as Boolean) {
            host.activity.finish()
        }
    }
}
