/*
 * Login result: status, token, user id and uuid.
 */
package com.valralio.lib.network.response

data class LoginResponse(
    val status: Int = 0,//-1：需要填写邀请码
    val token: String,//用户标识
    val id: Int,//用户id
    val uuid: String,//用户uuid
) {
    /**
     * Null until assigned after the object is built.
     */
    var userLoginInfo: UserInfoResponse? = null
}
