/*
 * Gives callers one shared entry point to ModelApi through a lazily created singleton. getInstance
 * uses double-checked locking on the companion, and the service is built from RetrofitClient the
 * first time any method runs. Each suspend method forwards to one ModelApi call without changing
 * arguments or results, so Retrofit's HttpException and IOException propagate unchanged. Unlike
 * DeviceRepository, there is no instance property; Kotlin and Java callers both go through
 * getInstance().
 */
package com.valralio.lib.network.api.model

import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.CollectModelsGroupRequest
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.lib.network.request.SearchModelRequest
import com.valralio.lib.network.request.UpdateModelsGroupsRequest
import com.valralio.lib.network.response.BannerResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.HotModelResponse
import com.valralio.lib.network.response.ModelDetailsResponse
import com.valralio.lib.network.response.ModelEntity
import com.valralio.lib.network.response.ModelGroupListResult
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.lib.network.response.SearchHotWordResponse
import com.valralio.lib.network.response.SearchTypeResponse

import com.valralio.coremodel.network.RetrofitClient

class ModelRepository private constructor() {

    /**
     * The default synchronized lazy builds the service once, on the first method call rather than
     * when the repository is constructed.
     */
    private val mService: ModelApi by lazy {
        RetrofitClient.getInstance().createNet(ModelApi::class.java)
    }

    companion object {
        /**
         * Volatile publishes the instance set under the lock to threads on the unlocked fast path.
         */
        @Volatile
        private var netWork: ModelRepository? = null

        @JvmStatic
        fun getInstance() = netWork ?: synchronized(this) {
            netWork ?: ModelRepository().also { netWork = it }
        }
    }

    /**
     * Despite the user wording in its name, this calls the /v1/models/group/list endpoint, while
     * the next method sends the same request type to group/online.
     */
    suspend fun getUserModelsGroupList(request: ModelsGroupsRequest): BaseResult<ModelGroupListResult> {
        return mService.getModelsGroupList(request)
    }

    suspend fun getOnlineModelsGroupList(request: ModelsGroupsRequest): BaseResult<ModelGroupListResult> {
        return mService.getOnlineModelsGroupList(request)
    }

    suspend fun getModelsGroupInfo(groupId: Int): BaseResult<ModelDetailsResponse> {
        return mService.getModelsGroupInfo(groupId)
    }

    /**
     * The untyped BaseResult<Any> is passed through, so callers must inspect the data themselves.
     */
    suspend fun addModelsGroup(request: AddModelsGroupsRequest): BaseResult<Any> {
        return mService.addModelsGroup(request)
    }

    suspend fun deleteModelsGroup(id: Int): BaseResult<BooleanResponse> {
        return mService.deleteModelsGroup(id)
    }

    suspend fun updateModelsGroup(request: UpdateModelsGroupsRequest): BaseResult<BooleanResponse> {
        return mService.updateModelsGroup(request)
    }

    suspend fun getModelsInfo(modelsId: Int): BaseResult<ModelEntity> {
        return mService.getModelsInfo(modelsId)
    }

    /**
     * Both values go straight into the current_page and per_page query keys with no bounds check
     * here, so zero or negative values reach the server as sent.
     */
    suspend fun getHotModels(
        currentPage: Int, perPage: Int
    ): BaseResult<PageResult<HotModelResponse>> {
        return mService.getHotModels(currentPage, perPage)
    }

    suspend fun getBanners(): BaseResult<BannerResponse> {
        return mService.getBanners()
    }

    suspend fun collectModelsGroup(request: CollectModelsGroupRequest): BaseResult<BooleanResponse> {
        return mService.collectModelsGroup(request)
    }

    suspend fun queryModelTypes(): BaseResult<List<ModelsTypeEntity>> {
        return mService.queryModelTypes()
    }

    suspend fun querySearchHotWord(): BaseResult<PageResult<SearchHotWordResponse>> {
        return mService.querySearchHotWord()
    }

    suspend fun searchModel(request: SearchModelRequest): BaseResult<PageResult<HotModelResponse>> {
        return mService.searchModel(request)
    }

    /**
     * The keyword is forwarded unchanged; an empty string still sends models_group_name with no
     * value.
     */
    suspend fun querySearchType(keyword: String): BaseResult<SearchTypeResponse> {
        return mService.querySearchType(keyword)
    }
}
