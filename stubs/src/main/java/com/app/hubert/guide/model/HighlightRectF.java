// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A highlight over a given area. */
public class HighlightRectF implements HighLight {
    private final RectF rectF;
    private final Shape shape;
    private RelativeGuide relativeGuide;

    public HighlightRectF(RectF rectF, Shape shape) {
        this.rectF = rectF;
        this.shape = shape;
    }

    @Override
    public RectF getRectF(View target) {
        return rectF;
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
