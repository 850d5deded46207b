/*
 * Immutable Mavericks state for the home screen. Each data field is paired with an Async request
 * that starts as Uninitialized, so loading and failure can be shown apart from the last loaded
 * data. Updates produce copies of this data class.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageInfo
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.BannerResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.HotModelResponse
import com.valralio.lib.network.response.UserDeviceInfoResponse

data class HomeFragmentState(
    val hotModelList: List<HotModelResponse> = emptyList(),
    val hotModelPageInfo: PageInfo? = null,
    val hotModelsRequest: Async<BaseResult<PageResult<HotModelResponse>>> = Uninitialized,

    val bannerList: BannerResponse? = null,
    val bannersRequest: Async<BaseResult<BannerResponse>> = Uninitialized,

    val userDeviceInfo: UserDeviceInfoResponse? = null,
    val userDeviceInfoRequest: Async<BaseResult<UserDeviceInfoResponse>> = Uninitialized,

    val newsRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
) : MavericksState
