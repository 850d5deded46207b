// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A highlight around a view. */
public class HighlightView implements HighLight {
    private final View view;
    private final Shape shape;
    private RelativeGuide relativeGuide;

    public HighlightView(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }

    @Override
    public RectF getRectF(View target) {
        int[] v = new int[2];
        int[] t = new int[2];
        view.getLocationInWindow(v);
        target.getLocationInWindow(t);
        float left = v[0] - t[0];
        float top = v[1] - t[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    @Override
    public void setRelativeGuide(RelativeGuide relativeGuide) {
        this.relativeGuide = relativeGuide;
    }
}
