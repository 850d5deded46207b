/*
 * String constants naming locally saved values: the last login account and password, current
 * language, user agreement and guide flags, notification tip flag, search keywords, device error
 * flag, action timeout and automatic print tasks. Changing a value detaches data saved under the
 * old string.
 */
package com.valralio.lib.common

object Keys {


    //本地已登录的账号
    const val KEY_LAST_LOGIN_ACCOUNT = "KEY_LAST_LOGIN_ACCOUNT"

    //本地已登录的密码
    const val KEY_LAST_LOGIN_PASSWORD = "KEY_LAST_LOGIN_PASSWORD"

    //当前语言
    const val KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE"

    //是否已经展示过用户协议
    const val KEY_SHOW_USER_AGREEMENT = "KEY_SHOW_USER_AGREEMENT"

    //是否同意用户协议
    const val KEY_AGREE_USER_AGREEMENT = "key_agree_user_agreement"

    //是否展示应用使用指南
    const val KEY_SHOW_USER_GUIDE = "KEY_SHOW_USER_GUIDE"

    //是否展示推送权限窗口
    const val KEY_MESSAGE_IS_SHOW_NOTIFICATION_TIPS = "KEY_MESSAGE_IS_SHOW_NOTIFICATION_TIPS"

    //搜索历史关键词
    const val KEY_HISTORY_SEARCH_KEYWORD = "KEY_HISTORY_SEARCH_KEYWORD"

    //设备故障的标志位
    const val KEY_DEVICE_ERROR = "KEY_DEVICE_ERROR"

    //设备操作超时
    const val KEY_MQTT_ACTION_OVERTIME = "KEY_MQTT_ACTION_OVERTIME"

    const val KEY_AUTOMATE_PRINT_TASKS = "KEY_AUTOMATE_PRINT_TASKS"

}
