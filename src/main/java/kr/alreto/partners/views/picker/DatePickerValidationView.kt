/*
 * Shows a picked date as text with an optional error line below it, and hands taps on the row to a
 * DatePickerOpener that is given this view. The displayed text, hint and error are held as strings
 * alongside their views. The selected year, month and day fields are kept for code in the same
 * module to read and update.
 */
package kr.alreto.partners.views.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.StyleAttrs
import app.databinding.DatePickerViewBinding
import app.form.FocusLostListener
import app.ui.picker.DatePickerOpener
import kr.alreto.partners.R

class DatePickerValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: DatePickerViewBinding

    private var date = ""
    private var hint = ""
    private var error = ""

    /**
     * -1 means nothing is chosen yet, the same value CustomDatePicker.setDate treats as unset.
     */
    internal var selectedYear = -1
    internal var selectedMonth = -1
    internal var selectedDay = -1

    internal var focusLostListener: FocusLostListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.date_picker_view, this, false)
        addView(root)
        val arrowView = root.findViewById<ImageView>(R.id.arrow)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.arrow))
        val dateText = root.findViewById<TextView>(R.id.date)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.date))
        val errorText = root.findViewById<TextView>(R.id.error)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.error))
        binding = DatePickerViewBinding(root as ConstraintLayout, arrowView, dateText, errorText)
        val typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.datePickerValidationView)
        // The hint comes from attribute index 2 of the styleable, then the layout's hint, then an
        // empty string.
        setHint(typedArray.getString(2) ?: binding.date.hint?.toString() ?: "")
        typedArray.recycle()
        binding.date.hint = hint
        binding.root.setOnClickListener(DatePickerOpener(this, context))
    }

    private var onDateChangedListener: ((String) -> Unit)? = null

    fun getDate() = date

    fun getError() = error

    fun getHint() = hint

    fun getSelectedDay() = selectedDay

    fun getSelectedMonth() = selectedMonth

    fun getSelectedYear() = selectedYear

    fun setDate(value: String) {
        date = value
        // The date listener runs only in the branch that replaces the shown text, so setting the
        // same date again does not call it.
        if (binding.date.text != date) {
            binding.date.text = date
            onDateChangedListener?.invoke(date)
        }
    }

    fun setError(value: String) {
        error = value
        // An empty error hides the line with GONE, freeing its space; any other text shows it.
        binding.error.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
        if (binding.error.text != error) binding.error.text = error
    }

    fun setHint(value: String) {
        hint = value
        binding.date.hint = value
    }

    fun setOnDateChangedListener(callback: (date: String) -> Unit) {
        onDateChangedListener = callback
    }

    fun setOnFocusLostListener(listener: FocusLostListener) {
        // Replaces any earlier listener.
        this.focusLostListener = null
        this.focusLostListener = listener
    }
}
