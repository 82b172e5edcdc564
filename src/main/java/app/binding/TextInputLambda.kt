/*
 * Turns a nullable InverseBindingListener into a String callback that discards the text.
 */
package app.binding

import androidx.databinding.InverseBindingListener

/**
 * Binding Callback을 Lambda에서 호출하도록 처리
 */
class TextInputLambda(
	private val callback: InverseBindingListener?,
) : (String) -> Unit {
	override fun invoke(text: String) = callback?.onChange() ?: Unit
}
