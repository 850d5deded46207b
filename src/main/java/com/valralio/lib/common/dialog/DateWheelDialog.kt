/*
 * Bottom sheet for picking a date on a wheel that returns the choice as a year-month-day string
 * with a zero-padded month and day. Callers set the start date with setViewDate and the listener
 * with onConfirmClick before the popup is shown. onCreate then binds the buttons, and
 * showDateWheel clamps the stored fields and loads them into the picker.
 */
package com.valralio.lib.common.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.valralio.coremodel.ext.string2Int
import com.valralio.lib.common.R
import com.zyyoona7.picker.DatePickerView
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DateWheelDialog(context: Context) : BottomPopupView(context) {

    private var mOnConfirm: ((date: String) -> Unit)? = null

    private lateinit var datePicker: DatePickerView

    //年月日信息
    private var mYear = 2000
    private var mMonth = 1
    private var mDay = 1

    fun onConfirmClick(l: ((date: String) -> Unit)): DateWheelDialog {
        mOnConfirm = l
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_wheel
    }

    override fun onCreate() {
        super.onCreate()
        datePicker = findViewById(R.id.date_picker)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The listener runs only after the dismiss completes, and it is skipped when none was
            // set.
            dismissWith {
                mOnConfirm?.apply {
                    this(
                        String.format(
                            Locale.getDefault(), "%d-%02d-%02d",
                            datePicker.selectedYear,
                            datePicker.selectedMonth,
                            datePicker.selectedDay
                        )
                    )
                }
            }
        }
        showDateWheel()
    }

    /**初始化日期选择器 */
    private fun showDateWheel() {

        //初始年月日
        if (mYear < 100) {
            mYear = 2000
        }

        if (mMonth !in 1..12) {
            mMonth = 1
        }

        if (mDay !in 1..31) {
            mDay = 1
        }

        var calendar = Calendar.getInstance()
        // Allowed years run from 70 before the current year through the current year, which is 71
        // values.
        datePicker.setYearRange(
            calendar.get(Calendar.YEAR) - 70,
            calendar.get(Calendar.YEAR)
        )
        // Calendar months are zero-based, so month 2 becomes February here.
        val date = GregorianCalendar(mYear, mMonth - 1, mDay)
        datePicker.setSelectedDate(date)
    }

    //设置日期数据 格式类似“1993-02-04”
    fun setViewDate(date: String): DateWheelDialog {
        // Positions are fixed: "1993-02-04" gives the year from indexes 0–3, the month from 5–6
        // and the day from 8–9. Shorter strings leave the fields unchanged.
        if (date.isNotEmpty() && date.length >= 10) {
            mYear = date.substring(0, 4).string2Int()
            mMonth = date.substring(5, 7).string2Int()
            mDay = date.substring(8, 10).string2Int()
        }
        return this
    }

}
