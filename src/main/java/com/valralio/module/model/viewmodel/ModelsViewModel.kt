/*
 * Turns UI actions into repository calls for model groups, models, the device model, file upload
 * and group collecting, and stores each call's Async result in ModelsState. dispatch routes each
 * action to one private method. Each method reads state in withState and returns at once while its
 * own request field is Loading, so a repeated action is dropped. Otherwise it runs the suspend
 * call with execute, which copies Loading and then the outcome into state. Paging builds on
 * modelGroupsPageInfo, and collecting needs modelGroupInfo loaded earlier by GetModelsGroupInfo.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.CollectModelsGroupRequest
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileRequest

class ModelsViewModel(initialState: ModelsState) : BaseViewModel<ModelsState>(initialState) {

    /**
     * Created on first use; device and user calls get their repositories at call time instead.
     */
    private val repository by lazy { ModelRepository.getInstance() }

    /**
     * GetDeviceModel and CollectModelsGroup carry no data, so collecting works only from the group
     * info already in state.
     */
    fun dispatch(action: ModelsAction) {
        when (action) {
            is ModelsAction.GetModelList -> {
                getModelsGroupList(action.request, action.isRefresh)
            }
            is ModelsAction.GetModelsGroupInfo -> {
                getModelsGroupInfo(action.groupId)
            }
            is ModelsAction.AddModelsGroup -> {
                addModelsGroup(action.request)
            }
            is ModelsAction.GetModelsInfo -> {
                getModelsInfo(action.modelsId)
            }
            is ModelsAction.GetDeviceModel -> {
                getDeviceModel()
            }
            is ModelsAction.UploadFile -> {
                uploadFile(action.request)
            }
            is ModelsAction.CollectModelsGroup -> {
                collectModelsGroup()
            }
        }
    }

    /**
     * 获取用户模型组列表
     *
     * @param request ModelsGroupsRequest
     * @param isRefresh Boolean true刷新 false加载更多
     */
    private fun getModelsGroupList(request: ModelsGroupsRequest, isRefresh: Boolean) {
        withState { state ->
            if (state.modelGroupsListRequest is Loading) return@withState
            request.per_page = PER_PAGE
            // Example: with page info at currentPage 2, load-more asks for page 3; with no page
            // info yet it asks for 0 + 1 = 1. A refresh always asks for page 1.
            val currentPage = if (isRefresh) 1 else ((state.modelGroupsPageInfo?.currentPage ?: 0) + 1)
            request.current_page = currentPage
            suspend {
                repository.getUserModelsGroupList(request)
            }.execute {
                // Runs for Loading as well as the result, and invoke() is null until success. So a
                // refresh empties modelGroups and page info while loading, and a load-more appends
                // nothing. On success, a refresh replaces the list and a load-more appends to it.
                // If the response has no pageInfo, a load-more keeps the old one so the next page
                // number does not restart at 1.
                copy(
                    modelGroupsListRequest = it,
                    modelGroupsPageInfo = it.invoke()?.data()?.pageInfo
                        ?: if (isRefresh) null else modelGroupsPageInfo,
                    modelGroups = if (isRefresh)
                        it.invoke()?.data()?.items ?: emptyList()
                    else
                        modelGroups + (it.invoke()?.data()?.items ?: emptyList())
                )
            }
        }
    }

    /**
     * 获取模型组信息
     *
     * @param groupId Int  模型组ID
     */
    private fun getModelsGroupInfo(groupId: Int) {
        withState { state ->
            if (state.modelGroupInfoRequest is Loading) return@withState
            suspend {
                repository.getModelsGroupInfo(groupId)
            }.execute {
                // invoke() is null while loading and on failure, so the previously shown group
                // info is cleared until a success arrives.
                copy(
                    modelGroupInfoRequest = it,
                    modelGroupInfo = it.invoke()?.data()
                )
            }
        }
    }

    /**
     * 添加模型组
     *
     * @param request AddModelsGroupsRequest
     */
    private fun addModelsGroup(request: AddModelsGroupsRequest) {
        withState { state ->
            if (state.addModelGroupRequest is Loading) return@withState
            suspend {
                repository.addModelsGroup(request)
            }.execute {
                copy(
                    addModelGroupRequest = it
                )
            }
        }
    }

    /**
     * 获取模型信息
     *
     * @param modelsId Int  模型ID
     */
    private fun getModelsInfo(modelsId: Int) {
        withState { state ->
            if (state.modelInfoRequest is Loading) return@withState
            suspend {
                repository.getModelsInfo(modelsId)
            }.execute {
                // As with group info, modelInfo becomes null during loading and after a failure.
                copy(
                    modelInfoRequest = it,
                    modelInfo = it.invoke()?.data()
                )
            }
        }
    }

    /**
     * 获取设备型号
     */
    private fun getDeviceModel() {
        withState { state ->
            if (state.deviceModelRequest is Loading) return@withState
            suspend {
                DeviceRepository.getInstance().getDeviceModel()
            }.execute {
                // Only the Async result is kept; callers read the device model from
                // deviceModelRequest.
                copy(
                    deviceModelRequest = it
                )
            }
        }
    }

    /**
     * 上传文件
     *
     * @param request UploadFileRequest
     */
    private fun uploadFile(request: UploadFileRequest) {
        withState { state ->
            if (state.uploadFileRequest is Loading) return@withState
            suspend {
                UserRepository.getInstance().uploadFile(request)
            }.execute {
                copy(
                    uploadFileRequest = it
                )
            }
        }
    }

    /**
     * 收藏模型组
     *
     */
    private fun collectModelsGroup() {
        withState { state ->
            if (state.collectModelsGroupRequest is Loading) return@withState
            val modelGroupInfo = state.modelGroupInfo
            // With no group info loaded, the action does nothing and collectModelsGroupRequest
            // stays unchanged.
            if (modelGroupInfo != null) {
                suspend {
                    val model = CollectModelsGroupRequest()
                    // Sends only the current group's id. The flag is flipped from isCollect: 0
                    // sends 1, and any other value sends 0.
                    model.models_group_ids = mutableListOf(modelGroupInfo.id)
                    //1收藏，0取消收藏
                    model.is_collect =
                        if (modelGroupInfo.isCollect == 0) 1 else 0
                    repository.collectModelsGroup(model)
                }.execute {
                    copy(
                        collectModelsGroupRequest = it
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Written into every list request as per_page.
         */
        private const val PER_PAGE = 10
    }
}
