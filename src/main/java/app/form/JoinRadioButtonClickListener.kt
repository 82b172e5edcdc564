/*
 * Click handler that checks an unchecked join radio button; clicking an already checked button
 * does nothing.
 */
package app.form

import android.view.View
import kr.alreto.partners.views.form.JoinRadioButton

class JoinRadioButtonClickListener(private val button: JoinRadioButton) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (button.checked) return

        button.applyChecked(true, true)
    }
}
