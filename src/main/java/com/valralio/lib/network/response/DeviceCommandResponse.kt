/*
 * Carries one command value for a device, kept as a string.
 */
package com.valralio.lib.network.response

data class DeviceCommandResponse(
    val commandValue: String
)
