/*
 * Wraps an integer fast-print flag stored under a capitalized property name.
 */
package com.valralio.lib.network.response

data class FastPrintResponse(val FastPrint: Int) {
    /**
     * Exposes FastPrint through a lowercase JVM getter.
     */
    val fastPrint: Int @JvmName("fastPrint") get() = FastPrint
}
