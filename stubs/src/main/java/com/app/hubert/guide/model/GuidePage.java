// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of the guide: its highlighted views or areas, each with its guide layout. */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        return add(new HighlightView(view, HighLight.Shape.RECTANGLE), relativeGuide);
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, RelativeGuide relativeGuide) {
        return add(new HighlightRectF(rectF, shape), relativeGuide);
    }

    private GuidePage add(HighLight highLight, RelativeGuide relativeGuide) {
        if (relativeGuide != null) {
            relativeGuide.highLight = highLight;
            highLight.setRelativeGuide(relativeGuide);
        }
        highLights.add(highLight);
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
