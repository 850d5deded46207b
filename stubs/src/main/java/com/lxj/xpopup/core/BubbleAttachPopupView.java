// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Popup placed next to the view given to XPopup.Builder.atView(): below it, or above it when there
 * is no room below; left-aligned with it, or centred on it with isCenterHorizontal(true).
 */
public class BubbleAttachPopupView extends BasePopupView {
    private int arrowHeight;
    private int bubbleShadowSize;

    public BubbleAttachPopupView(Context context) {
        super(context);
        // Only widens the gap: no arrow or bubble background is drawn here, unlike XPopup's bubble
        // popup.
        arrowHeight = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    /** Gap kept between the anchor and the bubble, in px. */
    public void setArrowHeight(int height) {
        arrowHeight = height;
        requestLayout();
    }

    /** Extra spacing around the bubble, in px. */
    public void setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        requestLayout();
    }

    @Override
    void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        View bubble = getPopupContentView();
        if (anchor == null) return;
        int[] anchorPos = new int[2];
        int[] ownPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        getLocationInWindow(ownPos);
        int ax = anchorPos[0] - ownPos[0];
        int ay = anchorPos[1] - ownPos[1];
        int gap = arrowHeight + bubbleShadowSize;
        int x = popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - bubble.getWidth()) / 2 : ax;
        x = Math.max(0, Math.min(x, getWidth() - bubble.getWidth()));
        int y = ay + anchor.getHeight() + gap;
        if (y + bubble.getHeight() > getHeight()) y = Math.max(0, ay - bubble.getHeight() - gap);
        bubble.setTranslationX(x - bubble.getLeft());
        bubble.setTranslationY(y - bubble.getTop());
    }
}
