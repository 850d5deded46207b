/*
 * Builds topic strings for sending control actions to a print job and for receiving the cloud's
 * replies, including the fast-print pair. Each template holds placeholders that updateTopics fills
 * from the environment, the logged-in user's uuid, the device number and the print record id. The
 * getters return the templates as they stand. The companion constants name the action kinds.
 */
package com.valralio.module.print.entity

import com.valralio.coremodel.HttpConstant
import com.valralio.lib.common.manager.LoginManager

class PrintActionTopic {
    companion object {
        const val ACTION_ABORT: String = "abort"
        const val ACTION_PAUSE: String = "pause"
        const val ACTION_RESUME: String = "resume"
        const val ACTION_FAST_PRINT: String = "fastprint"
        const val ACTION_OVERTIME: String = "overtime"
    }

    private var ACTION_TOPIC: String = "{env}/app/print/{uuid}/{deviceNo}/{printRecordId}/"
    private var ACTION_ANSWER_TOPIC: String = "{env}/cloud/print_res/{deviceNo}/{printRecordId}/"
    private var FAST_PRINT_ACTION_TOPIC: String = "{env}/app/device/{uuid}/{deviceNo}/fast_print"
    private var FAST_PRINT_ANSWER_TOPIC: String = "{env}/cloud/device_res/{uuid}/{deviceNo}/fast_print"

    /**
     * Replacement overwrites the templates, so a second call finds no placeholders left and keeps
     * the first device and record.
     */
    fun updateTopics(deviceNo: String, printRecordId: Int) {
        // The answer topic has no uuid segment.
        ACTION_ANSWER_TOPIC = ACTION_ANSWER_TOPIC
            .replace("{env}", HttpConstant.env)
            .replace("{deviceNo}", deviceNo)
            .replace("{printRecordId}", printRecordId.toString())

        ACTION_TOPIC = ACTION_TOPIC
            .replace("{env}", HttpConstant.env)
            .replace("{uuid}", LoginManager.instance.getUserUuid())
            .replace("{deviceNo}", deviceNo)
            .replace("{printRecordId}", printRecordId.toString())

        // Fast-print topics carry no print record id.
        FAST_PRINT_ACTION_TOPIC = FAST_PRINT_ACTION_TOPIC
            .replace("{env}", HttpConstant.env)
            .replace("{uuid}", LoginManager.instance.getUserUuid())
            .replace("{deviceNo}", deviceNo)

        FAST_PRINT_ANSWER_TOPIC = FAST_PRINT_ANSWER_TOPIC
            .replace("{env}", HttpConstant.env)
            .replace("{uuid}", LoginManager.instance.getUserUuid())
            .replace("{deviceNo}", deviceNo)
    }

    /**
     * Before updateTopics runs, these getters return the raw templates with their braces.
     */
    val actionTopic: String get() = ACTION_TOPIC

    val actionAnswerTopic: String get() = ACTION_ANSWER_TOPIC

    val fastPrintAnswerTopic: String get() = FAST_PRINT_ANSWER_TOPIC

    val fastPrintActionTopic: String get() = FAST_PRINT_ACTION_TOPIC

}
