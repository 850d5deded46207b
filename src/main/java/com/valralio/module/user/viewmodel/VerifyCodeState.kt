/*
 * Mavericks state holding the async status of four requests, each of which starts as
 * Uninitialized.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.LoginResponse

/**
 * As a data class its state is changed by copy(), and each Async field can be Uninitialized,
 * Loading, Success or Fail.
 */
data class VerifyCodeState(
    val sendVerifyCodeRequest: Async<BaseResult<Any>> = Uninitialized,
    val registerRequest: Async<BaseResult<LoginResponse>> = Uninitialized,
    val checkVerifyCodeRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val bindingEmailRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
