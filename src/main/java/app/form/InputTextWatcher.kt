/*
 * Copies each finished edit into the input view's text property and then passes the stored value
 * to the view's optional change callback.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import kr.alreto.partners.views.form.InputView

class InputTextWatcher(private val inputView: InputView) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }

  override fun afterTextChanged(editable: Editable?) {
    // A null editable is stored as an empty string.
    val text = editable?.toString() ?: ""

    inputView.text = text

    inputView.textChangedListener?.invoke(inputView.text)
  }

}
