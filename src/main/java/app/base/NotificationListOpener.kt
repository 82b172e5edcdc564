/*
 * Records the notification button click through the activity's analytics tracker, then starts the
 * notification list for a result with request code 1002, which BaseActivity's own onActivityResult
 * ignores.
 */
package app.base

import android.content.Intent
import app.tracking.AnalyticsEvent
import kr.alreto.partners.NotificationListActivity

class NotificationListOpener(
    private val activity: BaseActivity<*, *>
) : () -> Unit {

    override fun invoke() {
        activity.analyticsTracker.insert(AnalyticsEvent.NOTIFICATION_BUTTON_CLICK.buildParams())
        activity.startActivityForResult(
            Intent(
                activity,
                NotificationListActivity::class.java
            ),
            1002
        )
    }
}
