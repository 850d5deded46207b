// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

/** Settings collected by XPopup.Builder and read by BasePopupView. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public boolean isRequestFocus = true;
    public boolean isCenterHorizontal = false;
    /** Recorded only: this stand-in always adds the popup to the activity's decor view. */
    public boolean isViewMode = false;
    /** Recorded only: the stand-in has no drag gesture. */
    public boolean enableDrag = true;
    /** Recorded only: the stand-in does not move popups above the keyboard. */
    public boolean isMoveUpToKeyboard = true;
    public int borderRadius = 0;
    public View atView;
    /** When set, the popup is dismissed when this lifecycle reaches ON_DESTROY. */
    public Lifecycle hostLifecycle;
}
