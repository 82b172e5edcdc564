/*
 * When invoked, sets the host activity's result to OK before finishing it, so the launching screen
 * receives that result.
 */
package app.actions

import android.app.Activity

import kr.alreto.partners.JoinActivity.JoinResultHost

class FinishJoinAction(
        private val host: JoinResultHost,
        text: String
) : () -> Unit {

    override fun invoke() {
        host.activity.setResult(Activity.RESULT_OK)
        host.activity.finish()
    }

}
