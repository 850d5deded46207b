// Stand-in for the LoadSir library (not served by any registry): a small working replacement with only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One load state page. Instances passed to LoadSir.Builder.addCallback() are prototypes: each
 * LoadService makes its own instance of the same class (public no-argument constructor) and
 * inflates onCreateView() once, calling onViewCreate() on the new view.
 */
public abstract class Callback {

    /** Layout resource of this state's page. */
    public abstract int onCreateView();

    /** Called on a tap on the page; return true to consume it so the reload listener is not run. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once after the page has been inflated. */
    public void onViewCreate(Context context, View view) {
    }

    /** Run when a page is tapped and its onReloadEvent did not consume the tap. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
