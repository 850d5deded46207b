// Stand-in for the zyyoona7 wheel picker's DatePickerView (the library is not served by any
// registry): three number wheels (year, month, day) with only the members the app calls.
package com.zyyoona7.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.zyyoona7.wheel.formatter.IntTextFormatter
import com.zyyoona7.wheel.formatter.TextFormatter
import java.util.Calendar

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearWheel = wheel(IntTextFormatter(IntTextFormatter.SINGLE_INT_FORMAT))
    private val monthWheel = wheel(IntTextFormatter())
    private val dayWheel = wheel(IntTextFormatter())

    val selectedYear: Int get() = yearWheel.value
    val selectedMonth: Int get() = monthWheel.value
    val selectedDay: Int get() = dayWheel.value

    init {
        orientation = HORIZONTAL
        monthWheel.minValue = 1
        monthWheel.maxValue = 12
        val year = Calendar.getInstance().get(Calendar.YEAR)
        setYearRange(year - 100, year)
        yearWheel.setOnValueChangedListener { _, _, _ -> updateDays() }
        monthWheel.setOnValueChangedListener { _, _, _ -> updateDays() }
    }

    fun setYearRange(start: Int, end: Int) {
        yearWheel.minValue = start
        yearWheel.maxValue = end
        updateDays()
    }

    fun setSelectedDate(calendar: Calendar) {
        yearWheel.value = calendar.get(Calendar.YEAR)
        monthWheel.value = calendar.get(Calendar.MONTH) + 1
        updateDays()
        dayWheel.value = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** The day wheel always holds the days of the selected year and month. */
    private fun updateDays() {
        val c = Calendar.getInstance()
        c.clear()
        c.set(selectedYear, selectedMonth - 1, 1)
        dayWheel.minValue = 1
        dayWheel.maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun wheel(formatter: TextFormatter): NumberPicker {
        val picker = NumberPicker(context)
        picker.setFormatter { formatter.formatText(it) }
        picker.wrapSelectorWheel = false
        addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return picker
    }
}
