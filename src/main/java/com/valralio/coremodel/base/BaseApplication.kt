/*
 * Application base that initializes the libraries and reads the stored app state in onCreate. The
 * key-value store has to be initialized before the language and server mode are read from it.
 */
package com.valralio.coremodel.base

import android.app.Application
import androidx.multidex.MultiDexApplication
import com.airbnb.mvrx.Mavericks
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.utils.language.MultiLanguageUtil

open class BaseApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        //utilcode工具类
        Utils.init(this)

        //Mavericks
        Mavericks.initialize(this)

        //阿里路由
        ARouter.init(this)

        // Must come before the next two steps, since both read stored values.
        XKeyValue.init(this)

        //多语言
        MultiLanguageUtil.setAppLanguage(XKeyValue.getInt("KEY_CURRENT_LANGUAGE"), false)

        //读取服务器环境
        HttpConstant.serverAddressMode

        //日志工具类
        LogUtils.getConfig().isLogSwitch = HttpConstant.isApkInDebug(this)
    }


    open fun initSdk() {

    }
}
