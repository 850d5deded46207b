/*
 * Holds the Mavericks state for the model group list screen: the loaded list and group result,
 * plus one Async per network call. Each Async starts as Uninitialized until its request begins.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.lib.network.response.ModelGroupListResult
import com.valralio.lib.network.response.ModelsTypeEntity

/**
 * Every field has a default, so the no-argument constructor gives the initial state, and updates
 * replace the whole value through copy.
 */
data class ModelListState(
    val modelList: List<ModelGroupListResponse> = listOf(),
    val modelGroups: ModelGroupListResult? = null,
    val modelGroupsListRequest: Async<BaseResult<ModelGroupListResult>> = Uninitialized,
    val deleteModelGroupRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val collectModelsGroupRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val queryModelTypesRequest: Async<BaseResult<List<ModelsTypeEntity>>> = Uninitialized,
) : MavericksState
