/*
 * Reads updatePrintSetRequest from the given PrintState and keeps no state of its own.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.viewmodel.PrintState

/** 修改配置请求 */
private object UpdatePrintSetRequestGetter {
    fun get(state: PrintState) = state.updatePrintSetRequest
}
