/*
 * Builds the device-specific topic strings for the cloud messaging channel from templates holding
 * {env}, {uuid} and {deviceNo} placeholders. Call updateTopics before any getter, or the getters
 * return the raw templates.
 */
package com.valralio.module.device.entity

import com.valralio.coremodel.HttpConstant
import com.valralio.lib.common.manager.LoginManager

/**
 * <p>
 *
 * @Package com.valralio.module.device.entity
 */

class DeviceActionTopic {

    /**
     * Status topic is keyed only by environment and device; it has no {uuid} placeholder.
     */
    private var DEVICE_DETAILS_UPDATE_TOPIC = "{env}/cloud/device/{deviceNo}/status"

    private var ACTION_ANSWER_TOPIC = "{env}/cloud/device_res/{uuid}/{deviceNo}/"

    private var ACTION_TOPIC = "{env}/app/device/{uuid}/{deviceNo}/"

    companion object{
        const val  ACTION_SPEED = "fast_print"

        const val ACTION_LEVELING = "leveling"

        const val ACTION_COOLING = "cooling"

        const val ACTION_TEMPERATURE = "temperature"

    }

    fun getActionTopic(): String{
        return  ACTION_TOPIC
    }

    fun getActionAnswerTopic(): String{
        return  ACTION_ANSWER_TOPIC
    }

    fun getDeviceUpdateTopic(): String{
        return  DEVICE_DETAILS_UPDATE_TOPIC
    }

    /**
     * Rewrites each field in place, so only the first call substitutes; later calls with another
     * deviceNo find no placeholders and change nothing.
     */
    fun updateTopics(deviceNo: String){
        ACTION_ANSWER_TOPIC = ACTION_ANSWER_TOPIC.replace("{env}",HttpConstant.env)
            .replace("{uuid}", LoginManager.getInstance().userUuid)
            .replace("{deviceNo}",deviceNo)
        ACTION_TOPIC = ACTION_TOPIC.replace("{env}",HttpConstant.env)
            .replace("{uuid}", LoginManager.getInstance().userUuid)
            .replace("{deviceNo}",deviceNo)
        DEVICE_DETAILS_UPDATE_TOPIC = DEVICE_DETAILS_UPDATE_TOPIC.replace("{env}",HttpConstant.env)
                .replace("{deviceNo}",deviceNo)
    }

}
