/*
 * Defines the closed set of actions for the models screen. Because the class is sealed, a when
 * over an action can cover every case without an else branch, and actions with no data are
 * singleton objects.
 */
package com.valralio.module.model.viewmodel

import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileRequest

sealed class ModelsAction {
    /**
     * isRefresh defaults to true, so a caller must pass false to get the other case.
     */
    data class GetModelList(val request: ModelsGroupsRequest, val isRefresh: Boolean = true) : ModelsAction()
    data class GetModelsGroupInfo(val groupId: Int) : ModelsAction()
    data class GetModelsInfo(val modelsId: Int) : ModelsAction()
    data class AddModelsGroup(val request: AddModelsGroupsRequest) : ModelsAction()
    object GetDeviceModel : ModelsAction()
    data class UploadFile(val request: UploadFileRequest) : ModelsAction()
    object CollectModelsGroup : ModelsAction()
}
