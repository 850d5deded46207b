/*
 * Exception carrying an integer code and error text, given directly or read from an IBaseResponse.
 */
package com.valralio.coremodel.network

/**Description: 通用的异常类**/
class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String

    /**
     * super(e) sets only the cause, so message stays null without one; errMsg holds the text.
     */
    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        errMsg = msg
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        code = base.code()
        errMsg = base.msg()
    }
}
