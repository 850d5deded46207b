/*
 * Serializable entry with display text, a default integer and a string value.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class Config(
    val text: String,
    val default: Int,
    val value: String,
) : Serializable
