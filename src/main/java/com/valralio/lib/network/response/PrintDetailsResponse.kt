/*
 * Holds the details of one print job as data classes: the job record nests its settings, status
 * steps, user and device. Several job fields are var (progress, status, printed layers, printing
 * time, remaining time, end picture, status details), so they can be changed in place, and
 * PrintProgress carries values matching these.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import com.valralio.lib.network.request.PrintSizeEntity

/**
 * printInfo and device are non-null, so every job record must carry both; most other references
 * may be absent.
 */
data class PrintDetailsResponse(
    val id: Int,
    val deviceId: Int,
    val estimatedTime: Long,
    val modelsGroupName: String?,
    val printInfo: PrintInfo,
    var printProgress: Int,
    var printStatus: Int,//打印状态
    val thumbnail: PictureEntity?,
    var printedLayers: Int?,
    var printingTime: Long,
    var remainingTime: Long?,
    val startTime: Long,
    val createdAt: Long,
    val totalLayers: Int?,
    val printType: Int,
    val printStatusText: String?,
    val batchNo: String?,
    val fileName: String?,//文件名称
    val printerType: Int,
    val user: UserInfo?,
    val startProgress: PictureEntity?,
    var endProgress: PictureEntity?,
    val device: DeviceEntity,
    val photo: String?,    //真实头像
    val reason: String?, //停止原因
    var prepareStatusData: MutableList<PrepareStatusEntity>?  //打印状态详情
) {
    /**
     * Only configFile and printSize have no defaults and must be passed; fastPrint is the one var
     * field.
     */
    data class PrintInfo(
        val bedTemp: Int = 0,
        val configFile: String?,
        val hotendTemp: Int = 0,
        val speed: Int = 0,
        val speedValue: String = "",
        val support: Int = 0,
        val printSize: PrintSizeEntity?,
        var fastPrint: Int = 0
    )

    /**
     * 打印进度更新(MQTT progress)
     */
    data class PrintProgress(
        val currentProgress: PictureEntity?,
        val progress: Int,
        val printTime: Long,
        val remainingTime: Int,
        val prepareStatusList: MutableList<PrepareStatusEntity>?
    )

    /**
     * One preparation step: a numeric status code with optional text; lists of these appear in
     * both the job and PrintProgress.
     */
    data class PrepareStatusEntity(
        val prepareStatus: Int,//状态
        val prepareStatusText: String?  //打印状态文字
    )

    data class UserInfo(
        val nickname: String,
        val avatar: PictureEntity?,
    )

    /**
     * Device name, number, type, hotend temperatures and compensation have no defaults; the bed
     * limits default to 0, and bedTemp, hotendTemp and fastPrint are var so they can be updated on
     * an instance.
     */
    data class DeviceEntity(
        val deviceNo: String,
        val deviceName: String,
        val deviceType: String,
        var bedTemp: Int = 0,
        var hotendTemp: Int,
        val cameraId: String = "",
        var fastPrint: Int = 0,
        val hotendMaxTemp: Int,
        val hotendMinTemp: Int,
        val bedMaxTemp: Int = 0,
        val bedMinTemp: Int = 0,
        val speedConfig: List<SpeedConfig>? = null, //速度列表
        val compensation: Size?,//材料补偿
        val defaultMaterial: String = "",
        val fastPrintSupport: Int = 0,//打印是否支持
    )

}
