// Stand-in for the LoadSir library (not served by any registry): a small working replacement with only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Edits the page view of one callback (see LoadService.setCallBack). */
public interface Transport {
    void order(Context context, View view);
}
