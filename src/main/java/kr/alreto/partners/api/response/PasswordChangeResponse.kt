/*
 * Password change result: a result flag and an optional, nullable message.
 */
package kr.alreto.partners.api.response

data class PasswordChangeResponse(
    val message: String?,
    override val resultYn: String
): ApiResponse
