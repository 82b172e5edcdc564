/*
 * Shows a year, month and day wheel built from three NumberPickers and reports the chosen date
 * through a DatePicker.OnDateChangedListener. setDate must be called to set the values, install
 * the wheel change listeners and register the callback; until then wheel changes report nothing.
 * The month wheel holds 0 to 11 shown as 01 to 12, so each read adds 1 and each write subtracts 1.
 * Changing the year or month recomputes the month's length and moves the day wheel's maximum
 * before the date is reported.
 */
package kr.alreto.partners.views.picker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CustomDatePickerBinding
import kr.alreto.partners.R
import lib.ui.view.ext.toDp
import java.util.Calendar

class CustomDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        @JvmStatic
        private fun CustomDatePicker.applyMaxDay(day: Int) = setMaxDay(day)
    }

    private val binding: CustomDatePickerBinding

    private var selectedYear: Int = -1
    private var selectedMonth: Int = -1
    private var selectedDay: Int = -1

    /**
     * Created once, at construction; setDate's defaults come from it, so they are the date as of
     * construction.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private var maxDay = 31

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, this, false)
        addView(root)
        val dayPicker = root.findViewById<NumberPicker>(R.id.dayPicker)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dayPicker))
        val monthPicker = root.findViewById<NumberPicker>(R.id.monthPicker)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.monthPicker))
        val yearPicker = root.findViewById<NumberPicker>(R.id.yearPicker)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.yearPicker))
        binding = CustomDatePickerBinding(root as ConstraintLayout, dayPicker, monthPicker, yearPicker)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.yearPicker.selectionDividerHeight = 1f.toDp(context).toInt()
            binding.monthPicker.selectionDividerHeight = 1f.toDp(context).toInt()
            binding.dayPicker.selectionDividerHeight = 1f.toDp(context).toInt()
        }
        with(binding.yearPicker) {
            minValue = 1900
            maxValue = 2100
            wrapSelectorWheel = false
        }
        with(binding.monthPicker) {
            displayedValues = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
            minValue = 0
            maxValue = 11
            wrapSelectorWheel = false
        }
        with(binding.dayPicker) {
            minValue = 1
            maxValue = 31
        }
    }

    private var dateChangedListener: DatePicker.OnDateChangedListener? = null

    /**
     * index picks the wheel: 0 year, 1 month, 2 day; any other value throws. target must be a
     * CustomDatePicker.
     */
    private class PickerValueChangeListener(
        private val index: Int,
        private val target: Any
    ) : NumberPicker.OnValueChangeListener {
        override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
            when (index) {
                0 -> (target as CustomDatePicker).apply {
                    // Month length comes from the new year and the current month; turning 2024 to
                    // 2023 with February shown drops the maximum from 29 to 28.
                    applyMaxDay(getMaxDayOfMonth(newVal, binding.monthPicker.value + 1))
                    notifyDateChanged()
                }
                1 -> (target as CustomDatePicker).apply {
                    // newVal is the 0-based wheel index, hence + 1; moving from index 0 to 1
                    // (January to February) in 2023 lowers the maximum from 31 to 28.
                    applyMaxDay(getMaxDayOfMonth(binding.yearPicker.value, newVal + 1))
                    notifyDateChanged()
                }
                2 -> (target as CustomDatePicker).apply {
                    notifyDateChanged()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * month is 1-based. Day is set to 1 so today's day cannot roll the date into the next month.
     * A calendar of its own leaves the shared one at today for setDate's defaults.
     */
    fun getMaxDayOfMonth(year: Int, month: Int): Int {
        val monthCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        return monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun notifyDateChanged() {
        val year = binding.yearPicker.value
        val month = binding.monthPicker.value + 1
        val day = binding.dayPicker.value
        // The month is reported 1-based and the view argument is null, as no DatePicker exists
        // here.
        dateChangedListener?.onDateChanged(null, year, month, day)
    }

    private fun setMaxDay(day: Int) {
        maxDay = day
        with(binding.dayPicker) {
            // When the day wheel's value exceeds the new maximum, NumberPicker lowers the value to
            // that maximum.
            maxValue = maxDay
        }
    }

    fun setDate(
        year: Int,
        month: Int,
        day: Int,
        onDateChangedListener: DatePicker.OnDateChangedListener
    ) {

        selectedYear = year
        selectedMonth = month
        selectedDay = day
        dateChangedListener = onDateChangedListener

        // A -1 argument means that part is unset and is taken from calendar; setDate(-1, 3, -1)
        // gives the construction year, March, and the construction day of the month, capped by
        // March's 31.
        if (selectedYear == -1 || selectedMonth == -1 || selectedDay == -1) {
            if (year == -1) selectedYear = calendar.get(Calendar.YEAR)

            if (month == -1) selectedMonth = calendar.get(Calendar.MONTH) + 1

            if (day == -1) selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        }

        // The day bound is set first, so a bound left by an earlier month cannot clamp the day;
        // a day past the month's end, as in setDate(2023, 2, 31), shows its last day, 28.
        setMaxDay(getMaxDayOfMonth(selectedYear, selectedMonth))
        binding.run {
            yearPicker.value = selectedYear
            monthPicker.value = selectedMonth - 1
            dayPicker.value = minOf(selectedDay, maxDay)
        }

        // Listeners are attached after the values are written, and each call replaces the previous
        // ones.
        binding.yearPicker.setOnValueChangedListener(PickerValueChangeListener(0, this))
        binding.monthPicker.setOnValueChangedListener(PickerValueChangeListener(1, this))
        binding.dayPicker.setOnValueChangedListener(PickerValueChangeListener(2, this))

        // Reports the starting date once, so the callback sees the values just shown.
        notifyDateChanged()

    }
}
