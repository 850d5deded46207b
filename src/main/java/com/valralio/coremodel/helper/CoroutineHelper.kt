/*
 * Runs suspend blocks on the IO dispatcher inside a main-thread scope that owns one job, then
 * delivers the result or failure to callbacks on the main thread. launchGo passes the block's
 * value straight on, while launchOnlyResult unwraps an IBaseResponse. Both route failures through
 * ExceptionHandle, then NetworkError, then the error callback, and call complete last. close()
 * cancels the shared job, which stops running launches and cancels later ones at once.
 */
package com.valralio.coremodel.helper

import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.network.ExceptionHandle
import com.valralio.coremodel.network.IBaseResponse
import com.valralio.coremodel.network.NetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valralio.coremodel.network.ResponseThrowable
import kotlin.coroutines.CoroutineContext

class CoroutineHelper : CoroutineScope {
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun close() {
        job.cancel()
    }

    fun <T> launchGo(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { ToastUtils.showLong(it.errMsg) },
        complete: () -> Unit = {}
    ) {
        // 启动协程，使用作用域的默认 Dispatcher (Dispatchers.Main)，属于主线程；block 切到 IO 线程执行
        launch {
            try {
                val await = withContext(Dispatchers.IO) {
                    block()
                }
                success(await)
            } catch (e: Throwable) {
                // Cancellation is rethrown so that close() ends the coroutine quietly instead of
                // being reported as a network error.
                if (e is CancellationException) throw e
                val ex = ExceptionHandle.handleException(e)
                NetworkError.error(ex)
                error(ex)
            } finally {
                // This runs after either success or error, and also when the coroutine is
                // cancelled mid-block.
                complete()
            }
        }
    }

    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { ToastUtils.showLong(it.errMsg) },
        complete: () -> Unit = {}
    ) {
        launch {
            try {
                val apiResp = withContext(Dispatchers.IO) {
                    block()
                }
                if (apiResp.isSuccess()) {
                    success(apiResp.data() as T)
                } else {
                    // A response that reports failure is thrown here, so it takes the same path as
                    // transport exceptions.
                    throw ResponseThrowable(apiResp.code(), apiResp.msg())
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val ex = ExceptionHandle.handleException(e)
                NetworkError.error(ex)
                error(ex)
            } finally {
                complete()
            }
        }
    }
}
