package com.valralio.lib.network.response

/**
 * Property names start with capitals, matching the incoming payload keys exactly.
 */
data class DeviceErrorResponse(
    val DeviceNo: String,
    val ErrCode: Int,
    val Msg: String
) {
    // camelCase reads of the PascalCase payload keys
    val errCode: Int @JvmName("errCode") get() = ErrCode
    val deviceNo: String @JvmName("deviceNo") get() = DeviceNo
}
