/*
 * A full-width, full-span Epoxy row that shows the loading_row layout inflated into itself.
 */
package com.valralio.lib.common.viewpager

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.valralio.lib.common.R

/**
 * 列表底部加载中
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, fullSpan = true)
class LoadingRow(context: Context) : FrameLayout(context) {

    init {
        // Inflating with this as root attaches the layout's views as children.
        inflate(context, R.layout.loading_row, this)
    }
}
