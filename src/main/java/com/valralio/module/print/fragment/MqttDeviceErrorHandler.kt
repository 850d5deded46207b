/*
 * Handles an MQTT device-error message for the print details fragment. It parses the JSON payload
 * into a MqttResult wrapping a DeviceErrorResponse. If the report is for the device shown in the
 * fragment, it maps ErrCode through DeviceErrorCode and shows a dialog with only a close button.
 */
package com.valralio.module.print.fragment

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.valralio.lib.common.entity.DeviceErrorCode
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.response.DeviceErrorResponse

/** MQTT 设备异常上报回调 */
internal class MqttDeviceErrorHandler(
    private val tag: String,
    private val fragment: PrintDetailsFragment
) : (MqttMessageEntity) -> Unit {
    override fun invoke(it: MqttMessageEntity) {
        Log.d(tag, "收到设备异常上报")
        // An anonymous TypeToken subclass keeps the nested generic arguments at runtime, so Gson
        // can build MqttResult<DeviceErrorResponse>.
        val type = object : TypeToken<MqttResult<DeviceErrorResponse>>() {}.type
        val data = GsonUtils.fromJson<MqttResult<DeviceErrorResponse>>(it.payload, type)
        val response = data.data()
        // The dialog appears only when the reported DeviceNo equals the deviceNo in the fragment's
        // current details; a null data() result shows nothing.
        if (response != null && response.DeviceNo == fragment.mPrintDetailsInfo?.device?.deviceNo) {
            val errorInfo = DeviceErrorCode.handleException(response.ErrCode)
            DialogUtils.showCommonDialog(
                fragment.requireContext(),
                errorInfo.title,
                errorInfo.message,
                ok = fragment.getString(com.valralio.lib.common.R.string.common_close),
                isHideCancel = true
            ).show()
        }
    }
}
