/*
 * Asks the member API to start a password change for an email address and turns every outcome,
 * including thrown errors, into an ApiResponseWrapper, so callers never have to catch an
 * exception.
 */
package app.auth

import app.api.ApiResponseWrapper
import app.api.ApiResponseWrapper.ResponseStatus
import app.api.MemberApi
import app.util.ResultFlag
import com.google.gson.JsonParseException
import java.io.IOException
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.PasswordChangeResponse
import retrofit2.HttpException

class FindPasswordRepository (val api : MemberApi) {
    suspend fun passwordChangeRequest(email : String) : ApiResponseWrapper<PasswordChangeResponse> {
        return try {
            val response = api.requestPasswordChange(
                email
            )
            // Throwing here sends a non-2xx reply into this method's own catch, where it becomes
            // HTTP_ERROR with the exception attached.
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            // Widening to Any? lets the ApiResponse check compile whatever the body type is.
            val result: Any? = body
            // A body whose resultYn is not set counts as an API failure
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            // Only the first branch that matches applies; an unlisted exception, such as a
            // NullPointerException, becomes OTHER_ERROR.
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
    }
}
