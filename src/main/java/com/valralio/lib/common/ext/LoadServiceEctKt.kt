/*
 * Adds shortcuts to a LoadSir LoadService that switch the shown state page to error, empty,
 * loading or login callbacks. The error and empty helpers first register setCallBack transforms
 * that edit views inside the callback layout, then call showCallback. Blank or null arguments skip
 * their edit, so the page keeps whatever those views already held.
 */
package com.valralio.lib.common.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kingja.loadsir.core.LoadService
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.lib.common.R
import com.valralio.lib.common.weight.loadCallBack.EmptyCallback
import com.valralio.lib.common.weight.loadCallBack.ErrorCallback
import com.valralio.lib.common.weight.loadCallBack.LoadingCallback
import com.valralio.lib.common.weight.loadCallBack.LoginCallback

/**
 * @description: 设置错误文本
 * @param message 错误文本 (ErrorCallback)
 */
fun LoadService<*>.setErrorText(message: String) {
    // An empty message skips the edit, so showError() with its default argument keeps the existing
    // error text.
    if (message.isNotEmpty()) {
        this.setCallBack(ErrorCallback::class.java) { _: Context?, view: View ->
            val errorText = view.findViewById<TextView>(R.id.error_text)
            errorText.text = message
        }
    }
}

/**
 * @description: 显示错误信息 (ErrorCallback)
 * @param message 错误提示文本
 */
fun LoadService<*>.showError(message: String = "") {
    setErrorText(message)
    showCallback(ErrorCallback::class.java)
}

/**
 * @description: 显示空数据页 (EmptyCallback)
 */
fun LoadService<*>.showEmpty(
    resId: Int? = null,
    message: String? = null,
    btnText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Each non-null option below registers its own separate edit on the same EmptyCallback page.
    if (resId != null) {
        this.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            val emptyImg = view.findViewById<ImageView>(R.id.loading_emptyimg)
            emptyImg.setImageResource(resId)
        }
    }
    if (!message.isNullOrEmpty()) {
        this.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            view.findViewById<TextView>(R.id.tv_content).text = message
        }
    }
    // A non-empty btnText also makes the refresh button visible, even when no onClick is given.
    if (!btnText.isNullOrEmpty()) {
        this.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            view.findViewById<TextView>(R.id.btn_refresh).run {
                visibility = View.VISIBLE
                text = btnText
            }
        }
    }
    // Passing a listener shows the refresh button even without btnText. The listener goes through
    // onClickNoRepeat rather than a plain click listener.
    if (onClick != null) {
        this.setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            val emptyButton = view.findViewById<TextView>(R.id.btn_refresh)
            emptyButton.visibility = View.VISIBLE
            emptyButton.onClickNoRepeat {
                onClick()
            }
        }
    }
    // The page is shown only after all requested edits are registered.
    showCallback(EmptyCallback::class.java)
}

/**
 * @description: 显示加载中
 */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * @description: 显示登录页 (LoginCallback)
 */
fun LoadService<*>.showLogin() {
    showCallback(LoginCallback::class.java)
}
