package com.valralio.lib.network.response

enum class FastPrint(val value: Int) {
    /**
     * OPEN is 0 and CLOSE is 1, so parse(0) gives OPEN and parse(1) gives CLOSE.
     */
    OPEN(0), CLOSE(1);

    companion object {
        // Unknown values fall back to CLOSE
        fun parse(value: Int) = (values().find { value == it.value }) ?: CLOSE
    }
}
