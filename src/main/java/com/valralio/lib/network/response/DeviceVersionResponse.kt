/*
 * Pairs the device's current version with its latest-version details, both nullable.
 */
package com.valralio.lib.network.response

data class DeviceVersionResponse(val currentVersion: String?, val lastVersion: DeviceLastVersion?)
