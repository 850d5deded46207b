/*
 * Centered XPopup confirmation dialog that is shown before printing. Callers chain isShowPhotoBtn
 * and onConfirmClick before showing it, because initView reads isShowPhoto only once, in onCreate.
 * Changing the flag later does not update the button. The photo button dismisses the dialog and
 * then deep-links to the device monitor screen, Cancel only dismisses, and Confirm runs the stored
 * callback after dismissal completes.
 */
package com.valralio.module.print.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.module.print.R

class CheckDeviceTipsDialog(context: Context) : CenterPopupView(context) {
    private var mOnConfirm: (() -> Unit)? = null
    fun onConfirmClick(l : () -> Unit) : CheckDeviceTipsDialog {
        this.mOnConfirm = l
        return this
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_check_device_tips
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // Html.fromHtml renders the markup that the string resources contain.
        findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(context.getString(R.string.print_print_confirmation_tips))
        findViewById<TextView>(R.id.btnPhoto).apply {
            text = Html.fromHtml(this@CheckDeviceTipsDialog.context.getString(R.string.print_print_monitoring_btn))
            if(isShowPhoto){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
            onClickNoRepeat{
                //设备监控页
                dismissWith {
                    // The dialog's own context is used here, because inside apply the bare name
                    // would resolve to the TextView's context.
                    val dialogContext = this@CheckDeviceTipsDialog.context
                    dialogContext.toDeepFragment(dialogContext.getString(com.valralio.lib.common.R.string.navigationToDeviceMonitorFragment))
                }
            }
        }
        findViewById<View>(R.id.btnCancel).onClickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.btnConfirm).onClickNoRepeat {
            dismissWith {
                // This is null when onConfirmClick was never called, so Confirm then only closes
                // the dialog.
                mOnConfirm?.invoke()
            }
        }
    }

    /**
     * Defaults to false, which hides the photo button unless a caller turns it on.
     */
    private var isShowPhoto  = false
    fun isShowPhotoBtn(isShowPhoto : Boolean): CheckDeviceTipsDialog {
        this.isShowPhoto = isShowPhoto
        return this
    }
}
