/*
 * Posts the reset request's success flag and its message, empty if absent, then clears isLoading;
 * assigning .value requires the main thread.
 */
package app.viewmodel


/** 비밀번호 재설정 요청 coroutine **/
suspend fun FindPasswordViewModel.passwordResetCoroutine(email: String) {
    val response = this@passwordResetCoroutine.repository.passwordChangeRequest(email)

    this@passwordResetCoroutine.passwordResult.value = Pair(response.isSuccessful, response.data?.message ?: "")

    this@passwordResetCoroutine.isLoading = false
}
