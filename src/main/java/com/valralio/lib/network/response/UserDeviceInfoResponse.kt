/*
 * A plain class, not a data class, so it has no generated equals or copy; the device ID, number
 * and status may be null.
 */
package com.valralio.lib.network.response

class UserDeviceInfoResponse(
    val deviceNum: Int,
    val onlineDeviceNum: Int,
    val deviceId: String?,
    val deviceNo: String?,
    val deviceStatus: Int?
)
