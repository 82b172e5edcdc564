/*
 * Wraps the member API calls of the join flow: requesting an email code, checking an email and its
 * code, and signing up. Each method makes one call and turns the reply into an ApiResponseWrapper.
 * A non-2xx reply or network error becomes HTTP_ERROR, bad JSON becomes PARSING_ERROR, a body
 * whose resultYn is not yes becomes API_FAILURE_ERROR, and anything else becomes SUCCESS. No
 * method throws, and none keeps state between calls. JoinPathListCoroutine also uses the api field
 * directly.
 */
package app.auth

import app.api.ApiResponseWrapper
import app.api.ApiResponseWrapper.ResponseStatus
import app.api.MemberApi
import app.tracking.UserType
import app.util.ResultFlag
import com.google.gson.JsonParseException
import java.io.IOException
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.SignInResponse
import retrofit2.HttpException

/**
 * api is public; JoinPathListCoroutine reaches the join path endpoint through it instead of
 * through a method here.
 */
class JoinRepository (val api : MemberApi) {

    /**
     * Sends the email together with the code the user entered; the server's resultYn decides
     * between SUCCESS and API_FAILURE_ERROR.
     */
    suspend fun emailCodeValidation(
        email: String,
        emailValidationCode: String
    ): ApiResponseWrapper<SignInResponse> {
        return try {
            val response = api.validateEmailCode(email, emailValidationCode)
            // For example, a 500 reply is thrown here and caught below as HTTP_ERROR, so its body
            // is never checked for resultYn.
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            // Same widening as in the other calls, so the is-check below compiles.
            val result: Any? = body
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            // Every failure carries the throwable and a null body; only API_FAILURE_ERROR keeps
            // the body.
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
    }


    /**
     * Asks the server about the email alone; the body's fields other than resultYn are passed
     * through untouched as the wrapper's data.
     */
    suspend fun emailValidation(
        email: String
    ): ApiResponseWrapper<SignInResponse> {
        return try {
            val response = api.validateEmail(email)
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            val result: Any? = body
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * Asks the server to send a validation code to the email address.
     */
    suspend fun emailValidationCodeRequest(
        email: String
    ): ApiResponseWrapper<String> {
        return try {
            val response = api.requestEmailValidation(email)
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            val result: Any? = body
            // The body is typed String, so it can never be an ApiResponse; any 2xx reply therefore
            // becomes SUCCESS.
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * The fields are passed through unchanged; nothing here validates them.
     */
    suspend fun signIn(
        email : String,
        authCode: String,
        name: String,
        password: String,
        userType: UserType,
        phone: String,
        birth: String,
        companyName: String,
        registrationNo: String,
        joinPath: String
    ): ApiResponseWrapper<SignInResponse> {
        return try {
            // The arguments are positional, so their order must match MemberApi.signUp; swapping
            // two String fields would still compile. userType is the only argument converted, and
            // it is sent as its code.
            val response = api.signUp(
                email,
                authCode,
                name,
                password,
                userType.code,
                phone,
                birth,
                companyName,
                registrationNo,
                joinPath
            )
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            val result: Any? = body
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            // The same mapping as in the other calls: a failed signUp yields a null body in every
            // case except API_FAILURE_ERROR.
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
    }
}
