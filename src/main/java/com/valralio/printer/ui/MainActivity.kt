/*
 * Shows the main screen after the splash and, during view setup, wires three things: a live-bus
 * listener that turns token-error values into navigation, a replay of a tapped push message
 * carried in the launching intent, and a notification-permission request on Android 13 and later.
 * A new intent replaces the current one and recreates the activity so the same setup runs against
 * it. Back needs two presses within two seconds to finish.
 */
package com.valralio.printer.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.base.BaseActivity
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.manager.LoginManager
import com.valralio.printer.R
import com.umeng.message.UTrack
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts, because the current time minus 0 is far above 2000.
     */
    private var exitTime: Long = 0

    companion object {
        /**
         * Key of the intent extra whose value handleUMessage parses as the JSON body of a push
         * message.
         */
        const val EXTRA_BODY = "body"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        BarUtils.transparentStatusBar(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Every value posted under this key is passed to NavigationEntrance as the target. When it
        // equals one particular string resource, the user is logged out first, and navigation
        // still follows.
        onLiveBus<String>(this, "KEY_TOKEN_ERROR") {
            if (it == getString(2131952080)) {
                LoginManager.getInstance().loginOut()
            }
            NavigationEntrance.launch(this, it)
        }
        handleUMessage()
        checkAndShow()
    }

    /**
     * Android 13 及以上请求通知权限
     */
    private fun checkAndShow() {
        // Below API 33 no request is made at all.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.permission("android.permission.POST_NOTIFICATIONS")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    override fun onDenied() {
                        // A denial only shows a toast. A grant does nothing further.
                        ToastUtils.showShort(getString(2131951699))
                    }

                }).request()
        }
    }

    /**
     * 处理UMsg
     */
    private fun handleUMessage() {
        val body: String? = intent.getStringExtra(EXTRA_BODY)
        // A null or empty extra skips parsing, tracking and handling entirely.
        if (!body.isNullOrEmpty()) {
            try {
                // a message in the extra was tapped: the SDK's handler (6.0.1) opens only messages marked so
                val uMessage = UMessage(JSONObject(body)).apply { clickOrDismiss = true }
                //上报消息点击
                UTrack.getInstance(this).trackMsgClick(uMessage)
                // The click is reported to UTrack first, then the message is handed to a fresh
                // default click handler.
                UmengNotificationClickHandler().handleMessage(this, uMessage)
            } catch (e: Exception) {
                // Any exception from bad JSON or from the SDK is printed and swallowed, so the
                // activity still starts without the message being handled.
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Recreating rebuilds the view so initView runs again, and handleUMessage reads the new
        // intent's extra, kept by setIntent.
        setIntent(intent)
        recreate()
    }

    override fun onBackPressed() {
        // Example: exitTime 0 and a press at t=10000 gives a difference of 10000, so the toast
        // shows and exitTime becomes 10000. A press at t=11500 gives 1500, so the activity
        // finishes. A gap of exactly 2000 also finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(getString(R.string.main_exit_app_prompt))
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
}
