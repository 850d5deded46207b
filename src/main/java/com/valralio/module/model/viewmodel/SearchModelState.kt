/*
 * Holds the immutable search screen state: hot words, search history, new model groups and search
 * results, alongside the Async status of the hot-word, search and search-type calls.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.HotModelResponse
import com.valralio.lib.network.response.SearchHotWordResponse
import com.valralio.lib.network.response.SearchTypeResponse

/**
 * The nullable PageResult fields stay null until first loaded, which is different from an empty
 * page, while modelList starts as an empty list and has no paging info.
 */
data class SearchModelState(
    val newModelGroupList: PageResult<HotModelResponse>? = null,
    val historySearchKeywordList: List<SearchHotWordResponse>? = null,
    val hotWordList: PageResult<SearchHotWordResponse>? = null,
    val modelList: List<HotModelResponse> = emptyList(),
    val modelGroupResult: PageResult<HotModelResponse>? = null,
    val searchHotWordRequest: Async<BaseResult<PageResult<SearchHotWordResponse>>> = Uninitialized,     //搜索热词
    val searchModelRequest: Async<BaseResult<PageResult<HotModelResponse>>> = Uninitialized,
    val querySearchTypeRequest: Async<BaseResult<SearchTypeResponse>> = Uninitialized,     //查询类型
    ) : MavericksState{

}
