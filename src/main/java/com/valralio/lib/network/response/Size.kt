package com.valralio.lib.network.response

import java.io.Serializable

/**
 * Model dimensions: X is length, Y width, Z height. Serializable for passing between screens.
 */
data class Size(
    val X: Double,   //长度
    val Y: Double,   //宽度
    val Z: Double //高度
):Serializable {

}
