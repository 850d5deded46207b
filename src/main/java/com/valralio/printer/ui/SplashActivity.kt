/*
 * Acts as the launch screen: it installs the system splash, then branches on a stored agreement
 * flag. If the flag is set, it opens MainActivity after one second and finishes. Otherwise it
 * shows an agreement dialog that cannot be dismissed. Confirming stores the flag, initializes the
 * SDKs and continues; declining exits the app.
 */
package com.valralio.printer.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.valralio.coremodel.base.BaseActivity
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.dialog.ServiceAgreementDialog
import com.valralio.printer.R
import com.valralio.printer.ValralioApplication
import com.valralio.printer.databinding.ActivityWelcomeBinding

class SplashActivity : BaseActivity(R.layout.activity_welcome) {

    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var mSplashScreen: SplashScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash API requires installSplashScreen before super.onCreate.
        mSplashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        supportActionBar?.hide()
        BarUtils.transparentStatusBar(this)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        // A condition that is always false lets the splash leave as soon as the first frame is
        // drawn.
        mSplashScreen.setKeepOnScreenCondition { false }
        // The flag defaults to false, so a first launch, or one after storage is cleared, goes to
        // the dialog.
        if (XKeyValue.getBoolean("KEY_SHOW_USER_AGREEMENT", false)) {
            Handler(Looper.getMainLooper()).postDelayed({
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }, 1000)
        } else {
            showServiceAgreement()
        }
    }

    private fun showServiceAgreement() {
        // Touching outside and pressing back are both disabled, so only the dialog's buttons
        // decide the outcome.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                ServiceAgreementDialog(this)
                    .onConfirmClick {
                        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
                        // After confirmation, SDK setup runs here before MainActivity starts.
                        ValralioApplication.instance.initSdk()
                        ActivityUtils.startActivity(MainActivity::class.java)
                        finish()
                    }
                    .onDismissClick {
                        // Declining exits the whole app without storing the flag, so the dialog
                        // shows again on the next launch.
                        AppUtils.exitApp()
                    }
                    .onServiceAgreementClick {
                    }
            )
            .show()
    }
}
