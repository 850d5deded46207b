/*
 * Starts Umeng analytics and push in two steps around user consent: preInit before consent, then
 * init and push registration after consent.
 */
package com.valralio.lib.common.umtool

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * 友盟统计与推送
 */
object UMengHelper {

    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val CHANNEL = "umeng"

    /**
     * 预初始化：用户同意协议之前只做这一步，不采集信息
     */
    fun preInit(context: Context) {
        // Must come before init; it only sets up the SDK and collects no data.
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    /**
     * 用户同意协议后正式初始化并注册推送
     */
    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET)
        // Passing null means the registration outcome is not observed here.
        PushAgent.getInstance(context).register(null)
    }
}
