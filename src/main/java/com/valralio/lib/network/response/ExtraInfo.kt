/*
 * Holds print metadata; layer height, support and total layers default to zero.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class ExtraInfo(
    val defaultMaterial: String?,
    val estimate: Long,
    val layerHeight: Double = 0.0,
    val support: Int = 0,
    val size: Size?,
    val speed: String = "",
    val totalLayers: Int = 0
) : Serializable
