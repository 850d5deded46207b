/*
 * An OkHttp interceptor that logs method, URL, status code, round-trip time and body for each
 * response, then returns the response unchanged to the caller.
 */
package com.valralio.coremodel.network.interceptor

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络请求日志：请求行、耗时、响应码和响应体
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // peekBody copies at most 1 MiB without consuming the real body, so the caller can still
        // read it; longer bodies are logged cut short.
        val body = response.peekBody(1024 * 1024).string()
        LogUtils.d("${request.method} ${request.url} -> ${response.code} " +
                "(${System.currentTimeMillis() - start} ms)\n$body")
        return response
    }
}
