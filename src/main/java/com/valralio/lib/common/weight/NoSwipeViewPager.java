/*
 * A ViewPager that can ignore touch drags on demand. When canSwipe is false, both touch hooks
 * return false without reaching ViewPager, so neither drag interception nor drag handling happens.
 * Page changes made in code still work.
 */
package com.valralio.lib.common.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be turned off; pages still change in code.
 */
public class NoSwipeViewPager extends ViewPager {
    /**
     * Swiping is on by default, matching a plain ViewPager.
     */
    private boolean canSwipe = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting skips the superclass entirely, so child views keep every touch while
        // swiping is off.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while off also turns down the gesture, so later events of it are not
        // sent here.
        return canSwipe && super.onTouchEvent(ev);
    }
}
