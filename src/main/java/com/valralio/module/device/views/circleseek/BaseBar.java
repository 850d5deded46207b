/*
 * Serves as an abstract base for a custom progress View. At construction it reads colors and sizes
 * from the BaseBar styled attributes, then builds two anti-aliased, round-capped paints whose
 * stroke width is the bar height. Each size change is passed to the subclass through
 * initWidthAndHeight, and each draw runs four abstract hooks in a fixed order. The setters only
 * store values and call invalidate, so subclasses see the new values on the next onDraw. The scale
 * is kept on a 0 to 360 basis, with proportion holding the ratio of the requested maximum to 360.
 */
package com.valralio.module.device.views.circleseek;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valralio.module.device.R;

/**
 * 自定义view基类
 * 继承这个类实现属于你自己的自定义view
 */
public abstract class BaseBar extends View {
    /**
     * 视图尺寸
     */
    public int mTop, mHeight, mRadius, mMinRadio, mTextTop;
    /**
     * 当前值,最大值,最小值
     */
    public float mProgress, minScale, maxScale = 360;
    /**
     * 画笔
     */
    public Paint mBgPaint, mProgressPaint;
    /**
     * 颜色:开始、中间、结束、背景、文字、圆点
     */
    public int mStartColor, mCenterColor, mEndColor, mBgColor, mTextColor, mCircleColor;
    public int mStart, mEnd;
    public float mTextSize;
    public Rect mTxtRec;//文本
    public ProgressChange progressChange;//监听器

    /**
     * 比例尺 计算方式 maxScale/360
     */
    private float proportion = 1;

    public BaseBar(Context context) {
        this(context, null);
    }

    public BaseBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initParams must run before initPaint because the paints read mTextSize and mHeight from
        // it; in the other order both stroke widths and the text size would be 0.
        initParams(context, attrs, defStyleAttr);//初始化参数
        initPaint();//初始化画笔
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Only the background paint gets the text size, and neither paint gets a color or style
        // here, so both keep Paint defaults until drawing code sets them.
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);//抗锯齿效果
        mBgPaint.setTextSize(mTextSize);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔圆弧断点形状
        mBgPaint.setStrokeWidth(mHeight);//画笔宽度

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);//抗锯齿效果
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔圆弧断点形状
        mProgressPaint.setStrokeWidth(mHeight);//画笔宽度
    }

    /**
     * 初始化尺寸
     */
    protected abstract void initWidthAndHeight(int mWidth, int mHeight);

    /**
     * 初始化参数
     */
    public void initParams(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // A value given in XML or a style wins over the defaults below; each dp default is turned
        // into pixels by SizeUtils.dp2px before use.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseBar, defStyleAttr, 0);
        mStartColor = a.getColor(R.styleable.BaseBar_startColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_23e8c2));
        mCenterColor = a.getColor(R.styleable.BaseBar_centerColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_23e8c2));
        mEndColor = a.getColor(R.styleable.BaseBar_endColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_23e8c2));
        mBgColor = a.getColor(R.styleable.BaseBar_bgColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.transparent));
        mTextColor = a.getColor(R.styleable.BaseBar_textColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.transparent));
        mCircleColor = a.getColor(R.styleable.BaseBar_circleColor, ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_23e8c2));
        mTextSize = a.getDimension(R.styleable.BaseBar_textSize, SizeUtils.dp2px(15));
        // The int cast drops the fraction of each size except the text size, so 29.6px becomes 29.
        mHeight = (int) a.getDimension(R.styleable.BaseBar_height, SizeUtils.dp2px(29));
        mRadius = (int) a.getDimension(R.styleable.BaseBar_radius, SizeUtils.dp2px(15));
        mMinRadio = (int) a.getDimension(R.styleable.BaseBar_minRadio, SizeUtils.dp2px(58));
        mTop = (int) a.getDimension(R.styleable.BaseBar_top, SizeUtils.dp2px(15));
        mTextTop = (int) a.getDimension(R.styleable.BaseBar_textTop, SizeUtils.dp2px(8));
        mTxtRec = new Rect();
        a.recycle();//回收TypedArray
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change, including the first layout, so subclasses get real w and h
        // here; during the constructor the view's size is still 0.
        initWidthAndHeight(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later calls paint over earlier ones, so the dot ends up on top of the progress and the
        // progress over the text.
        drawBg(canvas);
        drawMyText(canvas);
        drawProgress(canvas);
        drawCircle(canvas);
    }

    /**
     * 画进度条背景
     */
    protected abstract void drawBg(Canvas canvas);

    /**
     * 画文字
     */
    protected abstract void drawMyText(Canvas canvas);

    /**
     * 画进度条
     */
    protected abstract void drawProgress(Canvas canvas);

    /**
     * 画进度条上的圆点
     */
    protected abstract void drawCircle(Canvas canvas);

    /**
     * 设置进度
     */
    public void setProgress(float mProgress) {
        // The value is not clamped to minScale or maxScale and no listener is called; it is only
        // stored and a redraw is requested.
        this.mProgress = mProgress;
        invalidate();
    }

    /**
     * 设置进度监听器
     */
    public void setProgressChange(ProgressChange progressChange) {
        this.progressChange = progressChange;
    }

    public void setMaxScale(float maxScale) {
        // Call this before setMinScale, which divides by proportion: setMaxScale(720) gives
        // proportion 2 and keeps maxScale at 360, then setMinScale(100) stores 50. A maximum of 0
        // makes proportion 0, so a later setMinScale stores Infinity or NaN.
        this.proportion = maxScale / 360;
        this.maxScale = 360;
        invalidate();
    }

    public void setMinScale(float minScale) {
        // Until setMaxScale is called, proportion is 1 and the value is stored unchanged.
        this.minScale = minScale / proportion;
        invalidate();
    }

    public interface ProgressChange {
        /**
         * 进度值拖动改变中
         */
        void onProgressChange(float progress);

        /**
         * 进度值拖动改变结束
         */
        void onProgressFinal(float progress);
    }
}
