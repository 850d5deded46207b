/*
 * Builds the per-user device warning topic by replacing the environment and user UUID
 * placeholders.
 */
package com.valralio.lib.common

import com.valralio.coremodel.HttpConstant
import com.valralio.lib.common.manager.LoginManager

object TopicManager {

    private var DEVICE_ERROR_TOPIC = "{env}/cloud/user/{uuid}/warning"

    val deviceErrorTopic: String @JvmName("deviceErrorTopic") get() = getDeviceErrorTopic()

    /**
     * The string is built on every call, so it follows the current environment and logged-in user.
     */
    fun getDeviceErrorTopic(): String {
        return DEVICE_ERROR_TOPIC.replace("{env}", HttpConstant.env).replace("{uuid}", LoginManager.getInstance().getUserUuid())
    }

}
