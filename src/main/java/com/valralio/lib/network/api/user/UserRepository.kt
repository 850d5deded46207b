/*
 * Exposes account, email-verification, file-upload, messaging and app-configuration calls through
 * one shared repository. Its suspend methods forward their arguments unchanged to a lazily built
 * Retrofit service and return that service's BaseResult as is. Request objects are passed through
 * whole, while the verification, password and account calls take plain strings and ids. Callers
 * reach it through getInstance() or instance, which return the same singleton. Every method
 * suspends, so each must be called from a coroutine, and network exceptions are not caught here.
 */
package com.valralio.lib.network.api.user

import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.RetrofitClient
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.request.LoginRequest
import com.valralio.lib.network.request.MessagesReadRequest
import com.valralio.lib.network.request.QueryMessagesRequest
import com.valralio.lib.network.request.RegisterRequest
import com.valralio.lib.network.request.UpdateUserInfoRequest
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.AppConfigResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.GuideResponse
import com.valralio.lib.network.response.LoginResponse
import com.valralio.lib.network.response.MessageListResponse
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.lib.network.response.UserInfoResponse

class UserRepository {

    /**
     * The service is created on first use from the shared RetrofitClient. Kotlin's default lazy is
     * synchronized, so racing first calls still produce one service.
     */
    private val mService by lazy { RetrofitClient.getInstance().createNet(UserApi::class.java) }

    //登录
    suspend fun login(request: LoginRequest): BaseResult<LoginResponse> {
        return mService.login(request)
    }

    //注册
    suspend fun register(request: RegisterRequest): BaseResult<LoginResponse> {
        return mService.register(request)
    }

    //发送邮箱验证码
    suspend fun sendVerifyCode(
        email: String, action: String
    ): BaseResult<Any> {
        // The declared payload type is Any, so callers get no typed result from this call.
        return mService.sendVerifyCode(email, action)
    }

    //校验邮箱验证码
    suspend fun checkVerifyCode(
        email: String, verifyCode: String, action: String
    ): BaseResult<BooleanResponse> {
        return mService.checkVerifyCode(email, verifyCode, action)
    }

    //绑定邮箱
    suspend fun bindingEmail(
        userId: Int, verifyCode: String, email: String
    ): BaseResult<BooleanResponse> {
        return mService.bindingEmail(userId, verifyCode, email)
    }

    //重置密码
    suspend fun resetPassword(
        email: String,
        verifyType: String,
        verifyCode: String,
        password: String
    ): BaseResult<BooleanResponse> {
        // All four arguments are Strings forwarded by position, so swapping two of them at a call
        // site still compiles.
        return mService.resetPassword(email, verifyType, verifyCode, password)
    }

    //修改密码
    suspend fun updatePassword(
        userId: Int,
        verifyType: String,
        password: String,
        oldPassword: String
    ): BaseResult<BooleanResponse> {
        // The String arguments are passed in the order received; verifyType, password and
        // oldPassword can be swapped without a compile error.
        return mService.updatePassword(userId, verifyType, password, oldPassword)
    }

    //判断邮箱是否已注册
    suspend fun isEmailRegistered(email: String): BaseResult<BooleanResponse> {
        return mService.isEmailRegistered(email)
    }

    //获取用户信息
    suspend fun getUserInfo(userId: Int): BaseResult<UserInfoResponse> {
        return mService.getUserInfo(userId)
    }

    //更新用户信息
    suspend fun updateUserInfo(request: UpdateUserInfoRequest): BaseResult<BooleanResponse> {
        return mService.updateUserInfo(request)
    }

    //注销账户
    suspend fun cancelAccount(userId: Int): BaseResult<BooleanResponse> {
        return mService.cancelAccount(userId)
    }

    //上传文件
    suspend fun uploadFile(request: UploadFileRequest): BaseResult<UploadFileResponse> {
        return mService.uploadFile(request)
    }

    //获取亚马逊的token
    suspend fun getAmazonS3Token(): BaseResult<UploadFileResponse> {
        // Shares UploadFileResponse with uploadFile, so any change to that response type affects
        // both calls.
        return mService.getAmazonS3Token()
    }

    //查询消息列表
    suspend fun queryMessageList(request: QueryMessagesRequest): BaseResult<PageResult<MessageListResponse>> {
        return mService.queryMessageList(request)
    }

    //查询消息详情
    suspend fun queryMessageInfo(messageId: Int): BaseResult<MessageListResponse> {
        return mService.queryMessageInfo(messageId)
    }

    //消息已读
    suspend fun messageRead(request: MessagesReadRequest): BaseResult<BooleanResponse> {
        return mService.messageRead(request)
    }

    //上传设备推送token
    suspend fun uploadDeviceToken(deviceToken: String): BaseResult<BooleanResponse> {
        return mService.uploadDeviceToken(deviceToken)
    }

    //app配置
    suspend fun queryAppConfig(): BaseResult<AppConfigResponse> {
        return mService.queryAppConfig()
    }

    //是否有新消息
    suspend fun isHaveNews(): BaseResult<BooleanResponse> {
        return mService.isHaveNews()
    }

    //app导览信息
    suspend fun queryGuide(): BaseResult<List<GuideResponse>> {
        return mService.queryGuide()
    }

    companion object {
        @Volatile
        private var netWork: UserRepository? = null
        @JvmStatic
        fun getInstance(): UserRepository {
            // Double-checked locking with @Volatile: the second null check inside the lock keeps
            // racing first callers from creating two instances.
            return netWork ?: synchronized(this) {
                netWork ?: UserRepository().also { netWork = it }
            }
        }

        val instance: UserRepository @JvmName("instance") get() = getInstance()
    }
}
