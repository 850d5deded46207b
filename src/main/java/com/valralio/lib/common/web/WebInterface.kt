/*
 * The object a web page calls as window.android. Its JavaScript-exposed methods move to the
 * activity's UI thread and pass the call to one optional WebListener. Without an activity or a
 * listener, calls are ignored.
 */
package com.valralio.lib.common.web

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * 网页调用的 JS 接口，回调在主线程执行
 */
class WebInterface(private val activity: Activity?) {

    interface WebListener {
        fun showTitle(titleType: Boolean?)

        fun onStartAlbum()
    }

    /**
     * Settable at any time; the listener current when the UI-thread task runs is the one used.
     */
    private var mWebListener: WebListener? = null

    fun setMWebListener(listener: WebListener?) {
        mWebListener = listener
    }

    /*显示或隐藏标题栏: "true" / "false"，其他值（含 null）传 null*/
    @JavascriptInterface
    fun showTitle(titleType: String?) {
        // WebView calls interface methods off the main thread, so the listener is invoked on the
        // UI thread instead.
        activity?.runOnUiThread {
            // Only exact "true" or "false" map to a Boolean; "True" or "1" become null.
            mWebListener?.showTitle(titleType?.toBooleanStrictOrNull())
        }
    }

    /*打开相册*/
    @JavascriptInterface
    fun startAlbum() {
        activity?.runOnUiThread {
            mWebListener?.onStartAlbum()
        }
    }
}
