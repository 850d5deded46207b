package com.valralio.lib.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化
 */
object DateUtil {

    /**
     * 日期选择器的日期格式，如 “1993-02-04”
     */
    fun getWheelTimeFormat(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
}
