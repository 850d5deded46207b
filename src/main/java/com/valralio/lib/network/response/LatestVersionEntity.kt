/*
 * Holds the latest version string reported for the Android platform.
 */
package com.valralio.lib.network.response

data class LatestVersionEntity(
    val android: String
)
