/*
 * Configures process-wide services at startup. It registers ARouter routes by hand and reruns
 * ARouter's post-init step, sets up LoadSir page states, pre-initializes UMeng, seeds the HTTP
 * token, starts the S3 transfer service, and installs crash reporting and default refresh views.
 * initSdk runs here only once a stored agreement flag is true.
 */
package com.valralio.printer

import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.ARouterPath
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.umtool.UMengHelper
import com.valralio.lib.common.utils.ProcessUtil
import com.valralio.lib.common.weight.loadCallBack.EmptyCallback
import com.valralio.lib.common.weight.loadCallBack.ErrorCallback
import com.valralio.lib.common.weight.loadCallBack.LoadingCallback
import com.valralio.lib.common.weight.loadCallBack.LoginCallback
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ValralioApplication : Hilt_ValralioApplication() {
    companion object {
        /**
         * This is set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ValralioApplication

        fun initSmartRefresh() {
            // These global default creators give SmartRefreshLayouts created afterwards a
            // MaterialHeader and a ClassicsFooter by default.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                MaterialHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // No route table is generated in this build: the one route the app opens is added here.
        ARouter.getInstance().addRouteGroup {
            // Registers NavigationActivity in group "app", so ARouter can open it by
            // ARouterPath.NavigationActivity.
            it[ARouterPath.NavigationActivity] = RouteMeta.build(RouteType.ACTIVITY,
                NavigationActivity::class.java, ARouterPath.NavigationActivity, "app", -1, Int.MIN_VALUE)
        }
        // ... and ARouter's own table (its interceptor service), which init() found missing: add it, redo its after-init
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        // afterInit is a private static method, hence isAccessible and invoke(null). It must run
        // after the group above is added, and a missing class or method throws and aborts
        // onCreate.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        Log.d("ValralioApplication", "processName:" + ProcessUtil.getCurrentProcessName(this))

        LoadSir.beginBuilder()
            .addCallback(LoadingCallback()) //加载
            .addCallback(ErrorCallback())  //错误
            .addCallback(EmptyCallback()) //空
            .addCallback(LoginCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        UMengHelper.preInit(this)
        // Copies the token LoginManager holds at this moment.
        HttpConstant.USER_TOKEN = LoginManager.instance.token
        val transferUtilityService = Intent(applicationContext, TransferService::class.java)
        try {
            applicationContext.startService(transferUtilityService)
        } catch (e: IllegalStateException) {
            // From Android 8, starting a service while the app is in the background throws
            // IllegalStateException; the error is logged and startup continues.
            Log.w("ValralioApplication", "TransferService not started: app is in the background", e)
        }

        // The flag defaults to false, so on a fresh install initSdk is skipped here and only
        // UMeng's pre-init has run.
        if (XKeyValue.getBoolean("KEY_SHOW_USER_AGREEMENT", false)) {
            initSdk()
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        initSmartRefresh()
    }



    override fun initSdk() {
        // Runs the parent's setup first, then completes the UMeng setup that preInit began in
        // onCreate.
        super.initSdk()
        UMengHelper.init(this)
    }

    private fun isMainProcess(): Boolean {
        val processName = ProcessUtil.getCurrentProcessName(this)
        return processName == "com.valralio.printer"
    }
}
