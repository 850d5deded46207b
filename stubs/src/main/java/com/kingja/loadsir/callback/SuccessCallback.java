// Stand-in for the LoadSir library (not served by any registry): a small working replacement with only the members this app calls.
package com.kingja.loadsir.callback;

/** The "content" state: showing it shows the registered target's original view. */
public class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
