/*
 * Reads printDetailsRequest from the given PrintState and keeps no state of its own.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.viewmodel.PrintState

/** 获取打印详情请求 */
private object PrintDetailsRequestGetter {
    fun get(state: PrintState) = state.printDetailsRequest
}
