/*
 * Reacts to focus changes of an input view's editor: losing focus notifies the view's optional
 * focus-lost listener, and gaining focus can select all text.
 */
package app.form

import android.view.View
import kr.alreto.partners.views.form.InputView
import com.orhanobut.logger.Logger

class InputFocusListener(private val inputView: InputView) : View.OnFocusChangeListener {

    override fun onFocusChange(editText: View?, hasFocus: Boolean) {
        Logger.d("hasFocus: $hasFocus, shouldSelectAllWhenFocused: ${inputView.shouldSelectAllWhenFocused}")

        if (!hasFocus) {
            inputView.focusLostListener?.onFocusLost()
        }
        else if (inputView.shouldSelectAllWhenFocused) {
            // Posted rather than run directly, so select-all runs on a later pass of the view's
            // message queue, after this focus callback has returned.
            inputView.binding.inputView.post(SelectAllRunnable(inputView))
        }
    }
}
