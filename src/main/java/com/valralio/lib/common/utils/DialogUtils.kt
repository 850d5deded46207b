/*
 * Builds an XPopup confirm dialog with the module's common_dialog layout, passing each text,
 * listener and the hide-cancel flag straight through; @JvmOverloads lets Java callers omit
 * trailing arguments, which default to empty texts, no listeners and a shown cancel button.
 */
package com.valralio.lib.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.valralio.lib.common.R

object DialogUtils {

    // Builds the confirm popup only; callers decide when to show it
    @JvmOverloads
    fun showCommonDialog(context: Context,title:String="",content:String="", cancel:String="", ok:String="", confirmListener: OnConfirmListener?=null, cancelListener: OnCancelListener? = null, isHideCancel:Boolean=false): ConfirmPopupView {
        // isDestroyOnDismiss(true) has XPopup release the view once dismissed, so build a new one
        // for each display.
        return XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm(
                        title,content,
                        cancel,ok,
                        confirmListener,cancelListener,
                        isHideCancel, R.layout.common_dialog)
    }


}
