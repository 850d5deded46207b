/*
 * Describes one device with its ids, type, status and printer-type codes with texts, timestamps,
 * fast-print support and nested live DeviceInfo.
 */
package com.valralio.lib.network.response

data class DeviceDetailsResponse(
    val createdAt: String,
    val deviceInfo: DeviceInfo,
    val deviceName: String,
    val deviceNo: String,
    var deviceStatus: Int,
    val deviceStatusText: String,
    val deviceType: String,
    val id: Int,
    val printerType: Int,
    val printerTypeText: String,
    val updatedAt: String,
    val fastPrintSupport: Int = 0
)
