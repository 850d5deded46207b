/*
 * Turns any Throwable from a request into a ResponseThrowable holding an ERROR code and a message
 * read from the app's string resources. handleException checks the throwable's type and returns
 * early for each known kind. HTTP failures go to getHttpResponseThrowable, which picks the text by
 * status code. A throwable that is already a ResponseThrowable passes through unchanged, and
 * anything else gets an UNKNOWN-based code. NetworkError.error calls this before showing the
 * message.
 */
package com.valralio.coremodel.network

import android.net.ParseException
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.valralio.coremodel.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    /**
     * Every mapped branch keeps the original throwable as the cause and reads its text through
     * Utils.getApp(), so the application must already be registered with Utils.
     */
    fun handleException(e: Throwable): ResponseThrowable {

        // Runs for every input, including a ResponseThrowable that is passed straight through.
        e.printStackTrace()

        val ex: ResponseThrowable
        // UnknownHostException gets the same TIMEOUT_ERROR code and text as a socket timeout, so
        // callers cannot tell these two apart by code.
        when (e) {

            is retrofit2.HttpException -> return getHttpResponseThrowable(
                e.code(), e
            )

            //解析错误
            is ParseException,
            is MalformedJsonException -> return ResponseThrowable(
                ERROR.PARSE_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_parse_error), e
            )

            //json parse error
            is JsonParseException,
            is JSONException -> return ResponseThrowable(
                ERROR.JSON_ERROR,
                Utils.getApp().getString(R.string.http_exception_json_error), e
            )

            //连接错误
            is ConnectException -> return ResponseThrowable(
                ERROR.NETWORD_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_network_error), e
            )

            //证书出错
            is SSLException -> return ResponseThrowable(
                ERROR.SSL_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_ssl_error), e
            )

            //连接超时
            is SocketTimeoutException -> return ResponseThrowable(
                ERROR.TIMEOUT_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_timeout_error), e
            )

            //主机地址未知
            is UnknownHostException -> return ResponseThrowable(
                ERROR.TIMEOUT_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_timeout_error), e
            )

            //service error
            is UnknownServiceException -> return ResponseThrowable(
                ERROR.API_ERROR, Utils.getApp()
                    .getString(R.string.http_exception_api_error), e
            )

            //Job was cancelled
            is CancellationException -> return ResponseThrowable(
                ERROR.JOB_WAS_CANCELLED,
                Utils.getApp().getString(R.string.http_exception_job_was_cancelled), e
            )

            //已经是ResponseThrowable的直接返回
            is ResponseThrowable -> ex = e

            //未知错误
            else -> ex = if (e.message.isNullOrEmpty()) {
                // A null or empty message falls back to the generic unknown text with code 1000.
                ResponseThrowable(
                    ERROR.UNKNOWN,
                    Utils.getApp().getString(R.string.http_exception_unknown), e
                )
            } else {
                // A non-empty message is shown as it stands, with code 1000 + 9000 = 10000, which
                // separates it from the resource-text case.
                ResponseThrowable(
                    ERROR.UNKNOWN + 9000, e.message
                        ?: Utils.getApp().getString(R.string.http_exception_unknown), e
                )
            }
        }
        return ex
    }

    /**
     * httpCode is the response status. The type of e is checked again, and anything other than an
     * HttpException maps to UNKNOWN.
     */
    private fun getHttpResponseThrowable(
        httpCode: Int,
        e: Throwable
    ): ResponseThrowable {

        return if (e is HttpException) {
            when (httpCode) {
                //token error
                ERROR.TOKEN_ERROR -> ResponseThrowable(
                    ERROR.TOKEN_ERROR,
                    Utils.getApp().getString(R.string.http_exception_token_error), e
                )

                //请求频繁
                ERROR.FREQUENT_REQUESTS -> ResponseThrowable(
                    ERROR.FREQUENT_REQUESTS,
                    Utils.getApp().getString(R.string.http_exception_frequent_requests), e
                )

                // 403 and 500 keep their status as the code but share the server-error text.
                403, 500 -> ResponseThrowable(
                    httpCode,
                    Utils.getApp().getString(R.string.http_exception_server_error), e
                )

                // These statuses and every unlisted one keep their status as the code and use the
                // server-busy text. For example, a 404 gives code 404 with the busy message.
                502, 503, 504 -> ResponseThrowable(
                    httpCode, Utils.getApp()
                        .getString(R.string.http_exception_server_busy), e
                )

                else -> ResponseThrowable(
                    httpCode, Utils.getApp()
                        .getString(R.string.http_exception_server_busy), e
                )
            }
        } else {
            // handleException only passes retrofit2.HttpException here, so calls from there never
            // reach this branch.
            ResponseThrowable(ERROR.UNKNOWN, Utils.getApp().getString(R.string.http_exception_unknown), e)
        }
    }
}
