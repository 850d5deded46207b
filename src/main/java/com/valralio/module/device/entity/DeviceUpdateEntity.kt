/*
 * Holds one device status snapshot: state code and text, current and target hotend and bed
 * temperatures, speed, fast-print value, compensation size, camera id and current task.
 */
package com.valralio.module.device.entity

import com.valralio.lib.network.response.Size

/**
 * <p>
 *设备状态更新
 * @Package com.valralio.module.device.entity
 */

class DeviceUpdateEntity(Status:Int, StatusText:String, HotendTemp:Int,
                         BedTemp:Int, TargetHotendTemp:Int,
                         TargetBedTemp:Int,
                         Speed: Int,
                         FastPrint: Int,
                         Compensation: Size,
                         CameraId: String,
                         Task: String, TaskId: Int) {
    /**
     * Each property copies its same-named constructor parameter unchanged, with no checks or
     * conversion.
     */
    val Status: Int = Status
    val StatusText: String = StatusText
    val HotendTemp: Int = HotendTemp
    val BedTemp: Int = BedTemp
    val TargetHotendTemp: Int = TargetHotendTemp
    val TargetBedTemp: Int = TargetBedTemp
    val Speed: Int = Speed
    val FastPrint: Int = FastPrint
    val Compensation: Size = Compensation
    val CameraId: String = CameraId
    val Task: String = Task
    val TaskId: Int = TaskId
}
