/*
 * Loads devices ten per page through DeviceRepository and folds each response into
 * DeviceListState, replacing rows on refresh and appending them otherwise. While a request is
 * Loading, further calls do nothing.
 */
package com.valralio.module.device.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.request.DeviceListRequest

/**
 * 设备列表ViewModel
 */
class DeviceListViewModel(
    initialState: DeviceListState,
    private val deviceRepository: DeviceRepository
) : BaseViewModel<DeviceListState>(initialState) {

    /**
     * 获取设备列表
     */
    fun getDeviceList(
        request: DeviceListRequest,
        isRefresh: Boolean
    ) = withState {
        if (it.deviceListRequest is Loading) {
            return@withState
        }
        request.per_page = 10
        // Example: after page 2 has loaded, a non-refresh call asks for page 3; with no page info
        // yet, it asks for page 1.
        request.current_page =
            if (isRefresh) 1 else (it.deviceListPageInfo?.currentPage ?: 0) + 1

        suspend {
                deviceRepository.getDeviceList(request)
            }.execute {
                // If a response has no page info, a refresh clears the stored info, while a
                // load-more keeps the previous info.
                val pageInfo = it.invoke()?.data()?.pageInfo ?: if (isRefresh) null else deviceListPageInfo
                val newList = if (isRefresh) {
                    it.invoke()?.data()?.items ?: emptyList()
                } else {
                    it.invoke()?.data()?.items.let { postList ->
                        val addList = if (postList.isNullOrEmpty()) emptyList() else it.invoke()?.data()?.items!!
                        deviceList + addList
                    }
                }
                copy(deviceList = newList, deviceListPageInfo = pageInfo, deviceListRequest = it)
            }
    }


    companion object :
        MavericksViewModelFactory<DeviceListViewModel, DeviceListState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: DeviceListState
        ): DeviceListViewModel {
            return DeviceListViewModel(state, DeviceRepository.getInstance())
        }
    }
}
