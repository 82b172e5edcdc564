/*
 * Turns push and notification calls on PushApi (group list, marking a push read, token
 * registration, per-type on/off, impression updates) into ApiResponseWrapper values instead of
 * thrown exceptions. Every method follows the same path: await the Retrofit response, raise an
 * HttpException for a non-2xx status, check the body's resultYn flag, then map either the body or
 * the caught exception onto a ResponseStatus. The methods keep no state between calls and need no
 * particular call order.
 */
package app.auth

import app.api.ApiResponseWrapper
import app.api.PushApi
import app.log.LogHelper
import app.notify.NotificationHelper
import app.util.ResultFlag
import com.google.gson.JsonParseException
import java.io.IOException
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.NotificationGroupListResponse
import kr.alreto.partners.api.response.PushResponse
import retrofit2.HttpException

/**
 * Each public method is a suspend function, so callers must invoke it from a coroutine; the
 * collaborators are passed in already built.
 */
class PushRepository constructor(
        val api: PushApi,
        val preferences: app.auth.PreferenceStore,
        val notificationSettingManager: NotificationHelper,
        val logHelper: LogHelper) {

    /**
     * 알림 그룹 리스트 불러오기
     */
    suspend fun getNotificationGroups(): ApiResponseWrapper<NotificationGroupListResponse> {
        // The status check and body inspection sit inside the same try, so any failure along the
        // way returns an error wrapper rather than propagating to the caller.
        return try {
            val response = api.getNotificationGroups()
            // Throwing here sends a non-2xx status into the catch, where it becomes HTTP_ERROR
            // with the exception attached, the same status a network failure gets.
            if (!response.isSuccessful) throw HttpException(response)
            val r: ApiResponseWrapper<NotificationGroupListResponse>
            val result = response.body()
            // A null body is not an ApiResponse, so an empty 2xx reply falls through to SUCCESS
            // with a null result; only a body whose resultYn is not a yes value counts as an API
            // failure.
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                // The body is kept on API_FAILURE_ERROR so callers can read the server's own
                // failure details; the error slot stays null because nothing was thrown.
                r = ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, result)
            } else {
                r = ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, result)
            }

            return r
        } catch (e: Throwable) {
            // IOException and HttpException share HTTP_ERROR, Gson parse failures become
            // PARSING_ERROR, and any other Throwable becomes OTHER_ERROR; every error wrapper
            // carries the exception and a null body.
            when(e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * Marks the push with this id as read on the server and wraps the outcome under the same
     * status rules as getNotificationGroups.
     */
    suspend fun read(id: Long): ApiResponseWrapper<PushResponse> {
        return try {
            val response = api.markPushRead(id)
            if (!response.isSuccessful) throw HttpException(response)
            val r: ApiResponseWrapper<PushResponse>
            val result = response.body()
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                r = ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, result)
            } else {
                r = ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, result)
            }

            return r
        } catch (e: Throwable) {
            when(e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * 갱신된 푸시 토큰을 전송합니다.
     */
    suspend fun updatePushToken(token: String, force: Boolean): ApiResponseWrapper<PushResponse> {
        return try {
            // The Boolean force is sent as the value ResultFlag.toYn produces, not as a raw
            // Boolean.
            val response = api.registerPushToken(token, ResultFlag.toYn(force))
            if (!response.isSuccessful) throw HttpException(response)
            val r: ApiResponseWrapper<PushResponse>
            val result = response.body()
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                r = ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, result)
            } else {
                r = ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, result)
            }

            return r
        } catch (e: Throwable) {
            when(e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * 푸시 on/off
     */
    suspend fun notificationOnOff(type: String, isChecked: Boolean): ApiResponseWrapper<PushResponse> {
        return try {
            // type is passed through unchecked, so an unknown type shows up only as a non-yes
            // resultYn or an HTTP error.
            val response = api.setNotificationOnOff(type, ResultFlag.toYn(isChecked))
            if (!response.isSuccessful) throw HttpException(response)
            val r: ApiResponseWrapper<PushResponse>
            val result = response.body()
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                r = ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, result)
            } else {
                r = ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, result)
            }

            return r
        } catch (e: Throwable) {
            when(e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
            }
        }
    }

    /**
     * Push impression을 업데이트한다.
     */
    suspend fun impressionInsertUpdate() : ApiResponseWrapper<PushResponse> {
        return try {
            // Takes no arguments; SUCCESS here means the call returned 2xx and the body was either
            // empty or had a yes resultYn.
            val response = api.updateImpressions()
            if (!response.isSuccessful) throw HttpException(response)
            val r: ApiResponseWrapper<PushResponse>
            val result = response.body()
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                r = ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, result)
            } else {
                r = ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, result)
            }

            return r
        } catch (e: Throwable) {
            when(e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
            }
        }
    }
}
