/*
 * Holds, as immutable Mavericks state, one Async result per network request, each wrapped in
 * BaseResult and starting Uninitialized, plus a nullable userInfo kept apart from its request's
 * Async.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.response.AppConfigResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.GuideResponse
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.lib.network.response.UserInfoResponse

/**
 * Every property has a default, so Mavericks can build the initial state without arguments;
 * changes go through copy.
 */
data class MeState(
    val userInfoRequest: Async<BaseResult<UserInfoResponse>> = Uninitialized,
    val userInfo: UserInfoResponse? = null,
    val updateUserInfoRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val cancelAccountRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val uploadFileRequest: Async<BaseResult<UploadFileResponse>> = Uninitialized,
    val queryAppConfigRequest: Async<BaseResult<AppConfigResponse>> = Uninitialized,
    val queryGuideRequest: Async<BaseResult<List<GuideResponse>>> = Uninitialized,
) : MavericksState
