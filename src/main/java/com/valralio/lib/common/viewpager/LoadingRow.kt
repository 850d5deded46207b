package com.valralio.lib.common.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * 列表底部的加载行：居中的加载圈，绑定时表示已滑到底部
 */
class LoadingRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val size = (32 * resources.displayMetrics.density).toInt()
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(ProgressBar(context), LayoutParams(size, size, Gravity.CENTER))
    }
}
