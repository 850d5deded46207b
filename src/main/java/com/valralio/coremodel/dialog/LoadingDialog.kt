/*
 * A centered XPopup dialog whose only content is the core_dialog_loading layout.
 */
package com.valralio.coremodel.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valralio.coremodel.R

/**
 * 加载弹出框
 */
class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.core_dialog_loading
}
