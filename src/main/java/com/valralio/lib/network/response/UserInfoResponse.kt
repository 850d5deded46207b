package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity

/**
 * <p>
 *
 * @Package com.valralio.lib.network.response
 */

data class UserInfoResponse(
    val email: String,
    val id: Int,
    val nickname: String,
    val qq: String?,
    val status: Int,
    val userName: String,
    val uuid: String,
    val avatar: PictureEntity?,
    val gender: Int,
    val genderText: String,
    val birthday: String?,
    val brief: String? = null,
    val isSetPassword: Int = 0,
    val memorySizeTotal: String,
    val memorySizeUsed: String,
    val memorySizeUsable: String,
    val memoryRatio: Float
)
