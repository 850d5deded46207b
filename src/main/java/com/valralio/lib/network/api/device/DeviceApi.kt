/*
 * Declares the device endpoints as a Retrofit service interface that DeviceRepository forwards to.
 * Each method is a suspend call whose path starts with a slash, so Retrofit resolves it against
 * the host of the base URL and drops any path the base URL carries. Every response is wrapped in
 * BaseResult. When the HTTP status is not successful, a suspend Retrofit call throws HttpException
 * instead of returning a value.
 */
package com.valralio.lib.network.api.device

import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.DeviceListEntity
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.request.DeviceCommandRequest
import com.valralio.lib.network.request.DeviceListRequest
import com.valralio.lib.network.response.BindDeviceResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.DeviceBoundResponse
import com.valralio.lib.network.response.DeviceCommandResponse
import com.valralio.lib.network.response.DeviceDetailsResponse
import com.valralio.lib.network.response.DeviceModelResponse
import com.valralio.lib.network.response.DeviceVersionResponse
import com.valralio.lib.network.response.SubAccountResponse
import com.valralio.lib.network.response.UserDeviceInfoResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 设备相关
 */
interface DeviceApi {
    @GET("/v1/app_config/device_config")
    suspend fun getDeviceModel(): BaseResult<ArrayList<DeviceModelResponse>>

    /**
     * The request object is serialized as the body by whatever converter is registered on the
     * Retrofit instance, and the matching devices come back as one PageResult page.
     */
    @POST("/v1/device/list")
    suspend fun getDeviceList(@Body request: DeviceListRequest): BaseResult<PageResult<DeviceListEntity>>

    @GET("/v1/device/get")
    suspend fun getDeviceDetails(@Query("device_no") deviceNo: String): BaseResult<DeviceDetailsResponse>

    @POST("/v1/device/rename")
    suspend fun renameDevice(
        @Query("device_id") deviceId: Int,
        @Query("device_name") deviceName: String,
    ): BaseResult<BooleanResponse>

    @GET("/v1/device/sub_account/list")
    suspend fun getSubAccountList(@Query("device_id") deviceId: Int): BaseResult<PageResult<SubAccountResponse>>

    @POST("/v1/device/sub_account/unbind")
    suspend fun unbindSubAccount(
        @Query("device_id") deviceId: Int,
        @Query("user_id") userId: Int,
    ): BaseResult<BooleanResponse>

    @POST("/v1/device/sub_account/bind")
    suspend fun bindSubAccount(
        @Query("device_id") deviceId: Int,
        @Query("uuid") uuid: String,
    ): BaseResult<BooleanResponse>

    @POST("/v1/device/unbind")
    suspend fun unbindDevice(@Query("device_id") deviceId: Int): BaseResult<BooleanResponse>

    /**
     * Both strings are sent as query parameters, so an empty verifyCode still produces
     * verify_code= in the URL rather than being left out.
     */
    @POST("/v1/device/bind")
    suspend fun bindDevice(
        @Query("device_no") deviceNo: String,
        @Query("verify_code") verifyCode: String,
    ): BaseResult<BindDeviceResponse>

    @POST("/v1/device/verify_code")
    suspend fun getDeviceVerifyCode(@Query("device_no") deviceNo: String): BaseResult<BooleanResponse>

    @POST("/v1/device/command")
    suspend fun deviceCommand(@Body request: DeviceCommandRequest): BaseResult<DeviceCommandResponse>

    /**
     * The data part is typed Any, so the shape of any returned payload is left to the converter
     * and callers must cast it themselves.
     */
    @POST("/v1/device/speed/set")
    suspend fun setDeviceSpeed(
        @Query("device_id") deviceId: Int,
        @Query("speed") speed: Int,
    ): BaseResult<Any>

    /**
     * The Kotlin parameter named speed is the value sent under the fast_print query key.
     */
    @POST("/v1/device/fast_print")
    suspend fun setFastPrint(
        @Query("device_id") deviceId: Int,
        @Query("fast_print") speed: Int,
    ): BaseResult<BooleanResponse>

    @GET("/v1/device/firmware")
    suspend fun getDeviceVersion(@Query("device_id") deviceId: Int): BaseResult<DeviceVersionResponse>

    @GET("/v1/device/user/summary")
    suspend fun getUserDeviceInfo(): BaseResult<UserDeviceInfoResponse>

    /**
     * This is a POST despite the getter-style name; the device number travels in the query string
     * with an empty body.
     */
    @POST("/v1/device/user/bind")
    suspend fun getIsDeviceBound(@Query("device_no") deviceNo: String): BaseResult<DeviceBoundResponse>
}
