/*
 * Horizontal ruler for dragging a value between minValue and maxValue in steps of per. Each
 * lineSpace of finger travel becomes one step; the result is clamped and the listener notified.
 * onDraw redraws the ticks around the value, so the fixed centre line marks it. setValue replaces
 * the range, step and long-tick interval together, and it also notifies the listener.
 */
package com.valralio.module.model.view.rulerview.tapelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刻度尺：左右拖动选值，中线为当前值
 */
public class TapeView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float value;
    private float minValue;
    private float maxValue = 100;
    // 每格的值
    private float per = 1;
    // 每几格一条长刻度
    private int perCount = 10;
    // 每格宽度 px
    private final float lineSpace;
    private float lastX;
    private OnValueChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TapeView(Context context) {
        this(context, null);
    }

    public TapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp per tick, i.e. 24 px on a density-3 screen.
        lineSpace = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
    }

    public void setValue(float value, float minValue, float maxValue, float per, int perCount) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.per = per;
        this.perCount = perCount;
        // Out-of-range input is clamped, so 150 with range 0..100 becomes 100. The listener fires
        // even when the value did not change.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
        if (listener != null) listener.onValueChange(this.value);
    }

    public float getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left gives positive steps and raises the value. The cast truncates
                // toward zero, so 30 px with lineSpace 24 gives 1 step.
                int steps = (int) ((lastX - event.getX()) / lineSpace);
                if (steps != 0) {
                    // Only whole steps are taken from lastX, so the leftover 6 px carries into the
                    // next move.
                    lastX -= steps * lineSpace;
                    float newValue = Math.max(minValue, Math.min(maxValue, value + steps * per));
                    // The listener fires only on a real change, so a drag held against a bound
                    // stays silent.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) listener.onValueChange(value);
                    }
                }
                return true;
            // Up and cancel fall through to View's own handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        int h = getHeight();
        paint.setColor(Color.GRAY);
        // Ticks that fit from the centre to one edge, plus one, so the drawn ticks reach both
        // edges.
        int half = (int) (center / lineSpace) + 1;
        // Ticks sit at whole multiples of per, not offsets from minValue. With per 1 and minValue
        // 0.5, they fall at 1, 2, 3 and so on.
        long index = Math.round(value / per);
        for (long i = index - half; i <= index + half; i++) {
            float v = i * per;
            if (v < minValue || v > maxValue) continue;
            // Offset is (tick - value) / per × lineSpace, so value 12.5, tick 13, per 1 and
            // lineSpace 24 give 12 px right of centre.
            float x = center + (v - value) / per * lineSpace;
            // Every perCount-th tick counted from zero is half the height; the others are a
            // quarter.
            float len = i % perCount == 0 ? h / 2f : h / 4f;
            canvas.drawLine(x, 0, x, len, paint);
        }
        // The centre indicator is drawn last, over the ticks, at 60% of the height.
        paint.setColor(0xFF23E8C2);
        canvas.drawLine(center, 0, center, h * 0.6f, paint);
    }
}
