// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.List;

/** The overlay: dims everything but the current page's highlights, shows its guide views; a tap goes to the next page. */
public class GuideLayout extends FrameLayout {
    private final List<GuidePage> pages;
    private int index = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayout(Context context, List<GuidePage> pages) {
        super(context);
        this.pages = pages;
        setWillNotDraw(false);
        paint.setColor(0xB3000000);
        setOnClickListener(v -> next());
    }

    public GuidePage getCurrentPage() {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    void attach(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(this::next);
    }

    private void next() {
        removeAllViews();
        index++;
        GuidePage page = getCurrentPage();
        if (page == null) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            return;
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null) {
                addView(guide.getGuideLayout(this, highLight));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        GuidePage page = getCurrentPage();
        if (page == null) return;
        Path path = new Path();
        // With the even-odd fill used here, an area covered by two overlapping highlights is
        // dimmed again in this stub, unlike NewbieGuide, which clears each highlight separately so
        // that their overlap stays clear.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (HighLight highLight : page.getHighLights()) {
            RectF r = highLight.getRectF(this);
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
            } else {
                path.addRect(r, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, paint);
    }
}
