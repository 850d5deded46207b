/*
 * LoadSir callback whose state view is the empty-content layout.
 */
package com.valralio.lib.common.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.valralio.lib.common.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
