/*
 * Small conversions to and from text: lenient string-to-Int, two-decimal Double formatting in
 * Locale.US, and a duration split into days, hours, minutes, seconds and milliseconds. The
 * duration text shows at most `precision` units.
 */
package com.valralio.coremodel.ext

import java.util.Locale

/**
 * 转 Int，非数字为 0
 */
fun String.string2Int(): Int = trim().toIntOrNull() ?: 0

/**
 * 保留两位小数
 */
fun Double.format(): String = String.format(Locale.US, "%.2f", this)

/**
 * 毫秒转合适的时间跨度，precision 为最多显示的单位个数，例：3725000 ms, 3 -> 1h 2min 5s
 */
fun millis2FitTimeSpan(millis: Long, precision: Int): String {
    // Zero, negative millis or a non-positive precision give an empty string.
    if (millis <= 0 || precision <= 0) return ""
    val units = arrayOf("d", "h", "min", "s", "ms")
    val unitLen = longArrayOf(86400000L, 3600000L, 60000L, 1000L, 1L)
    val sb = StringBuilder()
    var rest = millis
    var shown = 0
    for (i in units.indices) {
        if (shown >= precision) break
        if (rest >= unitLen[i]) {
            val n = rest / unitLen[i]
            rest -= n * unitLen[i]
            if (sb.isNotEmpty()) sb.append(' ')
            sb.append(n).append(units[i])
            shown++
        } else if (shown > 0) {
            shown++
        }
    }
    return sb.toString()
}

@JvmName("millis2FitTimeSpanExt")
fun Long.millis2FitTimeSpan(precision: Int): String = millis2FitTimeSpan(this, precision)
