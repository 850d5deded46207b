package com.valralio.coremodel.network

import java.io.Serializable

data class BaseResult<T>(
    val data: T? = null,
    val code: Int = 0,
    val message: String = "",
    val timestamp: Long = 0L
) : IBaseResponse<T?>, Serializable {

    override fun code(): Int = code

    override fun msg(): String = message

    override fun data(): T? = data

    /**
     * Checking success has a side effect: for any code other than 200 it shows an error toast, and
     * a 401 also triggers the token-error event.
     */
    // Property form, as some callers read it
    val isSuccess: Boolean @JvmName("isSuccessProperty") get() = isSuccess()

    override fun isSuccess(): Boolean {
        return if (code == 200) {
            true
        } else {
            // any code other than 200 is reported as an error
            NetworkError.error(ResponseThrowable(code(), msg()))
            false
        }
    }

}
