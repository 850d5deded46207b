/*
 * Holds the Async result of each password call in its own slot, and both slots stay Uninitialized
 * until the matching call starts.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.response.BooleanResponse

data class SetPasswordState(
    val resetPasswordRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val updatePasswordRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
