/*
 * Opens a DatePickerDialog when its view is clicked, seeded with the date held by a
 * DatePickerValidationView, and writes the picked date back to that view. It only acts when its
 * context is an AppCompatActivity, because the dialog is shown through that activity's fragment
 * manager.
 */
package app.ui.picker

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kr.alreto.partners.views.picker.DatePickerValidationView

internal class DatePickerOpener(
    private val validationView: DatePickerValidationView,
    private val context: Context,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (context as? AppCompatActivity)?.let {
            DatePickerDialog(
                year = validationView.selectedYear,
                month = validationView.selectedMonth,
                day = validationView.selectedDay,
            ).apply {
                // Stores the three parts, then sets the text with month and day zero padded, so
                // month 3 and day 5 become "-03-05" after the year. Focus loss is reported after
                // both OK and Cancel.
                dateSetCallback = { year, monthOfYear, dayOfMonth ->
                    validationView.selectedYear = year
                    validationView.selectedMonth = monthOfYear
                    validationView.selectedDay = dayOfMonth

                    validationView.setDate("${year}-${"%02d".format(monthOfYear)}-${"%02d".format(dayOfMonth)}")
                    validationView.focusLostListener?.onFocusLost()
                }
                cancelCallback = {
                    validationView.focusLostListener?.onFocusLost()
                }
            }.show(it.supportFragmentManager, "DatePickerDialog")
        }
    }

}
