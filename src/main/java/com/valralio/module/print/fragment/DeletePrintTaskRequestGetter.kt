/*
 * Reads deletePrintTaskRequest from the given PrintState and keeps no state of its own.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.viewmodel.PrintState

/** 删除打印任务请求 */
private object DeletePrintTaskRequestGetter {
    fun get(state: PrintState) = state.deletePrintTaskRequest
}
