/*
 * Callback set that receives three PNG byte arrays (the third nullable), init-finished and
 * view-changed notices, and integer error codes.
 */
package com.valralio.module.model.utils

interface QtMonitorListener {
    fun onProcessPNG(bytes1: ByteArray, bytes2: ByteArray, bytes3: ByteArray?)

    fun onQtInitFinish()

    fun onModelInitFinish()

    fun onViewChanged()

    fun onError(code: Int)
}
