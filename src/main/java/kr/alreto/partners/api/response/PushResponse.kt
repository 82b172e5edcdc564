/*
 * Push result carrying a result flag and an optional, nullable message.
 */
package kr.alreto.partners.api.response

data class PushResponse(
    val message: String?,
    override val resultYn: String
) : ApiResponse
