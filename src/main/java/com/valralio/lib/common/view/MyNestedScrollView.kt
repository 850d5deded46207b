/*
 * A NestedScrollView that gives up a touch gesture once its accumulated horizontal movement
 * exceeds its vertical movement, so horizontally scrolling children keep it. Distances are summed
 * per gesture from ACTION_DOWN, and every other case falls through to normal interception.
 */
package com.valralio.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 判断左右滑动手势
 */
class MyNestedScrollView: NestedScrollView {
    private var xDistance = 0f
    private var yDistance = 0f
    private var xLast = 0f
    private var yLast = 0f

    constructor(context: Context): super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Resetting on each down keeps movement from an earlier gesture from counting
                // toward this one.
                xDistance = 0f
                yDistance = 0f
                xLast = ev.getX()
                yLast = ev.getY()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.getX()
                val curY = ev.getY()
                // Absolute steps are summed, so back-and-forth motion adds up: moves of (+5,+1)
                // then (-5,+1) give x 10 and y 2, and the event is not intercepted.
                xDistance += Math.abs(curX - xLast)
                yDistance += Math.abs(curY - yLast)
                xLast = curX
                yLast = curY
                // 横向滑动距离更大时不拦截，交给子View处理
                if (xDistance > yDistance) {
                    return false
                }
            }
        }
        // Equal distances, such as 4 and 4, also reach here, leaving the decision to
        // NestedScrollView.
        return super.onInterceptTouchEvent(ev)
    }
}
