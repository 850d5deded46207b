/*
 * Wraps DeviceApi in a process-wide singleton, so callers share one lazily built Retrofit service
 * for device operations. The companion hands out the single instance using double-checked locking,
 * and the service itself is created on first use through RetrofitClient. Each suspend method
 * forwards its arguments unchanged to the matching DeviceApi call and returns its BaseResult as
 * is. Retrofit's HttpException or IOException therefore reach the caller, who must invoke these
 * methods from a coroutine.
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

import com.valralio.coremodel.network.RetrofitClient

/**
 * The private constructor leaves the companion as the only way to obtain an instance.
 */
class DeviceRepository private constructor() {

    /**
     * Kotlin's default lazy is synchronized, so even when first calls race, the service is built
     * once and then reused by every method below.
     */
    private val mService: DeviceApi by lazy {
        RetrofitClient.getInstance().createNet(DeviceApi::class.java)
    }

    companion object {
        /**
         * Volatile makes the reference written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var netWork: DeviceRepository? = null

        @JvmStatic
        fun getInstance() = netWork ?: synchronized(this) {
            netWork ?: DeviceRepository().also { netWork = it }
        }

        /**
         * Renaming the getter to instance keeps it from clashing with the getInstance() function
         * above, since both would otherwise compile to the same getInstance() method on the
         * companion; Java reaches this one as Companion.instance().
         */
        val instance: DeviceRepository @JvmName("instance") get() = getInstance()
    }

    suspend fun getDeviceModel(): BaseResult<ArrayList<DeviceModelResponse>> {
        return mService.getDeviceModel()
    }

    suspend fun getDeviceList(request: DeviceListRequest): BaseResult<PageResult<DeviceListEntity>> {
        return mService.getDeviceList(request)
    }

    /**
     * The parameter is called deviceId, but it is forwarded as the device_no query value.
     */
    suspend fun getDeviceDetails(deviceId: String): BaseResult<DeviceDetailsResponse> {
        return mService.getDeviceDetails(deviceId)
    }

    suspend fun renameDevice(deviceId: Int, deviceName: String): BaseResult<BooleanResponse> {
        return mService.renameDevice(deviceId, deviceName)
    }

    suspend fun getSubAccountList(deviceId: Int): BaseResult<PageResult<SubAccountResponse>> {
        return mService.getSubAccountList(deviceId)
    }

    suspend fun unbindSubAccount(deviceId: Int, userId: Int): BaseResult<BooleanResponse> {
        return mService.unbindSubAccount(deviceId, userId)
    }

    suspend fun bindSubAccount(deviceId: Int, uuid: String): BaseResult<BooleanResponse> {
        return mService.bindSubAccount(deviceId, uuid)
    }

    suspend fun unbindDevice(deviceId: Int): BaseResult<BooleanResponse> {
        return mService.unbindDevice(deviceId)
    }

    suspend fun bindDevice(
        deviceNo: String,
        verifyCode: String
    ): BaseResult<BindDeviceResponse> {
        return mService.bindDevice(deviceNo, verifyCode)
    }

    suspend fun getDeviceVerifyCode(deviceNo: String): BaseResult<BooleanResponse> {
        return mService.getDeviceVerifyCode(deviceNo)
    }

    suspend fun deviceCommand(request: DeviceCommandRequest): BaseResult<DeviceCommandResponse> {
        return mService.deviceCommand(request)
    }

    /**
     * The untyped BaseResult<Any> from the API is passed straight through, so no typed payload is
     * available here either.
     */
    suspend fun setDeviceSpeed(deviceId: Int, speed: Int): BaseResult<Any> {
        return mService.setDeviceSpeed(deviceId, speed)
    }

    suspend fun setFastPrint(deviceId: Int, fastPrint: Int): BaseResult<BooleanResponse> {
        return mService.setFastPrint(deviceId, fastPrint)
    }

    suspend fun getDeviceVersion(deviceId: Int): BaseResult<DeviceVersionResponse> {
        return mService.getDeviceVersion(deviceId)
    }

    suspend fun getUserDeviceInfo(): BaseResult<UserDeviceInfoResponse> {
        return mService.getUserDeviceInfo()
    }

    suspend fun getIsDeviceBound(deviceNo: String): BaseResult<DeviceBoundResponse> {
        return mService.getIsDeviceBound(deviceNo)
    }
}
