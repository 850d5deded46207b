/*
 * Base Mavericks view model that adds a toast helper and an execute wrapper. The wrapper runs a
 * suspend block through Mavericks' own execute, and the reducer folds each Async result into the
 * state.
 */
package com.valralio.coremodel.base

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.blankj.utilcode.util.ToastUtils

open class BaseViewModel<S : MavericksState>(initialState: S) :
    MavericksViewModel<S>(initialState) {

    /**
     * 简单的Toast
     */
    fun showToast(msg: String? = null) {
        // Null or empty messages show no toast.
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showLong(msg)
        }
    }

    /**
     * 执行挂起请求, reducer 依次收到 Loading、Success 或 Fail
     */
    protected fun <T> execute(block: suspend () -> T, reducer: S.(Async<T>) -> S) =
        block.execute(reducer = reducer)
}
