/*
 * On any MQTT message it ignores the payload and has the fragment's view model reload the print
 * details for the fragment's printRecordId.
 */
package com.valralio.module.print.fragment

import android.util.Log
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.module.print.viewmodel.PrintAction

/** MQTT 打印详情刷新回调 */
internal class MqttPrintDetailsRefreshHandler(
    private val tag: String,
    private val fragment: PrintDetailsFragment
) : (MqttMessageEntity) -> Unit {
    override fun invoke(it: MqttMessageEntity) {
        Log.d(tag, "打印详情信息更新")
        fragment.mViewModel.dispatch(PrintAction.GetPrintDetails(fragment.printRecordId))
    }
}
