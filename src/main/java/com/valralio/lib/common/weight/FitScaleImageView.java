/*
 * Draws an image view's drawable fitted like FIT_CENTER, then pinned to one of nine anchor
 * positions. Each onDraw forces FIT_CENTER and reads the image matrix. If the view is larger than
 * the drawable in both directions, the scale is reset to 1. The translation is then rewritten for
 * mFitScaleType, and the base class draws. The setter only stores the type, which applies on the
 * next draw.
 */
package com.valralio.lib.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class FitScaleImageView extends AppCompatImageView {

    private String TAG = getClass().getName();

    /**
     * Until setFitScaleType is called, the drawable is centred both ways.
     */
    private FitScaleType mFitScaleType = FitScaleType.FIT_CENTER;

    public FitScaleImageView(Context context) {
        this(context, null);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Different types of drawing behaviors.
     */
    public enum FitScaleType {
        FIT_LEFT_TOP(0),
        FIT_LEFT_BOTTOM(1),
        FIT_RIGHT_TOP(2),
        FIT_RIGHT_BOTTOM(3),
        FIT_CENTER_HORIZONTAL_TOP(4),
        FIT_CENTER_HORIZONTAL_BOTTOM(5),
        FIT_CENTER_VERTICAL_LEFT(6),
        FIT_CENTER_VERTICAL_RIGHT(7),
        FIT_CENTER(8);

        FitScaleType(int ni) {
            nativeInt = ni;
        }

        /**
         * Set from the constructor argument, 0 through 8 in declaration order.
         */
        final int nativeInt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set on every draw so the matrix read below always carries fit-center scaling before the
        // translation is replaced.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable drawable = getDrawable();
        Matrix imageMatrix = getImageMatrix();
        float scaleWidth;
        float scaleHeight;
        if (drawable != null && imageMatrix != null) {
            // Android matrix layout: index 0 is x scale, 4 is y scale, 2 is x translation, 5 is y
            // translation.
            float[] mv = new float[9];
            imageMatrix.getValues(mv);
            // 获取Drawable的真实像素大小
            Rect bounds = drawable.getBounds();
            // 视图比图片大时不缩放
            if (this.getWidth() > bounds.width() && this.getHeight() > bounds.height()) {
                // Example: a 200x100 drawable in a 1000x500 view keeps scale 1 instead of being
                // enlarged; if only one side is larger, the fitted scale stays.
                mv[0] = 1f;
                mv[4] = 1f;
            }
            // On-screen drawable size after scaling, used below to compute the free space on each
            // axis.
            scaleWidth = bounds.width() * mv[0];
            scaleHeight = bounds.height() * mv[4];
            switch (mFitScaleType) {
                case FIT_CENTER_HORIZONTAL_TOP:
                    mv[2] = (this.getWidth() - scaleWidth) / 2f;
                    mv[5] = 0 * 1.0f;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_CENTER_HORIZONTAL_BOTTOM:
                    mv[2] = (this.getWidth() - scaleWidth) / 2f;
                    // Example: view 300x600, drawable 600x400 scaled by 0.5 to 300x200 gives x
                    // offset (300-300)/2 = 0 and y offset 600-200 = 400.
                    mv[5] = this.getHeight() - scaleHeight;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_CENTER_VERTICAL_LEFT:
                    mv[2] = 0 * 1.0f;
                    mv[5] = (this.getHeight() - scaleHeight) / 2f;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_CENTER_VERTICAL_RIGHT:
                    mv[2] = this.getWidth() - scaleWidth;
                    mv[5] = (this.getHeight() - scaleHeight) / 2f;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_LEFT_TOP:
                    mv[2] = 0 * 1.0f;
                    mv[5] = 0 * 1.0f;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_LEFT_BOTTOM:
                    mv[2] = 0 * 1.0f;
                    mv[5] = this.getHeight() - scaleHeight;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_RIGHT_TOP:
                    mv[2] = this.getWidth() - scaleWidth;
                    mv[5] = 0 * 0f;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_RIGHT_BOTTOM:
                    mv[2] = this.getWidth() - scaleWidth;
                    mv[5] = this.getHeight() - scaleHeight;
                    imageMatrix.setValues(mv);
                    break;
                case FIT_CENTER:
                    // Example: a 200x100 drawable at scale 1 in a 1000x500 view gives offsets
                    // (1000-200)/2 = 400 and (500-100)/2 = 200.
                    mv[2] = (this.getWidth() - scaleWidth) / 2f;
                    mv[5] = (this.getHeight() - scaleHeight) / 2f;
                    imageMatrix.setValues(mv);
                    break;
                default:
                    break;
            }
        }
        // Runs after the translation is written back, so the base draw uses the adjusted matrix
        // values.
        super.onDraw(canvas);
    }

    public void setFitScaleType(FitScaleType fitScaleType) {
        this.mFitScaleType = fitScaleType;
    }

    public FitScaleType getFitScaleType() {
        return mFitScaleType;
    }
}
