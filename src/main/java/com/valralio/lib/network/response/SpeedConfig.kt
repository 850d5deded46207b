/*
 * Serializable pair of a speed mode number and its display name.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class SpeedConfig(
    val speed: Int,//模式
    val speedValue: String//模式名称
):Serializable
