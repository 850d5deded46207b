/*
 * A title bar built from the ui_title layout: a back icon, a title, and an image and a text button
 * on the right. The constructor inflates the layout, finds the four views and sets the title from
 * the CenterText attribute. The public methods then set text, drawables and click handlers. Each
 * setter replaces the view's previous click listener.
 */
package com.valralio.lib.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.valralio.lib.common.R

/**
 * 通用标题栏：左侧返回、居中标题、右侧图片或文字按钮
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivBack: ImageView
    private val tvTitle: TextView
    private val ivRight: ImageView
    private val tvRight: TextView

    init {
        // Attaches the inflated views directly into this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.ui_title, this, true)
        // requireViewById throws if the layout lacks the id, so a missing view fails at
        // construction, not on first use.
        ivBack = ViewCompat.requireViewById<ImageView>(this, R.id.left_back_iv)
        tvTitle = ViewCompat.requireViewById<TextView>(this, R.id.tv_title)
        ivRight = ViewCompat.requireViewById<ImageView>(this, R.id.right_iv)
        tvRight = ViewCompat.requireViewById<TextView>(this, R.id.right_tv)
        // 只在布局里设置标题的页面用 app:CenterText
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        // An absent attribute leaves an empty title.
        tvTitle.text = typedArray.getString(R.styleable.TitleView_CenterText).orEmpty()
        // TypedArrays are pooled and must be recycled once read.
        typedArray.recycle()
    }

    fun initTitle(title: String, onBack: () -> Unit) {
        tvTitle.text = title
        setBackOnClick(onBack)
    }

    fun setBackOnClick(onBack: () -> Unit) {
        // Replaces any earlier back handler; the lambda is called with no arguments.
        ivBack.setOnClickListener { onBack() }
    }

    fun setRightTextBtn(text: String, onClick: () -> Unit) {
        tvRight.text = text
        // The right text button is made visible whenever a handler is set.
        tvRight.isVisible = true
        tvRight.setOnClickListener { onClick() }
    }

    fun setRightImageBtn(resId: Int, onClick: () -> Unit) {
        // Resolves the resource through the view's context so themed drawables match the current
        // theme.
        setRightImageBtn(ContextCompat.getDrawable(context, resId), onClick)
    }

    /**
     * A null drawable clears the image, but the button still becomes visible and clickable.
     */
    fun setRightImageBtn(drawable: Drawable?, onClick: () -> Unit) {
        ivRight.setImageDrawable(drawable)
        ivRight.isVisible = true
        ivRight.setOnClickListener { onClick() }
    }
}
