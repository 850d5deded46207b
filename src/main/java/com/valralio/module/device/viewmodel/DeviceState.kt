/*
 * Holds the device screen's Mavericks state: a temperature-display toggle plus one Async slot per
 * network call. Each slot starts Uninitialized and is replaced by the view model as its call moves
 * through Loading to Success or Fail.
 */
package com.valralio.module.device.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.DeviceDetailsResponse
import com.valralio.lib.network.response.PrintTaskListResponse

data class DeviceState(
    /**
     * 温度单位  true-喷嘴温度  false-热床温度
     */
    val isNozzleTemp:Boolean = true,
    val deviceDetailsRequest: Async<BaseResult<DeviceDetailsResponse>> = Uninitialized,
    val printTaskListRequest: Async<BaseResult<PageResult<PrintTaskListResponse>>> = Uninitialized,
    val deletePrintTasksRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
