/*
 * Describes a device model: temperature limits, build size, supported materials and configuration
 * lists.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class DeviceModelResponse(
    val deviceType: String,
    val hotendMaxTemp: Int = 0,
    val hotendMinTemp: Int = 0,
    val bedMaxTemp: Int = 0,
    val bedMinTemp: Int = 0,
    val size: Size,
    val material: List<String>,
    val config: List<Config>,
    val speedConfig: List<SpeedConfig>
) : Serializable
