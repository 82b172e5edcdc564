/*
 * Focuses the auth code field and asks the input method manager to show the soft keyboard, logging
 * any failure instead of throwing it.
 */
package app.actions

import android.content.Context
import android.view.inputmethod.InputMethodManager

import kr.alreto.partners.JoinActivity.JoinKeyboardHost

import com.orhanobut.logger.Logger

class ShowKeyboardAction(private val host: JoinKeyboardHost) : () -> Unit {

    override fun invoke() {
        val binding = host.activity.binding

        binding.authCodeInput.apply {
            // Inside apply, this is authCodeInput, so this is the field's own binding rather than
            // the activity's.
            this.binding.inputView.requestFocus()

            try {
                val manager
                        = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // toggleSoftInput toggles, so a keyboard that is already showing may be hidden
                // instead.
                manager?.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.SHOW_IMPLICIT
                )
            } catch (error: Throwable) {
                Logger.e(error, "")
            }
        }
    }

}
