/*
 * Logs in through the repository, publishes success paired with the redirect url (empty when
 * absent), sets errorMessage only on failure, then clears isLoading.
 */
package app.viewmodel

import kr.alreto.partners.api.response.LoginResponse

suspend fun LoginViewModel.loginCoroutine(id: String, password: String, keepLogin: Boolean) {

  val response =
    repository.login(id, password)

  loginResult.value = response.isSuccessful to (
      (response.data as LoginResponse?)?.redirectUrl ?: "")

  if (!response.isSuccessful)
    errorMessage.value =
      (response.data as LoginResponse?)?.message ?: ""

  isLoading = false
}
