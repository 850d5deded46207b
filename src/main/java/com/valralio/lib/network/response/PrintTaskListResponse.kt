/*
 * Serializable record of one print task, so it can go through Java serialization; only
 * printProgress and thumbnail may be null.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * As a data class, equality compares all eleven fields, thumbnail included.
 */
data class PrintTaskListResponse(
    val id: Int,//打印任务ID
    val batchNo: String,//批次号
    val deviceName: String,//设备名称
    val startTime: Long,//开始时间
    val printingTime: Long,//打印总时长
    val printStatus: Int,
    val printStatusText: String,
    val printProgress: String?,
    val thumbnail: PictureEntity?,
    val fileName:String,//文件名
    val createdAt: Long
):Serializable
