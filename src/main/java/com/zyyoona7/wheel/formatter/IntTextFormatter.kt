/*
 * Formats Int items, by default padding them to at least two digits, so 5 gets a leading zero.
 */
package com.zyyoona7.wheel.formatter

/**
 * 默认整形格式化器
 */
class IntTextFormatter(format: String = DEFAULT_INT_FORMAT) : SimpleTextFormatter<Int>(format) {
    companion object {
        private const val DEFAULT_INT_FORMAT = "%02d"
        const val SINGLE_INT_FORMAT = "%d"
    }
}
