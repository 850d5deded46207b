/*
 * Places a guide layout beside a highlighted view by overriding how RelativeGuide fills
 * MarginInfo. The inherited highLight, gravity and padding decide which side of the highlight
 * rectangle the layout sits on and how far away it is.
 */
package com.valralio.module.model.view.guide;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.RelativeGuide;

public class NewRelativeGuide extends RelativeGuide {
    public NewRelativeGuide(int layoutId, int gravity) {
        super(layoutId, gravity);
    }

    public NewRelativeGuide(int layoutId, int gravity, int padding) {
        super(layoutId, gravity, padding);
    }

    /**
     * 根据自定义view的gravity以及padding，调整自定义布局的margin
     *
     * @param marginInfo 自定义布局的margin
     * @param root       引导页的布局区域
     * @param high       高亮显示的view
     */
    @Override
    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup root, View high) {
        // Highlight bounds in root's coordinates; every margin below is measured from them and
        // truncated to int.
        RectF viewRect = highLight.getRectF(root);
        switch (gravity) {
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                // Anchored to the root's bottom, so root height 1000, highlight top 300 and
                // padding 20 give bottomMargin 720, which puts the layout's bottom edge 20 above
                // the highlight.
                marginInfo.bottomMargin = (int) (root.getHeight() - viewRect.top + padding);
                marginInfo.leftMargin = 0;
                break;
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (root.getWidth() - viewRect.left + padding);
                marginInfo.topMargin = (int) viewRect.top;
                break;
            case Gravity.BOTTOM:
                // BOTTOM and RIGHT leave marginInfo.gravity as it was and only set offsets from
                // the top-left.
                marginInfo.topMargin = (int) (viewRect.bottom + padding);
                marginInfo.leftMargin = (int) viewRect.left;
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) (viewRect.right + padding);
                marginInfo.topMargin = (int) viewRect.top;
                break;
            default:
                break;
        }
    }
}
