package app.auth

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.PushApi
import kr.alreto.partners.api.response.ApiResponse

class NotificationListDataSource(private val api: PushApi): PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        j.e.a.e.b("[Paging] getRefreshKey")
        // Refresh always restarts from key 0, whatever the scroll position.
        return 0

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
        try {
            val nextPageIndex = params.key ?: 0
            val response = api.getNotificationList(nextPageIndex, 20)
            val responseSize = response.b?.list?.size ?: 0
            j.e.a.e.b("[Paging] load nextPageIndex: $nextPageIndex, responseSize: $responseSize")
            // Impressions are updated only when response.a() is true, and their result is
            // discarded.
            if (response.a()) {
                try {
                    val impressionBody = api.updateImpressions().b
                    if (impressionBody is ApiResponse) {
                        impressionBody.resultYn.isYes()
                    }
                } catch (e: Throwable) {
                    // a failed impression update does not fail the page load
                }
            }
            // Keys are item offsets, not page numbers. For example, key 0 with 20 items gives next
            // key 20. An empty page ends paging.
            LoadResult.Page(data = response.b?.list ?: listOf(), prevKey = null, nextKey = when (responseSize) {
                0 -> null
                else -> nextPageIndex + responseSize
            })

        } catch (e: Throwable) {
            j.e.a.e.c(e, "[Paging] ${e.message}")
            LoadResult.Error(e)
        }
}
