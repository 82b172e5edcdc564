/*
 * Static adapter functions, callable from Java through @JvmStatic, that pass values and listeners
 * between data binding and InputView, FooterView or any View. getText reads the value back after
 * the text-changed listener, wrapped in TextChangeLambda, signals a change.
 */
package app.binding

import android.view.View
import androidx.databinding.InverseBindingListener
import app.form.FocusLostListener
import app.form.ResultCallback
import kr.alreto.partners.views.FooterView
import kr.alreto.partners.views.form.InputView

object InputBindings {

	@JvmStatic
	fun getText(view: InputView): String = view.text

	@JvmStatic
	fun setVisible(view: View, value: Boolean): Unit {
		view.visibility = if (value) View.VISIBLE else View.GONE
	}

	@JvmStatic
	fun setText(view: InputView, value: String?): Unit {
		val text = value ?: ""
		// Writes only when the text differs, so equal text is never set again.
		if (view.text != text) view.text = text
	}

	@JvmStatic
	fun setTextChangedListener(view: InputView, callback: InverseBindingListener?) {
		view.setTextChangedListener(TextChangeLambda(callback))
	}

	@JvmStatic
	fun setOnFocusLostListener(view: InputView, listener: FocusLostListener) {
		view.setOnFocusLostListener(listener)
	}

	@JvmStatic
	fun setLinkClickListener(view: FooterView, listener: ResultCallback) {
		view.setOnLinkClickListener(listener)
	}
}
