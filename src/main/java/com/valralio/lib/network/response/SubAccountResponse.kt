/*
 * Ties a user ID to a device ID with a level, its text and a nickname.
 */
package com.valralio.lib.network.response

data class SubAccountResponse(
    val deviceId: Int,
    val level: Int,
    val levelText: String,
    val userId: Int,
    val nickname: String
)
