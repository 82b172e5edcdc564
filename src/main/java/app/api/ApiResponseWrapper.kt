/*
 * Carries one API call's outcome: a success flag, an optional exception, an optional payload, and
 * a status naming the result kind.
 */
package app.api

data class ApiResponseWrapper<out T>(
        val isSuccessful: Boolean,
        val exception: Throwable? = null,
        val status: ResponseStatus,
        val data: T? = null
) {
    companion object {

    }

    enum class ResponseStatus {
        HTTP_ERROR,
        PARSING_ERROR,
        EMPTY_RESPONSE_ERROR,
        API_FAILURE_ERROR,
        OTHER_ERROR,
        SUCCESS
    }
}
