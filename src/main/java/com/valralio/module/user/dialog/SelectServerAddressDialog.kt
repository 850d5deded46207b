/*
 * Bottom sheet for switching between official (mode 1) and debug (mode 2) server addresses. On
 * open it checks the row matching HttpConstant.serverAddressMode. Tapping a row dismisses the
 * sheet first and then persists the chosen mode, logs the user out and relaunches the app. Tapping
 * the row that is already current still goes through the full logout and restart.
 */
package com.valralio.module.user.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.manager.LoginManager
import com.valralio.module.user.R

/**
 * 选择服务器地址弹窗
 */
class SelectServerAddressDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_server_address
    }

    override fun onCreate() {
        super.onCreate()

        // A mode other than 1 or 2 leaves both check marks hidden.
        val currentMode = HttpConstant.serverAddressMode
        //设置正式服务器地址选中状态
        findViewById<ImageView>(R.id.ivOfficialCheck).apply {
            visibility = if (currentMode == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //设置调试服务器地址选中状态
        findViewById<ImageView>(R.id.ivDebugCheck).apply {
            visibility = if (currentMode == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //正式服务器地址点击
        findViewById<LinearLayout>(R.id.llOfficialAddress).setOnClickListener {
            // The save runs in the dismiss callback, so the sheet is already closed before logout
            // and restart begin.
            dismissWith {
                saveServerAddressMode(1)
            }
        }

        //调试服务器地址点击
        findViewById<LinearLayout>(R.id.llDebugAddress).setOnClickListener {
            dismissWith {
                saveServerAddressMode(2)
            }
        }
    }

    /**
     * The mode is written to storage first, so the value is stored before the user data is cleared
     * and the process restarts.
     */
    private fun saveServerAddressMode(mode: Int) {
        //保存服务器类型本地
        XKeyValue.putInt("KEY_SERVER_ADDRESS_MODE", mode)
        //清空用户数据
        LoginManager.getInstance().loginOut()
        //重启应用
        ToastUtils.showLong("正在重启应用~")
        // The one-second delay keeps the toast visible before relaunchApp(true) kills the current
        // process.
        Handler(Looper.getMainLooper()).postDelayed({
            AppUtils.relaunchApp(true)
        }, 1000)
    }
}
