package app.auth

import app.api.ApiResponseWrapper
import app.api.MemberApi
import com.google.gson.JsonParseException
import java.io.IOException
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.LoginResponse
import retrofit2.HttpException
import app.util.ResultFlag

class LoginRepository(private val api:  MemberApi,
                      private val preferences: PreferenceStore) {

    /**
     * A body that is an ApiResponse whose resultYn is not yes counts as an API failure even though
     * the call returned. A non-2xx answer is an HTTP_ERROR; any other body, including null, counts
     * as success.
     */
    suspend fun login(id: String, password: String): ApiResponseWrapper<Any?> {
        return try {
            val response = api.login(id, password)
            if (!response.isSuccessful) throw HttpException(response)

            val body = response.body()
            if (body is ApiResponse && !ResultFlag.isYes(body.resultYn)) {
                ApiResponseWrapper<Any?>(false, status = ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, data = body)

            } else {
                ApiResponseWrapper<Any?>(true, status = ApiResponseWrapper.ResponseStatus.SUCCESS, data = body)
            }

        } catch (e: Throwable) {
            when {
                // IO and HTTP errors map to HTTP_ERROR, JSON errors to PARSING_ERROR, and anything
                // else to OTHER_ERROR.
                e is IOException || e is HttpException -> ApiResponseWrapper<Any?>(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR)
                e is JsonParseException -> ApiResponseWrapper<Any?>(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR)
                else -> ApiResponseWrapper<Any?>(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR)
            }
        }.apply {
            // A successful body is cast to LoginResponse. A null body or a null token leaves the
            // stored token unchanged.
            if (isSuccessful) {
                (data as LoginResponse?)?.token?.also { preferences.putString("appToken", it) }
            }
        }
    }
}
