/*
 * Declares the Retrofit service for account, profile, attachment, message and app-config calls.
 * Retrofit generates the implementation at runtime, and every method is a suspend function, so it
 * must be called from a coroutine, and it returns the server payload wrapped in BaseResult.
 * Methods that take a request object send it as the body through @Body, serialized by the
 * configured converter. Most other methods pass plain values as query parameters, even on POST.
 * The two password calls are form-encoded: the password fields travel in the form body, while
 * identifiers and codes stay in the URL query string.
 */
package com.valralio.lib.network.api.user

import com.valralio.coremodel.network.BaseResult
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

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    /*** 账密 ***/
    //登录
    @POST("/v1/login")
    suspend fun login(@Body request: LoginRequest): BaseResult<LoginResponse>

    //注册
    @POST("/v1/register")
    suspend fun register(@Body request: RegisterRequest): BaseResult<LoginResponse>

    //发送邮箱验证码
    @POST("/v1/email/verify_code/get")
    suspend fun sendVerifyCode(
        @Query("email") registerType: String,
        @Query("action") action: String
    ): BaseResult<Any>

    //校验邮箱验证码
    @POST("/v1/email/verify_code/verify")
    suspend fun checkVerifyCode(
        @Query("email") email: String,
        @Query("verify_code") verifyCode: String,
        @Query("action") action: String,
    ): BaseResult<BooleanResponse>

    //绑定邮箱
    @POST("/v1/user/email/bind")
    suspend fun bindingEmail(
        @Query("user_id") userId: Int,
        @Query("verify_code") verifyCode: String,
        @Query("email") email: String,
    ): BaseResult<BooleanResponse>

    //重置密码
    @FormUrlEncoded
    @POST("/v1/password/reset")
    suspend fun resetPassword(
        @Query("email") email: String,
        @Query("verify_type") verifyType: String,
        @Query("verify_code") verifyCode: String,
        @Field("password") password: String,
    ): BaseResult<BooleanResponse>

    //修改密码
    @FormUrlEncoded
    @POST("/v1/user/password/update")
    suspend fun updatePassword(
        @Query("user_id") userId: Int,
        @Query("verify_type") verifyType: String,
        @Field("password") password: String,
        @Field("old_password") oldPassword: String,
    ): BaseResult<BooleanResponse>

    //判断邮箱是否已注册
    @POST("/v1/email/exists")
    suspend fun isEmailRegistered(@Query("email") email: String): BaseResult<BooleanResponse>

    /*** 个人 ***/
    //获取用户信息
    @GET("/v1/user/info")
    suspend fun getUserInfo(@Query("user_id") userId: Int): BaseResult<UserInfoResponse>

    //更新用户信息
    @POST("/v1/user/info/update")
    suspend fun updateUserInfo(@Body request: UpdateUserInfoRequest): BaseResult<BooleanResponse>

    //注销账户
    @POST("/v1/user/delete")
    suspend fun cancelAccount(@Query("user_id") userId: Int): BaseResult<BooleanResponse>

    /*** 通用 ***/
    //上传文件
    @POST("/v1/attachment/upload")
    suspend fun uploadFile(@Body request: UploadFileRequest): BaseResult<UploadFileResponse>

    //获取亚马逊的token
    @GET("/v1/attachment/token")
    suspend fun getAmazonS3Token(): BaseResult<UploadFileResponse>

    //查询消息列表
    @POST("/v1/message/list")
    suspend fun queryMessageList(@Body request: QueryMessagesRequest): BaseResult<PageResult<MessageListResponse>>

    //查询消息详情
    @GET("/v1/message/get")
    suspend fun queryMessageInfo(@Query("message_id") messageId: Int): BaseResult<MessageListResponse>

    //消息已读
    @POST("/v1/message/read")
    suspend fun messageRead(@Body request: MessagesReadRequest): BaseResult<BooleanResponse>

    //上传设备推送token
    @POST("/v1/user/umeng/token/upload")
    suspend fun uploadDeviceToken(@Query("device_token") deviceToken: String): BaseResult<BooleanResponse>

    //app配置
    @GET("/v1/app_config/list")
    suspend fun queryAppConfig(): BaseResult<AppConfigResponse>

    //是否有新消息
    @GET("/v1/message/new")
    suspend fun isHaveNews(): BaseResult<BooleanResponse>

    //app导览信息
    @GET("/v1/app_config/manual")
    suspend fun queryGuide(): BaseResult<List<GuideResponse>>
}
