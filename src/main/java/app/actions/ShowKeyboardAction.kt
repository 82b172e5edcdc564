package app.actions

import android.content.Context
import android.view.inputmethod.InputMethodManager

import app.databinding.JoinFormBinding

import kr.alreto.partners.JoinActivity.JoinKeyboardHost

import j.e.a.e

class ShowKeyboardAction(private val host: JoinKeyboardHost) : () -> Unit {

    override fun invoke() {
        // The cast fails if the host binding is not a JoinFormBinding.
        val binding = host.activity.binding as JoinFormBinding

        binding.inputView.apply {
            // Focus is requested first so the keyboard has a view to attach to.
            this.binding.root.requestFocus()

            try {
                // A null manager means nothing is shown, with no error.
                val manager
                        = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.SHOW_IMPLICIT
                )
            } catch (error: Throwable) {
                e.c(error, "")
            }
        }
    }

}
