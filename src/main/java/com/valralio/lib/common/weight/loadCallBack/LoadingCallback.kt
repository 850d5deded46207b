/*
 * LoadSir callback whose state view is the loading-progress layout.
 */
package com.valralio.lib.common.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.valralio.lib.common.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
