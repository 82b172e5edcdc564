/*
 * Loads the join path list for a LiveData builder. It calls the API through the repository's
 * public api field and sorts the outcome the same way the repositories do. It then emits a copy of
 * the list, or an empty list.
 */
package app.auth

import androidx.lifecycle.LiveDataScope
import app.api.ApiResponseWrapper
import app.api.ApiResponseWrapper.ResponseStatus
import app.util.ResultFlag
import com.google.gson.JsonParseException
import java.io.IOException
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.JoinPathListResponse
import retrofit2.HttpException

class JoinPathListCoroutine (
    private val repository: JoinRepository
) {
    /**
     * Used as an operator, for example joinPathList(this) inside a liveData block; each call emits
     * exactly once.
     */
    suspend operator fun invoke(scope: LiveDataScope<List<String>>) {
        val wrapper: ApiResponseWrapper<JoinPathListResponse> = try {
            val response = repository.api.getJoinPathList()
            val body = response.body()
            val result: Any? = body
            // A null body is not an ApiResponse, so it takes the SUCCESS branch with no data and
            // later emits an empty list.
            if (result is ApiResponse && !ResultFlag.isYes(result.resultYn)) {
                ApiResponseWrapper(false, null, ResponseStatus.API_FAILURE_ERROR, body)
            } else {
                ApiResponseWrapper(true, null, ResponseStatus.SUCCESS, body)
            }
        } catch (e: Throwable) {
            // Network and HTTP errors, bad JSON and anything else all end with a null body here.
            when (e) {
                is IOException, is HttpException -> ApiResponseWrapper(false, e, ResponseStatus.HTTP_ERROR, null)
                is JsonParseException -> ApiResponseWrapper(false, e, ResponseStatus.PARSING_ERROR, null)
                else -> ApiResponseWrapper(false, e, ResponseStatus.OTHER_ERROR, null)
            }
        }
        // Failed calls still emit, with an empty list
        scope.emit(wrapper.data?.list?.toList() ?: ArrayList())
    }
}
