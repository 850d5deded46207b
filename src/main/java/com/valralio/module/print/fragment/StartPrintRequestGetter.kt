/*
 * Reads startPrintRequest from the given PrintState and keeps no state of its own.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.viewmodel.PrintState

/** 开始打印请求 */
private object StartPrintRequestGetter {
    fun get(state: PrintState) = state.startPrintRequest
}
