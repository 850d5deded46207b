/*
 * Reports a failed request to the user. ExceptionHandle normalizes the throwable and its message
 * appears as a long toast. A 401 token error also posts the login route on the live bus.
 */
package com.valralio.coremodel.network

import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.ext.sendLiveBus

object NetworkError {

    fun error(throwable: Throwable) {
        val responseThrowable = ExceptionHandle.handleException(throwable)
        ToastUtils.showLong(responseThrowable.errMsg)

        // a token error sends the user to the login screen
        if (responseThrowable.code == ERROR.TOKEN_ERROR) {
            sendLiveBus(
                "KEY_TOKEN_ERROR",
                "android-app://com.valralio.module.user/LoginFragment"
            )
        }
    }
}
