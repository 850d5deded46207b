// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * A full-screen overlay (optionally dimmed) added to the activity's decor view on show(). It holds
 * a content frame into which getImplLayoutId() is inflated the first time it is shown; onCreate()
 * runs once after that (again after a dismiss when isDestroyOnDismiss is set).
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout content;
    private boolean created;
    private boolean showing;
    private Lifecycle watchedLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, BasePopupView.this.getMaxWidth()),
                        limit(heightSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Layout inflated into the popup content; 0 means the subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once after the implementation layout has been inflated. */
    protected void onCreate() {
    }

    /** Runs after the popup has been removed from the window. */
    protected void onDismiss() {
    }

    /** Upper bound for the content width in px; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound for the content height in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The frame holding the inflated implementation layout. */
    protected View getPopupContentView() {
        return content;
    }

    /** Same frame as getPopupContentView(). */
    protected View getContentView() {
        return content;
    }

    /** Where the content frame sits inside the full-screen overlay; subclasses set the gravity. */
    void placeContent(LayoutParams lp) {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * Shows at once with no animation, unlike XPopup, which animates the shadow and the content
     * in.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup stand-in: popup context is not attached to an Activity");
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, content, true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            placeContent(lp);
            content.setLayoutParams(lp);
            applyBorderRadius();
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) requestFocus();
        if (popupInfo.hostLifecycle != null) {
            watchedLifecycle = popupInfo.hostLifecycle;
            watchedLifecycle.addObserver(hostObserver);
        }
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Dismisses the popup, then runs the given action. */
    public void dismissWith(Runnable afterDismiss) {
        if (!showing) return;
        showing = false;
        if (watchedLifecycle != null) {
            watchedLifecycle.removeObserver(hostObserver);
            watchedLifecycle = null;
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            content.removeAllViews();
            created = false;
        }
        if (afterDismiss != null) afterDismiss.run();
    }

    private void applyBorderRadius() {
        final int radius = popupInfo.borderRadius;
        if (radius <= 0) return;
        // Bottom sheets only round their top corners: the outline reaches past the bottom edge.
        final int extra = this instanceof BottomPopupView ? radius : 0;
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + extra, radius);
            }
        });
        content.setClipToOutline(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Reached only by touches the content did not consume. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect hit = new Rect();
        content.getHitRect(hit);
        if (hit.contains((int) event.getX(), (int) event.getY())) return true;
        if (popupInfo.isTouchThrough) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo.isDismissOnTouchOutside) post(this::dismiss);
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) post(this::dismiss);
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
