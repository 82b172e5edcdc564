/*
 * Passes an optional PagingData of notifications to the RecyclerView's adapter from a coroutine.
 * collectNotifications acts only when the adapter is a NotificationListAdapter and the data is
 * non-null; otherwise it returns without effect.
 */
package app.binding

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapter.notification.NotificationListAdapter
import app.web.LoadStateListener
import app.web.ListCountListener
import app.web.ValueReceiver
import kr.alreto.partners.api.response.NotificationResponse

/**
 * 데이터 로딩
 */
internal class NotificationListSuspend(
	private val recyclerView: RecyclerView,
	private val refreshLayout: RecyclerView,
	private val itemClickListener: ValueReceiver<NotificationResponse>,
	private val loadStateListener: LoadStateListener,
	private val clickListener: ValueReceiver<NotificationResponse>,
	private val emptyStateListener: ListCountListener,
	private val pagingData: PagingData<NotificationResponse>?,
) {

	/**
	 * 어댑터에 페이징 데이터를 전달한다
	 */
	suspend fun collectNotifications() {
		(recyclerView.adapter as? NotificationListAdapter)?.apply {
			// submitData suspends, which is why collectNotifications is itself a suspend function.
			if (pagingData != null) submitData(pagingData)
		}
	}
}
