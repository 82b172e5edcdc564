/*
 * Feeds notifications to Paging, keyed by item offset: each load fetches from the key, then
 * requests an impression update without letting it affect the page.
 */
package app.auth

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.PushApi
import kr.alreto.partners.api.response.ApiResponse
import kr.alreto.partners.api.response.NotificationResponse
import com.orhanobut.logger.Logger
import app.util.ResultFlag

class NotificationListDataSource(private val api: PushApi): PagingSource<Int, NotificationResponse>() {
    override fun getRefreshKey(state: PagingState<Int, NotificationResponse>): Int? {
        Logger.d("[Paging] getRefreshKey")
        // Refresh always restarts from offset 0, whatever the current scroll position.
        return 0

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationResponse> =
        try {
            // The first load has no key and starts at 0.
            val nextPageIndex = params.key ?: 0
            val response = api.getNotificationList(nextPageIndex, 20)
            val responseSize = response.body()?.list?.size ?: 0
            Logger.d("[Paging] load nextPageIndex: $nextPageIndex, responseSize: $responseSize")
            // Impressions are updated only when response.isSuccessful is true, and their result is
            // discarded.
            if (response.isSuccessful) {
                try {
                    val impressionBody = api.updateImpressions().body()
                    if (impressionBody is ApiResponse) {
                        ResultFlag.isYes(impressionBody.resultYn)
                    }
                } catch (e: Throwable) {
                    // a failed impression update does not fail the page load
                }
            }
            // Next key advances by items received: key 0 with 20 items gives 20; an empty list
            // gives null, ending paging; prevKey null disables backward loading.
            LoadResult.Page(data = response.body()?.list ?: listOf(), prevKey = null, nextKey = when (responseSize) {
                0 -> null
                else -> nextPageIndex + responseSize
            })

        } catch (e: Throwable) {
            // Only failures from the list fetch arrive here; impression errors are caught above.
            Logger.e(e, "[Paging] ${e.message}")
            LoadResult.Error(e)
        }
}
