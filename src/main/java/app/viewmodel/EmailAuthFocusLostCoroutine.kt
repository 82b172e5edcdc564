/*
 * Has the server check the code for the email; success clears the code error and the invalid flag,
 * and failure sets the flag and the server message, which may be null.
 */
package app.viewmodel


suspend fun JoinViewModel.emailAuthFocusLost(email: String, authCode: String) {
    val response = this.repository.emailCodeValidation(email, authCode)
    val success: Boolean = response.isSuccessful
    when (success) {
        true -> {
            this.authCodeError.value = ""
            this.authCodeInvalid.value = false
        }
        else -> {
            this.authCodeError.value = response.data?.message
            this.authCodeInvalid.value = true
        }
    }
}
