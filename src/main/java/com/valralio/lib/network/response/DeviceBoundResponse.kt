/*
 * Holds a device's status code, bind status code and device name together.
 */
package com.valralio.lib.network.response

data class DeviceBoundResponse(
    //设备状态
    val deviceStatus: Int,
    //绑定状态
    val bindStatus: Int,
    val deviceName: String
)
