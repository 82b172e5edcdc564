package app.binding.adapter.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationListBindingImpl
import app.databinding.NotificationListItemBinding
import app.web.LoadStateListener
import app.web.ListCountListener
import app.web.ValueReceiver
import com.orhanobut.logger.Logger
import kr.alreto.partners.api.response.NotificationResponse

/**
 * 데이터 로딩
 */
internal class NotificationListAdapter(private val itemClickListener: ValueReceiver<NotificationResponse>)
	: PagingDataAdapter<NotificationResponse, NotificationListAdapter.NotificationViewHolder>(DiffCallback()) {
	/** 데이터 상태가 바뀌면 외부에 알려주기 위한 리스너 */
	var adapterListener: LoadStateListener? = null

	/** 아이템이 바인딩될 때 외부에 알려주기 위한 콜백 */
	var clickListener: ValueReceiver<NotificationResponse>? = null

	/** 로딩 데이터 카운트를 확인한다. */
	var emptyStateListener: ListCountListener? = null

	@JvmField var refreshing: Boolean = false

	init {
		// 로딩 상태가 바뀔 때
		addLoadStateListener {
			// The casts below throw if a listener is not the binding's own listener type.
			adapterListener?.let { listener ->
				listener as NotificationListBindingImpl.LoadStateChangeListener
				listener.value.apply {
					// Compared before loadState is overwritten below. isRefreshing turns true only
					// on a Loading to NotLoading change, meaning a finished refresh.
					if (loadState != it.refresh) {
						isRefreshing.value = loadState is LoadState.Loading && it.refresh is LoadState.NotLoading
					}
					loadState = it.refresh
					// Any state other than Loading, whether done or error, stops the refresh
					// indicator.
					if (loadState != LoadState.Loading) {
						setProgressVisible(false)
					}
				}
			}

			emptyStateListener?.let { listener ->
				listener as NotificationListBindingImpl.ListCountChangeListener
				// itemCount counts only loaded items, so it is also zero before the first page
				// arrives.
				val count = itemCount
				Logger.d("count: $count")
				listener.value.isLoading.value = count == 0
			}
		}
	}

	// 아이템 보여주기 위한 ViewHolder
	internal class NotificationViewHolder(val binding: NotificationListItemBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * ViewHolder를 생성해서 반환한다
	 *
	 * @param parent ViewGroup
	 * @param viewType Int
	 *
	 * @return RecyclerView.ViewHolder
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder = NotificationViewHolder(
		NotificationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	)

	/**
	 * 바인딩 이벤트
	 *
	 * @param holder RecyclerView.ViewHolder
	 * @param position Int
	 */
	override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
		getItem(position)?.also {
			holder.binding.apply {
				setItemClickListener(itemClickListener)
				setNotification(it)
				executePendingBindings()
			}

			// Runs on every bind, so a rebound recycled row reports its item again.
			clickListener?.apply { onValue(it) }
		}
	}

	/**
	 * 데이터가 변경되었는지 확인한다
	 */
	class DiffCallback: DiffUtil.ItemCallback<NotificationResponse>() {

		override fun areContentsTheSame(oldItem: NotificationResponse, newItem: NotificationResponse): Boolean
			= oldItem == newItem

		override fun areItemsTheSame(oldItem: NotificationResponse, newItem: NotificationResponse)
			= oldItem.no == newItem.no
	}
}
