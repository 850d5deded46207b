/*
 * A Tencent X5 WebView with JavaScript, DOM storage and page-fit viewport turned on. It forwards
 * page start, page finish, title and progress events from its own WebViewClient and
 * WebChromeClient to one optional listener. It can expose a WebInterface to page scripts under the
 * name "android".
 */
package com.valralio.lib.common.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.valralio.lib.common.web.WebInterface

/**
 * 腾讯 X5 内核 WebView，X5 内核不可用时 SDK 自动使用系统 WebView
 */
class X5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    companion object {
        /*网页中调用的 JS 对象名, 如 window.android.showTitle("false")*/
        const val JS_INTERFACE_NAME = "android"
    }

    /**
     * Receives the four page events forwarded by the clients set in init.
     */
    interface OnWebPageChangeListener {
        fun onReceivedTitle(webView: WebView?, webTitle: String)

        fun onPageStart(webView: WebView?, webUrl: String?)

        fun onPageFinished(webView: WebView?, webUrl: String?)

        fun onProgressChanged(webView: WebView?, newProgress: Int)
    }

    /**
     * When null, page events are handled only by the superclass clients.
     */
    var onWebPageChangeListener: OnWebPageChangeListener? = null

    init {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Wide viewport with overview mode lays the page out at its meta viewport width and
            // zooms out to fit the view.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Setting these clients in init means any later assignment by a caller replaces them and
        // stops events reaching the listener.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                onWebPageChangeListener?.onPageStart(webView, url)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                onWebPageChangeListener?.onPageFinished(webView, url)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                // A missing title is passed on as an empty string.
                onWebPageChangeListener?.onReceivedTitle(webView, title.orEmpty())
            }

            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                onWebPageChangeListener?.onProgressChanged(webView, newProgress)
            }
        }
    }

    fun setWebInterface(webInterface: WebInterface) {
        // Only methods annotated with @JavascriptInterface are callable from the page.
        addJavascriptInterface(webInterface, JS_INTERFACE_NAME)
    }
}
