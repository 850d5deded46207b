/*
 * An immutable record of one model file stored on a device, with size and estimate kept as
 * strings.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class DeviceLocalModelEntity(
    val Name: String,
    val FilePath: String,
    val Size: String,
    val Estimate: String
) : Serializable
