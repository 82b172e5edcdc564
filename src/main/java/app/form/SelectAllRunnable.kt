/*
 * Deferred task that selects all text in the input view's editor.
 */
package app.form

import kr.alreto.partners.views.form.InputView

class SelectAllRunnable(private val inputView: InputView) : Runnable {

    override fun run() {
        inputView.binding.inputView.selectAll()
    }
}
