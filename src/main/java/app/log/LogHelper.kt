/*
 * Sends log parameters to the log API on an IO coroutine and sorts the outcome into an
 * ApiResponseWrapper, which is only written to the debug log and not returned. Each call to insert
 * starts its own coroutine in a new scope that nothing holds, so the call returns at once and no
 * caller can await or cancel the request.
 */
package app.log

import app.api.ApiResponseWrapper
import app.api.LogApi
import app.util.ResultFlag
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.alreto.partners.api.response.ApiResponse
import retrofit2.HttpException
import com.orhanobut.logger.Logger

class LogHelper(private val logApi: LogApi) {
    val seenIds = hashSetOf<Long>()

    fun insert(params: Map<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            Logger.d("params: $params")
            val response = try {
                // A null body is not an ApiResponse, so it falls through to the success branch.
                val body = logApi.insertLog(params).body()
                // A body whose result flag is not set counts as an API failure
                if (body is ApiResponse && !ResultFlag.isYes(body.resultYn)) {
                    ApiResponseWrapper(false, null, ApiResponseWrapper.ResponseStatus.API_FAILURE_ERROR, body)
                } else {
                    ApiResponseWrapper(true, null, ApiResponseWrapper.ResponseStatus.SUCCESS, body)
                }
            } catch (throwable: Throwable) {
                // Because every Throwable is caught, a coroutine cancellation is not an
                // IOException or HttpException and is reported as OTHER_ERROR.
                when (throwable) {
                    is IOException, is HttpException ->
                        ApiResponseWrapper(false, throwable, ApiResponseWrapper.ResponseStatus.HTTP_ERROR, null)
                    is JsonParseException ->
                        ApiResponseWrapper(false, throwable, ApiResponseWrapper.ResponseStatus.PARSING_ERROR, null)
                    else ->
                        ApiResponseWrapper(false, throwable, ApiResponseWrapper.ResponseStatus.OTHER_ERROR, null)
                }
            }

            // Failures end here as a log line; the caller never learns of them.
            Logger.d("response: $response")
        }
    }
}
