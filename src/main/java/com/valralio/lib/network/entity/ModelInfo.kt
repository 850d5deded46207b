/*
 * Pairs a model id with mirror, which defaults to 0, and optional rotate, translate and scale
 * offsets.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class ModelInfo(
    val id: Int,
    val mirror: Int = 0,
    val rotate: Offset? = null,
    val translate: Offset? = null,
    val scale: Offset? = null
) : Serializable
