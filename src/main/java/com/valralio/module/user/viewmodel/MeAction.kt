package com.valralio.module.user.viewmodel

import com.valralio.lib.network.request.UpdateUserInfoRequest
import com.valralio.lib.network.request.UploadFileRequest

/**
 * Sealed, so a when over actions can be exhaustive without an else branch; actions without input
 * are singletons.
 */
sealed class MeAction {
    /**
     * 获取用户信息
     */
    object GetUserInfo : MeAction()

    /**
     * 更新用户信息
     * @param request 更新用户请求
     */
    data class UpdateUserInfo(val request: UpdateUserInfoRequest) : MeAction()

    /**
     * 注销账号
     * @param userId 用户id
     */
    data class CancelAccount(val userId: Int) : MeAction()

    /**
     * 存储用户头像
     * @param request 上传文件请求
     */
    data class UploadFileInfo(val request: UploadFileRequest) : MeAction()

    /**
     * 查询app配置信息
     */
    object QueryAppConfig : MeAction()

    /**
     * 查询引导信息
     */
    object QueryGuide : MeAction()
}
