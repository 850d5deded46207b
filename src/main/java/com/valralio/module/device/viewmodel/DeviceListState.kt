/*
 * Mavericks state for a paged device list: the rows gathered so far, the latest page info, and the
 * status of the most recent list request.
 */
package com.valralio.module.device.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.DeviceListEntity
import com.valralio.lib.network.entity.PageInfo
import com.valralio.lib.network.entity.PageResult

/**
 * Starts with no rows, no page info and an Uninitialized request.
 */
data class DeviceListState(
    val deviceList: List<DeviceListEntity> = emptyList(),
    val deviceListPageInfo: PageInfo? = null,
    val deviceListRequest: Async<BaseResult<PageResult<DeviceListEntity>>> = Uninitialized
) : MavericksState
