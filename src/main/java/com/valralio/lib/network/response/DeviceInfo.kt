/*
 * Carries a device's live readings: bed and hotend temperatures with targets and limits, speed,
 * material, nullable compensation and the current task fields.
 */
package com.valralio.lib.network.response

data class DeviceInfo(
    val speed: Int = 0,
    var bedTemp: Int = 0,
    var hotendTemp: Int,
    var targetHotendTemp: Int,
    var targetBedTemp: Int = 0,
    val material: String = "",
    val compensation: Size?,
    var taskId: Int,
    var task: String?,
    var fastPrint: Int = 0,//快打
    val hotendPrintingMaxTemp:Int = 0,
    val hotendPrintingMinTemp:Int = 0,
    val hotendMaxTemp:Int,
    val hotendMinTemp:Int
)
