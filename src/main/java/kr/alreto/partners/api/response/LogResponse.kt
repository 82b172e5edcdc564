/*
 * Response carrying a result flag plus an optional, nullable message.
 */
package kr.alreto.partners.api.response

data class LogResponse(
    val message: String?,
    override val resultYn: String
) : ApiResponse
