/*
 * Centered XPopup dialog that confirms ending a print and carries a checkbox for automating print
 * tasks. The checkbox state is loaded from XKeyValue when the view is built. Each tap toggles the
 * state, saves it immediately, and isCheck redraws the icon. Confirm dismisses first and then
 * passes the state to the callback as 1 or 0.
 */
package com.valralio.module.print.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.module.print.R

class EndPrintTipsDialog(context: Context) : CenterPopupView(context) {
    private var mOnConfirm: ((Int) -> Unit)? = null
    fun onConfirmClick(l : (Int) -> Unit) : EndPrintTipsDialog {
        this.mOnConfirm = l
        return this
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_end_print_tips
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.btnCancel).onClickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.btnConfirm).onClickNoRepeat {
            dismissWith {
                // The flag is read when dismissal completes, so every earlier toggle counts. For
                // example, a ticked box yields 1.
                mOnConfirm?.invoke(if(isAutomatePrintTasks) 1 else 0)
            }
        }
        // If nothing is stored yet, this falls back to true, which matches the field's initial
        // value.
        isAutomatePrintTasks = XKeyValue.getBoolean("KEY_AUTOMATE_PRINT_TASKS", true)

        isCheck()
        findViewById<View>(R.id.ivCheck).onClickNoRepeat {
            isAutomatePrintTasks = !isAutomatePrintTasks
            XKeyValue.putBoolean("KEY_AUTOMATE_PRINT_TASKS", isAutomatePrintTasks)
            isCheck()
        }
    }

    private fun isCheck(){
        findViewById<ImageView>(R.id.ivCheck).apply {
            setImageResource(
                if(isAutomatePrintTasks){
                    com.valralio.lib.common.R.mipmap.common_icon_check_square_selected
                }else{
                    com.valralio.lib.common.R.mipmap.common_icon_check_square_selected_false
                }
            )
        }
    }


    /**
     * Caps the width at 80% of the app width. For example, an app width of 1080 px gives 864.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    private var isAutomatePrintTasks  = true

}
