/*
 * Shows NotificationGroupResponse items in a RecyclerView through ListAdapter, which compares each
 * submitted list against the old one with DiffCallback. Each row inflates NotificationItemBinding,
 * and binding hands the row the current itemClickListener and its item. Set itemClickListener
 * before rows are bound, because only rows bound afterwards receive the new value.
 */
package app.binding.adapter.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding
import app.web.ValueReceiver
import kr.alreto.partners.api.response.NotificationGroupResponse

internal class NotificationSettingAdapter: ListAdapter<NotificationGroupResponse, NotificationSettingAdapter.SettingViewHolder>(DiffCallback()) {
	/**
	 * Read at bind time, so a null value passes a null callback to the row.
	 */
	var itemClickListener: ValueReceiver<NotificationGroupResponse>? = null

	// 아이템 보여주기 위한 ViewHolder
	internal class SettingViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * ViewHolder를 생성해서 반환한다
	 *
	 * @param parent ViewGroup
	 * @param viewType Int
	 *
	 * @return RecyclerView.ViewHolder
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder = SettingViewHolder(
		NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	)

	/**
	 * 바인딩 이벤트
	 *
	 * @param holder RecyclerView.ViewHolder
	 * @param position Int
	 */
	override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
		currentList[position]?.also {
			holder.binding.apply {
				setCallback(itemClickListener)
				setItem(it)
				// Applies the bindings now, so a recycled row does not briefly show its previous
				// item.
				executePendingBindings()
			}
		}
	}

	/**
	 * 데이터가 변경되었는지 확인한다
	 */
	class DiffCallback: DiffUtil.ItemCallback<NotificationGroupResponse>() {

		override fun areContentsTheSame(oldItem: NotificationGroupResponse, newItem: NotificationGroupResponse): Boolean
			= oldItem == newItem

		/**
		 * Rows are matched by notificationGroup, and areContentsTheSame uses equals to decide
		 * whether a matched row is rebound.
		 */
		override fun areItemsTheSame(oldItem: NotificationGroupResponse, newItem: NotificationGroupResponse)
			= oldItem.notificationGroup == newItem.notificationGroup
	}
}
