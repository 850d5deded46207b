/*
 * A suspending callback that passes every Throwable it receives to NetworkError.error and does no
 * handling of its own.
 */
package com.valralio.module.print.fragment

import com.valralio.coremodel.network.NetworkError

/** 删除打印任务错误处理 */
private class DeletePrintTaskErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        NetworkError.error(throwable)
    }
}
