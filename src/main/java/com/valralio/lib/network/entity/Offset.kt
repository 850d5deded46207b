/*
 * Holds three float components x, y and z as a serializable value with value equality.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class Offset(
    val x: Float,
    val y: Float,
    val z: Float
): Serializable
