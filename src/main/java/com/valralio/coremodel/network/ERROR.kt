/*
 * Numeric error codes carried by ResponseThrowable: values from 1000 up classify failures on the
 * client side, while TOKEN_ERROR and FREQUENT_REQUESTS equal the HTTP statuses 401 and 429, so
 * HTTP status codes can be compared with them directly.
 */
package com.valralio.coremodel.network

object ERROR {
    /**
     * 未知错误
     */
    const val UNKNOWN = 1000

    /**
     * 解析错误
     */
    const val PARSE_ERROR = 1001

    /**
     * 网络错误
     */
    const val NETWORD_ERROR = 1002

    /**
     * 协议出错
     */
    const val HTTP_ERROR = 1003

    /**
     * 证书出错
     */
    const val SSL_ERROR = 1004

    /**
     * 连接超时
     */
    const val TIMEOUT_ERROR = 1006

    /**
     * API接口错误
     */
    const val API_ERROR = 1007

    /**
     * Job was cancelled
     */
    const val JOB_WAS_CANCELLED = 1008

    /**
     * json错误
     */
    const val JSON_ERROR = 1009

    /**
     * tokenError
     */
    const val TOKEN_ERROR = 401

    /**
     * 请求频繁
     */
    const val FREQUENT_REQUESTS = 429
}
