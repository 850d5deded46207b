/*
 * Carries one page of device-local model entries with a status code, a message and page counters.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

/**
 * Data defaults to an empty list but can still be null.
 */
data class DeviceLocalModelResult(
    val Data: List<DeviceLocalModelEntity>? = ArrayList(),
    val Code: Int = 0,
    val Msg: String? = null,
    val CurrentPage: Int,
    val TotalPage: Int,
    val Timestamp: Long? = 0L,
    val SessionId: String?
) : Serializable
