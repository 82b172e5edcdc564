/*
 * Flips a notification group's push setting on the server and, on success, replaces that group in
 * groups with an updated copy; isProcessingItem is cleared either way.
 */
package app.viewmodel

import app.util.ResultFlag
import kr.alreto.partners.api.response.NotificationGroupResponse
import kr.alreto.partners.viewmodels.NotificationSettingViewModel

suspend fun NotificationSettingViewModel.ItemClickListener.notificationToggleCoroutine(item: NotificationGroupResponse) {

  val newPushYn = !item.isChecked

  viewModel.repository.notificationOnOff(item.notificationGroup, newPushYn)
      .apply {
        if (this.isSuccessful) {

          // A new list is built so groups gets a different instance; a group not found leaves
          // groups untouched.
          val group =
            ArrayList(viewModel.groups.value ?: emptyList())

          val index =
            (item.deepCopy().apply {
              pushYn = ResultFlag.toYn(newPushYn)
            }).run {
              val i = group.indexOfFirst { it.notificationGroup == notificationGroup }

              if (i != -1)
                group[i] = this

              i
            }

          if (index != -1) {
            viewModel.groups.value = group
          }

        }
      }

  viewModel.isProcessingItem = false
}
