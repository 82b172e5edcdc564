/*
 * Handles the soft keyboard's action key for an input view, hiding the keyboard on Done and
 * leaving every other action unhandled.
 */
package app.form

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kr.alreto.partners.views.form.InputView

class InputEditorActionListener(private val inputView: InputView) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                inputView.hideKeyboard()

                // Returning true marks Done as consumed, so the editor skips its own default
                // handling of that action.
                return true
            }
            else -> return false
        }
    }
}
