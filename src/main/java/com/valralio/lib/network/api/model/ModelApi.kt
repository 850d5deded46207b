/*
 * Declares the model, model-group, banner and search endpoints as a Retrofit service interface
 * that ModelRepository forwards to. Requests either serialize a request object as the body or send
 * plain query parameters. Every result arrives wrapped in BaseResult, with a PageResult for paged
 * lists. Paths begin with a slash, so Retrofit resolves them from the host root of the base URL.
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ModelApi {
    /**
     * group/list and group/online take the same ModelsGroupsRequest and return the same
     * ModelGroupListResult; only the path differs.
     */
    @POST("/v1/models/group/list")
    suspend fun getModelsGroupList(@Body request: ModelsGroupsRequest): BaseResult<ModelGroupListResult>

    @POST("/v1/models/group/online")
    suspend fun getOnlineModelsGroupList(@Body request: ModelsGroupsRequest): BaseResult<ModelGroupListResult>

    @GET("/v1/models/group/get")
    suspend fun getModelsGroupInfo(@Query("models_group_id") id: Int): BaseResult<ModelDetailsResponse>

    /**
     * Adding a group yields an untyped BaseResult<Any>, unlike delete and update, which return
     * BooleanResponse.
     */
    @POST("/v1/models/group/add")
    suspend fun addModelsGroup(@Body request: AddModelsGroupsRequest): BaseResult<Any>

    @POST("/v1/models/group/delete")
    suspend fun deleteModelsGroup(@Query("models_group_id") id: Int): BaseResult<BooleanResponse>

    @POST("/v1/models/group/update")
    suspend fun updateModelsGroup(@Body request: UpdateModelsGroupsRequest): BaseResult<BooleanResponse>

    @GET("/v1/models/get")
    suspend fun getModelsInfo(@Query("models_id") id: Int): BaseResult<ModelEntity>

    /**
     * Paging is done through the query string; for example, page 2 with 20 per page requests
     * /v1/models/hot?current_page=2&per_page=20.
     */
    @GET("/v1/models/hot")
    suspend fun getHotModels(
        @Query("current_page") currentPage: Int, @Query("per_page") perPage: Int
    ): BaseResult<PageResult<HotModelResponse>>

    @GET("/v1/app_config/banner")
    suspend fun getBanners(): BaseResult<BannerResponse>

    @POST("/v1/models/group/collect")
    suspend fun collectModelsGroup(@Body request: CollectModelsGroupRequest): BaseResult<BooleanResponse>

    @GET("/v1/models/type/list")
    suspend fun queryModelTypes(): BaseResult<List<ModelsTypeEntity>>

    @GET("/v1/index/search/hotword")
    suspend fun querySearchHotWord(): BaseResult<PageResult<SearchHotWordResponse>>

    /**
     * Search reuses HotModelResponse as its item type, so search results and hot models share one
     * page shape.
     */
    @POST("/v1/index/search")
    suspend fun searchModel(@Body request: SearchModelRequest): BaseResult<PageResult<HotModelResponse>>

    /**
     * The keyword is URL-encoded into models_group_name on a POST whose body is empty.
     */
    @POST("/v1/index/search/type")
    suspend fun querySearchType(@Query("models_group_name") keyword: String): BaseResult<SearchTypeResponse>
}
