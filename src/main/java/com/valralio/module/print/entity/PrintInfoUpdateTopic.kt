/*
 * Holds the topic on which the cloud publishes updates for one device and print record.
 * updateTopics fills it in. The companion constants name the update kinds.
 */
package com.valralio.module.print.entity

import com.valralio.coremodel.HttpConstant

class PrintInfoUpdateTopic {
    companion object {
        const val UPDATE_PROGRESS: String = "progress"
        const val UPDATE_TEMPERATURE: String = "temperature"
        const val UPDATE_DETAIL: String = "detail"
        const val UPDATE_WARNING: String = "warning"
    }
    private var PRINT_DETAILS_UPDATE_TOPIC: String = "{env}/cloud/print/{deviceNo}/{printRecordId}/"

    /**
     * Only the first call changes the topic, since placeholders are replaced in place.
     */
    fun updateTopics(deviceNo: String, printRecordId: Int) {
        PRINT_DETAILS_UPDATE_TOPIC = PRINT_DETAILS_UPDATE_TOPIC
            .replace("{env}", HttpConstant.env)
            .replace("{deviceNo}", deviceNo)
            .replace("{printRecordId}", printRecordId.toString())
    }

    val printUpdateTopic: String get() = PRINT_DETAILS_UPDATE_TOPIC

}
