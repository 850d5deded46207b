/*
 * Response holding the integer id of a bound device.
 */
package com.valralio.lib.network.response

data class BindDeviceResponse(val deviceId: Int)
