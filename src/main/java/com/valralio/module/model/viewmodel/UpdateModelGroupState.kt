/*
 * Holds the state for editing a model group: the loaded group details plus the progress of the
 * fetch call and the update call.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.ModelDetailsResponse

/**
 * Both requests start Uninitialized, and the details stay null until a fetch succeeds.
 */
data class UpdateModelGroupState(
    val modelGroupInfo: ModelDetailsResponse? = null,
    val modelGroupInfoRequest: Async<BaseResult<ModelDetailsResponse>> = Uninitialized,
    val updateModelGroupRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
