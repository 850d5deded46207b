/*
 * Holds the details of a device's newest available version; every field may be null.
 */
package com.valralio.lib.network.response

data class DeviceLastVersion(
    val version: String?,
    val document: String?,
    val versionDesc: String?,
    val versionName: String?,
    val lastUpdatedAt: String?,
)
