/*
 * View helpers: a click listener that drops repeats within an interval, top padding equal to the
 * status bar height, and wrapping a view in a LoadSir load-state service.
 */
package com.valralio.coremodel.ext

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 防重复点击：500 ms 内的再次点击被忽略
 */
fun View.onClickNoRepeat(interval: Long = 500, block: (View) -> Unit) {
    // Each call captures its own timestamp, so the throttle is per listener, and the first click
    // always passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With the 500 ms default, a click 499 ms after the accepted one is ignored and does not
        // restart the window.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            block(it)
        }
    }
}

/**
 * 设置顶部padding为状态栏高度
 */
fun View.setTopPaddingForStatusBarHeight() {
    setPadding(paddingLeft, BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

/**
 * 用 LoadSir 包裹 view，返回其加载状态服务
 */
fun loadServiceInit(view: View): LoadService<Any?> = LoadSir.getDefault().register(view)

@JvmName("loadServiceInitExt")
fun View.loadServiceInit(): LoadService<Any?> = loadServiceInit(this)
