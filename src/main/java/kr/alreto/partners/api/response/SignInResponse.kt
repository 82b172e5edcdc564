/*
 * Holds the sign-in response's optional message and its result flag, as an ApiResponse.
 */
package kr.alreto.partners.api.response

data class SignInResponse(
    val message: String?,
    override val resultYn: String
) : ApiResponse
