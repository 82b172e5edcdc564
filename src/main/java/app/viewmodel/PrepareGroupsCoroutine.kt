/*
 * Loads notification groups into the given LiveData; if the response data or its list is null, the
 * LiveData keeps its previous value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.alreto.partners.api.response.NotificationGroupResponse
import kr.alreto.partners.viewmodels.NotificationSettingViewModel

suspend fun NotificationSettingViewModel.prepareGroupsCoroutine(groupsLiveData: MutableLiveData<List<NotificationGroupResponse>?>) {

  val response = repository.getNotificationGroups()

  response.data?.let {

    it.list?.let { groupsLiveData.value = it }
  }
}
