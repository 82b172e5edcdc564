/*
 * Takes a UserType but ignores it, calling onChange when a listener is set.
 */
package app.binding

import androidx.databinding.InverseBindingListener
import app.tracking.UserType

/**
 * Binding Callback을 Lambda에서 호출하도록 처리
 */
class ViewEventLambda(
	private val callback: InverseBindingListener?,
) : (UserType) -> Unit {
	override fun invoke(type: UserType) = callback?.onChange() ?: Unit
}
