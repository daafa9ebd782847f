/*
 * Turns a TextInputEditText into a read-only date field: typing, the cursor and the soft keyboard
 * are off, and focus or a click opens a DatePickerDialog. The text is the only stored state.
 * setDateText writes it as "day monthName year", and the three getCurrent helpers parse it back in
 * the same space-separated order using month_name_array. getDateOrNull and setTextFromDate convert
 * between that text and a Date.
 */
package com.lanlenia

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import app.ui.util.isNetworkAvailable
import app.locale.ArrayResources
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DatePickerTextInputEditText : TextInputEditText {
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun getCurrentDayOfMonth(): Int? {
        // Each getter reads one word of the text by position; a missing or non-numeric word gives
        // null.
        return this.text?.split(" ")?.getOrNull(0)?.toIntOrNull()
    }

    private fun getCurrentIndexOfMonth(): Int? {
        val stringArray = resources.getStringArray(ArrayResources.month_name_array)
        val nameOfMonth = this.text?.split(" ")?.getOrNull(1) ?: return null
        return stringArray.indexOf(nameOfMonth)
    }

    private fun getCurrentYear(): Int? {
        return this.text?.split(" ")?.getOrNull(2)?.toIntOrNull()
    }

    private fun applyTranslationDp(dp: Float) {
        // Converts dp to pixels with the display density and moves the drawn view vertically: -11
        // dp at init and -1 dp once a date is written.
        this.translationY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.resources.displayMetrics)
        invalidate()
        this.requestLayout()
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        isClickable = true
        isCursorVisible = false
        showSoftInputOnFocus = false
        // A null keyListener blocks keyboard input, so the text changes only through setDateText.
        keyListener = null

        applyTranslationDp(-11F)

        setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                showDatePicker(context)
            }
        }

        setOnClickListener {
            showDatePicker(context)
        }
    }

    private fun setDateText(year: Int, month: Int, day: Int) {

        val stringArray = resources.getStringArray(ArrayResources.month_name_array)

        val nameOfMonth = stringArray[month]

        setText("$day $nameOfMonth $year")

        applyTranslationDp(-1F)
    }

    private fun showDatePicker(context: Context) {
        // No dialog opens without a network connection or while the view is disabled.
        if(!context.isNetworkAvailable() || !this@DatePickerTextInputEditText.isEnabled)
            return

        val cal = Calendar.getInstance()

        // Starts the picker at the date already in the field, falling back to today for each part
        // separately.
        val currentYear = getCurrentYear() ?: cal.get(Calendar.YEAR)
        val currentMonth = getCurrentIndexOfMonth() ?: cal.get(Calendar.MONTH)
        val currentDayOfMonth = getCurrentDayOfMonth() ?: cal.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(context, { _, y, m, d ->
            setDateText(y, m, d)
        }, currentYear, currentMonth, currentDayOfMonth)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Clamps each picked date into [minDate, maxDate] and feeds the clamped values back to
            // the dialog; minOf and maxOf work because Date is Comparable. The listener is only
            // set on API 26 and above.
            dialog.datePicker.setOnDateChangedListener { dp, y, m, d ->
                val newCal = Calendar.getInstance()
                newCal.set(y, m, d)
                // Keep the picked date within the picker's bounds
                val minDate = Date(dialog.datePicker.minDate)
                newCal.time = minOf(Date(dialog.datePicker.maxDate), maxOf(minDate, newCal.time))
                dialog.onDateChanged(dp, newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH), newCal.get(Calendar.DAY_OF_MONTH))
            }
        }

        // The allowed range is relative to today: for current year Y it runs from Y-100 to Y-10,
        // on today's month and day.
        val max = GregorianCalendar(cal.get(Calendar.YEAR) - 10, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).time
        val min = GregorianCalendar(cal.get(Calendar.YEAR) - 100, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).time

        dialog.datePicker.maxDate = max.time
        dialog.datePicker.minDate = min.time

        dialog.show()
    }

    fun getDateOrNull(): Date? {
        val day = getCurrentDayOfMonth()
        val month = getCurrentIndexOfMonth()
        val year = getCurrentYear()

        // Any part that cannot be parsed yields null rather than a partial date.
        if(day == null ||  month == null || year == null)
            return null

        val calendar = Calendar.getInstance()
        // set(year, month, day) keeps the time of day from getInstance, so the returned Date
        // carries the current clock time.
        calendar.set(year, month, day)
        return calendar.time
    }

    fun setTextFromDate(date: Date?) {
        // A null date leaves the text unchanged.
        if(date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            setDateText(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
            )
        }
    }


}
