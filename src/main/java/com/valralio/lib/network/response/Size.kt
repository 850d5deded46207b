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
    // camelCase reads of the PascalCase wire fields
    val x: Double @JvmName("x") get() = X
    val y: Double @JvmName("y") get() = Y
    val z: Double @JvmName("z") get() = Z

}
