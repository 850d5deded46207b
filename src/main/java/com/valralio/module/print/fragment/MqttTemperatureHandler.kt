/*
 * Parses an MQTT temperature payload and passes HotendTemp and BedTemp together to the fragment's
 * setDeviceTempStyle.
 */
package com.valralio.module.print.fragment

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.module.print.entity.PrintTemperatureUpdateEntity

/** MQTT 打印温度更新回调 */
internal class MqttTemperatureHandler(
    private val tag: String,
    private val fragment: PrintDetailsFragment
) : (MqttMessageEntity) -> Unit {
    override fun invoke(it: MqttMessageEntity) {
        // An anonymous TypeToken subclass keeps the generic arguments at runtime for Gson.
        val type = object : TypeToken<MqttResult<PrintTemperatureUpdateEntity>>() {}.type
        val data = GsonUtils.fromJson<MqttResult<PrintTemperatureUpdateEntity>>(it.payload, type)
        val entity = data.data()
        Log.d(tag, "打印温度更新 HotendTemp:${entity?.HotendTemp}  BedTemp:${entity?.BedTemp}")
        // When data() is null the update is only logged and setDeviceTempStyle is not called.
        if (entity != null) {
            fragment.setDeviceTempStyle(entity.HotendTemp, entity.BedTemp)
        }
    }
}
