// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a ConfirmPopupView is tapped (after the popup is dismissed). */
public interface OnCancelListener {
    void onCancel();
}
