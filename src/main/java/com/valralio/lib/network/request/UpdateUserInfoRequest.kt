/*
 * Mutable holder of optional profile fields, each null until a caller assigns it.
 */
package com.valralio.lib.network.request

/**
 * 修改用户信息：只发送设置了的字段
 */
class UpdateUserInfoRequest {
    var user_id: Int? = null
    var avatar: Int? = null//头像附件id
    var nickname: String? = null
    var gender: Int? = null
    var birthday: String? = null
    var brief: String? = null//个人简介
}
