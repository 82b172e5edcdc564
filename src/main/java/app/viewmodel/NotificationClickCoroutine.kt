/*
 * Handles a tap on a notification: logs a click event with its type, marks it read only if unread,
 * navigates to its landing url, then clears isProcessingItem.
 */
package app.viewmodel

import app.tracking.AnalyticsEvent
import app.web.NavigateTo
import app.web.NavigationType
import kr.alreto.partners.api.response.NotificationResponse
import kr.alreto.partners.viewmodels.NotificationListViewModel

suspend fun NotificationListViewModel.ItemClickListener.notificationClickCoroutine(
  item: NotificationResponse) {

  val event = AnalyticsEvent.NOTIFICATION_CLICK
  viewModel.repository.logHelper.insert(
    event.buildParams("notificationType" to item.notificationType))

  if (!item.isRead)
    viewModel.repository.read(item.no)

  val landingUrl = item.landingUrl
  viewModel.navigate(
    NavigateTo(
      landingUrl,
      null,
      type = NavigationType.MAIN))

  // Cleared only after the log, read and navigate calls have returned.
  viewModel.isProcessingItem = false
}
