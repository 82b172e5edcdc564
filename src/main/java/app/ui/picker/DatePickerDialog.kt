/*
 * Shows a date picker in a dialog fragment and reports the chosen date through callbacks. The
 * constructor values seed the picker, and onCreateView binds the layout views. onViewCreated then
 * hands the stored date to the picker, with this dialog as its change listener. Every change from
 * the picker overwrites year, month and day, so OK passes on the latest date; Cancel passes none.
 */
package app.ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.databinding.DatePickerViews
import com.orhanobut.logger.Logger
import kr.alreto.partners.R
import kr.alreto.partners.views.picker.CustomDatePicker

internal class DatePickerDialog(
    private var year: Int = -1,
    private var month: Int = -1,
    private var day: Int = -1,
) : DialogFragment(), DatePicker.OnDateChangedListener {
    /**
     * This is set only in onCreateView, which either assigns it or throws, so onViewCreated can
     * rely on it.
     */
    private lateinit var binding: DatePickerViews
    var dateSetCallback: ((year: Int, monthOfYear: Int, dayOfMonth: Int) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar; a theme id of 0 keeps the default dialog theme for that style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.date_picker_dialog, container, false)
        // Bind the layout's views by hand, reporting the first one that is missing
        var missingId = R.id.cancel
        val cancelView = view.findViewById<TextView>(R.id.cancel)
        if (cancelView != null) {
            missingId = R.id.datePicker
            val datePicker = view.findViewById<CustomDatePicker>(R.id.datePicker)
            if (datePicker != null) {
                missingId = R.id.ok
                val okView = view.findViewById<TextView>(R.id.ok)
                if (okView != null) {
                    binding = DatePickerViews(view as ConstraintLayout, cancelView, datePicker, okView)
                    return binding.rootView
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing this registers onDateChanged, which keeps the fields in step with the picker.
        binding.datePicker.setDate(year, month, day, this)

        binding.cancel.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }

        binding.ok.setOnClickListener {
            // The dialog is dismissed first. The callback then gets the date last reported through
            // onDateChanged, or the constructor values if the picker never reported a change.
            dismiss()
            dateSetCallback?.invoke(year, month, day)
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, month: Int, day: Int) {
        Logger.d("year: $year, month: $month, day: $day")
        this@DatePickerDialog.year = year
        this@DatePickerDialog.month = month
        this@DatePickerDialog.day = day
    }
}
