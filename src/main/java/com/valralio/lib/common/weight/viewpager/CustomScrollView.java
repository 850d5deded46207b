/*
 * Scroll container that takes upward drags for itself until its scroll offset reaches a set limit.
 * dispatchTouchEvent and onInterceptTouchEvent both record the raw Y of each ACTION_DOWN in
 * mDownY, then compare later moves against it and the system touch slop.
 */
package com.valralio.lib.common.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    /**
     * 按下的位置
     */
    private float mDownY;
    /**
     * 判定为拖动的最小移动像素数
     */
    private float mSlop;
    /**
     * 最大允许滚动距离
     */
    private float maxSlideDis;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mSlop = configuration.getScaledTouchSlop();
    }

    /**
     * True while getScrollY() is below maxSlideDis; since that field starts at 0, this is false
     * for any non-negative offset until setMaxSlideDis gives a larger limit.
     */
    public boolean needScrollParent() {
        if (getScrollY() >= maxSlideDis) {//大于最大可滚动距离 允许父布局继续滚动
            return false;
        } else {//小于最大可滚动距离 自身可继续滚动
            return true;
        }
    }

    public void setMaxSlideDis(float maxSlideDis) {
        this.maxSlideDis = maxSlideDis;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventY = ev.getRawY();
                float dis = eventY - mDownY;
                // An upward move past the slop is not intercepted here.
                if (dis < 0 && Math.abs(dis) >= mSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventY = ev.getRawY();
                float dis = eventY - mDownY;//移动距离
                // Example: slop 8, down at 500, move to 490 gives dis -10, so an upward drag
                // qualifies.
                if (dis < 0 && Math.abs(dis) >= mSlop && needScrollParent()) {//向上滑动 同时需要父布局滚动
                    // Passing the event straight to onTouchEvent scrolls this view, and returning
                    // true keeps children from receiving the move.
                    onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
