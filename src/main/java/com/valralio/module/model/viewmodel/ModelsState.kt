/*
 * Holds the immutable state for model group and single model screens, pairing loaded data with the
 * status of each network request that produces it. As a MavericksState it is replaced rather than
 * changed in place, so each update is a copy with some fields altered. Every field has a default,
 * so the initial state can be built without arguments.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageInfo
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.DeviceModelResponse
import com.valralio.lib.network.response.ModelDetailsResponse
import com.valralio.lib.network.response.ModelEntity
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.lib.network.response.ModelGroupListResult
import com.valralio.lib.network.response.UploadFileResponse

/**
 * Each Async field starts as Uninitialized and only carries its BaseResult after a successful
 * call, so readers should check the Async state before taking the value.
 */
data class ModelsState(
    val modelGroups: List<ModelGroupListResponse> = emptyList(),
    val modelGroupsPageInfo: PageInfo? = null,
    val modelGroupInfo: ModelDetailsResponse? = null,
    val modelInfo: ModelEntity? = null,

    val modelGroupsListRequest: Async<BaseResult<ModelGroupListResult>> = Uninitialized,
    val modelGroupInfoRequest: Async<BaseResult<ModelDetailsResponse>> = Uninitialized,  // 模型组详情
    val addModelGroupRequest: Async<BaseResult<Any>> = Uninitialized,
    val deleteModelGroupRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    val modelInfoRequest: Async<BaseResult<ModelEntity>> = Uninitialized,
    val deviceModelRequest: Async<BaseResult<ArrayList<DeviceModelResponse>>> = Uninitialized,
    val uploadFileRequest: Async<BaseResult<UploadFileResponse>> = Uninitialized,  //模型上传
    val collectModelsGroupRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,  //模型收藏
) : MavericksState
