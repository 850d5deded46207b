// Stand-in for the zyyoona7 wheel picker's formatter interface (the library is not served by any
// registry): only what the app's formatters implement.
package com.zyyoona7.wheel.formatter

/** Turns a wheel item into the text shown for it. */
interface TextFormatter {
    fun formatText(item: Any?): String
}
