/*
 * Formats items by passing text(item), which subclasses may override, through the format string in
 * the default locale.
 */
package com.zyyoona7.wheel.formatter

import java.util.Locale

/**
 * 简单文本格式器
 *
 * @param format 格式化String
 *
 */
open class SimpleTextFormatter<T>(private val format: String = "%s") : TextFormatter {

    override fun formatText(item: Any?): String {
        // A null item gives an empty string instead of being formatted.
        return item?.let { String.format(Locale.getDefault(), format, text(it as T)) } ?: ""
    }

    protected open fun text(item: T): Any {
        return item as Any
    }
}
