/*
 * Fetches a model group's details into state, then sends updates stamped with that group's id;
 * updateModelsGroup does nothing until a fetch has filled modelGroupInfo.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.request.UpdateModelsGroupsRequest

/**
 * 更新模型组
 */
class UpdateModelGroupViewModel(initialState: UpdateModelGroupState) :
    BaseViewModel<UpdateModelGroupState>(initialState) {

    private val repository by lazy {
        ModelRepository.getInstance()
    }

    fun getModelsGroupInfo(groupId: Int) = withState {
        if (it.modelGroupInfoRequest is Loading) return@withState
        // modelGroupInfo is reset to null while loading and after a failure, since it() yields a
        // value only on Success.
        suspend {
            repository.getModelsGroupInfo(groupId)
        }.execute { copy(modelGroupInfo = it()?.data(), modelGroupInfoRequest = it) }
    }

    fun updateModelsGroup(request: UpdateModelsGroupsRequest) = withState {
        if (it.updateModelGroupRequest is Loading) return@withState
        // Overwrites the group id on the caller's request with the loaded one.
        it.modelGroupInfo?.let { model ->
            request.models_group_id = model.id
            suspend {
                repository.updateModelsGroup(request)
            }.execute { copy(updateModelGroupRequest = it) }
        }
    }
}
