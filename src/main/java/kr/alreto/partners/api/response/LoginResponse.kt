/*
 * Login result: flag, optional message, token and redirect URL strings.
 */
package kr.alreto.partners.api.response

data class LoginResponse(
    val message: String?,
    override val resultYn: String,
    val token: String,
    val redirectUrl: String
): ApiResponse
