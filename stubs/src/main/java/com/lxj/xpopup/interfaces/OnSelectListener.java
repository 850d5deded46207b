// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Called with the row index and text when a row of an asBottomList popup is tapped. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
