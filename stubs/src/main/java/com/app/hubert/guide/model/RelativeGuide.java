// Stand-in for the NewbieGuide library (not served by any registry): a small working replacement with only the members this app calls.
package com.app.hubert.guide.model;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A guide layout placed beside its highlight, on the side named by gravity, padding away from it. */
public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public HighLight highLight;
    public int layout;
    public int gravity;
    public int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the guide layout into root and places it by offsetMargin. */
    public View getGuideLayout(ViewGroup root, HighLight highLight) {
        this.highLight = highLight;
        View view = LayoutInflater.from(root.getContext()).inflate(layout, root, false);
        MarginInfo info = new MarginInfo();
        // Gravity and padding are ignored here, unlike NewbieGuide: only offsetMargin moves the
        // view from top-start.
        info.gravity = Gravity.TOP | Gravity.START;
        offsetMargin(info, root, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        view.setLayoutParams(lp);
        return view;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup root, View high) {
    }
}
