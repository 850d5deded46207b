/*
 * Circular seek bar built on BaseBar. It overrides the hooks for geometry, background ring,
 * percentage text, progress arc and thumb, and turns touches into a progress value.
 * initWidthAndHeight sets the centre, radius, arc bounds and gradient shader that every draw
 * override reads, so it has to run before they draw. The arc and the thumb both start at the top
 * (-90°) and sweep clockwise by mProgress × maxScale degrees.
 */
package com.valralio.module.device.views.circleseek

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 圆形拖动条：进度为 0..1 的比例（调用方乘以最高温度），从顶部顺时针一圈为 maxScale（360）
 */
class CircleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBar(context, attrs, defStyleAttr) {

    private val arcRect = RectF()
    private var centerX = 0f
    private var centerY = 0f
    private var arcRadius = 0f
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun initWidthAndHeight(mWidth: Int, mHeight: Int) {
        centerX = mWidth / 2f
        centerY = mHeight / 2f
        // The radius is half the shorter side minus half of the base-class mHeight (not the
        // parameter) and minus mTop. For example, 400×300 with mHeight 20 and mTop 10 gives 150 -
        // 10 - 10 = 130.
        arcRadius = min(mWidth, mHeight) / 2f - this.mHeight / 2f - mTop
        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius)
        // With null positions, SweepGradient spreads the three colours evenly around the centre,
        // starting at 3 o'clock (0°), not at the arc's top start.
        mProgressPaint.shader = SweepGradient(centerX, centerY, intArrayOf(mStartColor, mCenterColor, mEndColor), null)
    }

    override fun drawBg(canvas: Canvas) {
        // mBgPaint is shared with the text, so its style and colour are reset on every draw.
        mBgPaint.style = Paint.Style.STROKE
        mBgPaint.color = mBgColor
        canvas.drawArc(arcRect, 0f, 360f, false, mBgPaint)
    }

    override fun drawMyText(canvas: Canvas) {
        // The percentage truncates, so a progress of 0.567 shows 56%.
        val text = "${(mProgress * 100).toInt()}%"
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.color = mTextColor
        mBgPaint.getTextBounds(text, 0, text.length, mTxtRec)
        // The text is centred on its measured bounds and pushed down by half their height plus
        // mTextTop.
        canvas.drawText(text, centerX - mTxtRec.width() / 2f, centerY + mTxtRec.height() / 2f + mTextTop, mBgPaint)
    }

    override fun drawProgress(canvas: Canvas) {
        mProgressPaint.style = Paint.Style.STROKE
        // If maxScale is 360, a progress of 0.25 draws a quarter arc from the top to 3 o'clock.
        canvas.drawArc(arcRect, -90f, mProgress * maxScale, false, mProgressPaint)
    }

    override fun drawCircle(canvas: Canvas) {
        // Subtracting 90 turns the top-based sweep back into a standard angle. Progress 0.5 with
        // maxScale 360 gives 90°, so cos is 0, sin is 1, and the thumb sits at the bottom because
        // screen y grows downward.
        val angle = Math.toRadians((mProgress * maxScale - 90).toDouble())
        circlePaint.color = mCircleColor
        canvas.drawCircle(
            centerX + arcRadius * cos(angle).toFloat(),
            centerY + arcRadius * sin(angle).toFloat(),
            mRadius.toFloat(), circlePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking the gesture mid-drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                setProgress(progressAt(event.x, event.y))
                // Down and move report onProgressChange continuously, and up reports
                // onProgressFinal. A cancelled gesture reaches neither branch.
                progressChange?.onProgressChange(mProgress)
            }
            MotionEvent.ACTION_UP -> {
                setProgress(progressAt(event.x, event.y))
                progressChange?.onProgressFinal(mProgress)
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    //触点的角度（顶部为 0，顺时针）换算成进度，不低于 minScale
    private fun progressAt(x: Float, y: Float): Float {
        // atan2 measures from 3 o'clock, clockwise on screen, and +90 moves zero to the top,
        // giving -90..270. A touch up and to the left at 45° gives -135 + 90 = -45, which the next
        // line wraps to 315.
        var degrees = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat() + 90
        if (degrees < 0) degrees += 360
        // Clamped to minScale..maxScale and then divided. With maxScale 360, a touch straight left
        // (270°) gives 0.75.
        return degrees.coerceIn(minScale, maxScale) / maxScale
    }
}
