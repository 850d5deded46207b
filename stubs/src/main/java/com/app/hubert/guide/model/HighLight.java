// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A highlighted area of the guide, in the coordinates of the guide layout. */
public interface HighLight {
    enum Shape {CIRCLE, RECTANGLE}

    RectF getRectF(View target);

    Shape getShape();

    RelativeGuide getRelativeGuide();

    void setRelativeGuide(RelativeGuide relativeGuide);
}
