/*
 * Logs a notification impression at most once per notification number, using the log helper's
 * seenIds collection as the record of numbers already logged.
 */
package app.viewmodel

import app.tracking.AnalyticsEvent
import kr.alreto.partners.api.response.NotificationResponse
import kr.alreto.partners.viewmodels.NotificationListViewModel
import com.orhanobut.logger.Logger.e

suspend fun NotificationListViewModel.ItemBindListener.notificationImpressionCoroutine(item: NotificationResponse) {

  val no = item.no
  val event = AnalyticsEvent.NOTIFICATION_IMPRESSION
  val type = item.notificationType

  when {
    // A repeat bind of the same item only prints a log line.
    viewModel.repository.logHelper.seenIds.contains(no) -> e("already logged : $no")
    else -> {
      viewModel.repository.logHelper.seenIds.add(no)
      viewModel.repository.logHelper.insert(
        event.buildParams(
          "notificationType" to type))
    }
  }

}
