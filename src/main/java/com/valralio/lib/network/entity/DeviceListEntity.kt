/*
 * Holds one device's row in a device list as an immutable, Serializable value with numeric codes
 * and their nullable display texts.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class DeviceListEntity @JvmOverloads constructor(
    val deviceId: Int,
    val deviceName: String,
    val level: Int,
    val deviceNo: String,
    val deviceType: String,
    val printerType: Int = 0,
    val deviceStatus: Int,
    val levelText: String?,
    val printerTypeText: String?,
    val deviceStatusText: String?,
    val printingRecordNum: Int,
    val firmwareUpdate: Int,
    val deviceTypeIcon: String?,
    val progress: String?,
    val thumbnail: PictureEntity?,
    val cameraId: String?,
    val cameraKey: String?
) : Serializable
