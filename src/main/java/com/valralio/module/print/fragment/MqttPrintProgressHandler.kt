/*
 * Parses an MQTT progress payload. It then pushes Progress, PrintingTime and RemainingTime into
 * the fragment's progress, elapsed-time and remaining-time views, in that order.
 */
package com.valralio.module.print.fragment

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.module.print.entity.PrintProgressUpdateEntity

/** MQTT 打印进度更新回调 */
internal class MqttPrintProgressHandler(
    private val tag: String,
    private val fragment: PrintDetailsFragment
) : (MqttMessageEntity) -> Unit {
    override fun invoke(it: MqttMessageEntity) {
        // An anonymous TypeToken subclass keeps the generic arguments at runtime for Gson.
        val type = object : TypeToken<MqttResult<PrintProgressUpdateEntity>>() {}.type
        val data = GsonUtils.fromJson<MqttResult<PrintProgressUpdateEntity>>(it.payload, type)
        val entity = data.data()
        Log.d(tag, "打印进度更新 Progress:${entity?.Progress}")
        // When data() is null the update is only logged and no view setter is called.
        if (entity != null) {
            fragment.setPrintProgressStyle(entity.Progress)
            fragment.setPrintTimeStyle(entity.PrintingTime)
            fragment.setPrintRemainingTimeStyle(entity.RemainingTime)
        }
    }
}
