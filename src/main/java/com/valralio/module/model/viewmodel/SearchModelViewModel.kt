/*
 * Holds the search screen's state as an MvRx-style ViewModel. History keywords are read
 * synchronously from key-value storage as JSON. Hot words, fuzzy type lookup and paged model
 * search run as suspend repository calls, and their Async results are copied into
 * SearchModelState. Each network method first reads the current state and returns early while its
 * own request is Loading, so repeated calls don't start a second request.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Loading
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.request.SearchModelRequest
import com.valralio.lib.network.response.SearchHotWordResponse
import kotlin.collections.emptyList
import kotlin.collections.plus

class SearchModelViewModel(initialState: SearchModelState) :
    BaseViewModel<SearchModelState>(initialState) {
    /**
     * The repository instance is fetched only on first use.
     */
    private val repository by lazy {
        ModelRepository.getInstance()
    }

    /**
     * 查询历史搜索记录
     */
    fun querySearchHistoryWord() {
        setState {
            val keyword = XKeyValue.getString("KEY_HISTORY_SEARCH_KEYWORD")
            val historyKeywordList = mutableListOf<SearchHotWordResponse>()
            // A missing or empty stored value yields an empty list instead of being parsed.
            if (!keyword.isNullOrEmpty()) {
                return@setState copy(
                    historySearchKeywordList = GsonUtils.fromJson(
                        keyword,
                        object : TypeToken<List<SearchHotWordResponse>>() {}.type
                    )
                )
            }

            copy(historySearchKeywordList = historyKeywordList)
        }
    }

    /**
     * 查询热门搜索词
     */
    fun querySearchHotWord() {
        withState {
            if(it.searchHotWordRequest is Loading){
                return@withState
            }
            suspend { repository.querySearchHotWord() }.execute { request ->
                copy(
                    hotWordList = request()?.data(),
                    searchHotWordRequest = request
                )
            }
        }
    }


    /**
     * 查询搜索的模糊类型
     */
    fun querySearchType(keyword: String) {
        withState {
            if(it.querySearchTypeRequest is Loading){
                return@withState
            }
            // The lookup result is kept only inside querySearchTypeRequest.
            suspend { repository.querySearchType(keyword) }.execute { request ->
                copy(
                    querySearchTypeRequest = request
                )
            }

        }
    }

    /**
     * 执行搜索
     */
    fun searchModel(request: SearchModelRequest,isRefresh: Boolean = true) {
        withState {
            if(it.searchModelRequest is Loading){
                return@withState
            }
            request.per_page = 20
            // A refresh asks for page 1. Loading more asks for the previous currentPage plus one,
            // so 3 becomes 4, and with no earlier result 0+1 gives 1.
            request.current_page = if(isRefresh) 1 else ((it.modelGroupResult?.pageInfo?.currentPage)?:0) + 1
            suspend { repository.searchModel(request) }.execute { request ->
                val list = if(isRefresh){ request()?.data()?.items?: emptyList() }else{
                    modelList+((request()?.data()?.items).let { if(it.isNullOrEmpty()) emptyList() else it })
                }
                // On load-more, the previous modelGroupResult is kept when no new data comes back,
                // so the next page number doesn't reset.
                copy(
                    modelList = list,
                    modelGroupResult = if (isRefresh) request()?.data() else request()?.data() ?: modelGroupResult,
                    searchModelRequest = request
                )
            }
        }
    }


}
