/*
 * Backs a model-group list screen. Each method reads the current state, returns early if its own
 * request is already Loading, runs one repository call through execute, and stores the resulting
 * Async in its own state field. Only the list call also merges data, fetching ten items per page
 * and either replacing or appending them.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.request.CollectModelsGroupRequest
import com.valralio.lib.network.request.ModelsGroupsRequest

class ModelListViewModel constructor(initialState: ModelListState) : BaseViewModel<ModelListState>(initialState) {

    private val repository by lazy { ModelRepository.getInstance() }

    fun getModelsGroupList(
        request: ModelsGroupsRequest,
        isRefresh: Boolean = true,
    ) {
        withState {
            // This Loading guard blocks a second call while one is in flight, so pages are neither
            // fetched twice nor appended twice.
            if (it.modelGroupsListRequest is Loading) {
                return@withState
            }
            request.per_page = 10
            // A refresh always asks for page 1; otherwise currentPage 2 gives 3, and with no
            // pageInfo yet it gives 1.
            val requestPage = if (isRefresh) 1 else (it.modelGroups?.pageInfo?.currentPage ?: 0) + 1
            request.current_page = requestPage
            suspend {
                // type 4 lists online models, everything else the user's own
                if (request.type == null || request.type != 4) {
                    repository.getUserModelsGroupList(request)
                } else {
                    repository.getOnlineModelsGroupList(request)
                }
            }.execute {
                // it() is null while Loading or after a failure, so the previous modelGroups is
                // kept.
                val result = it()?.data() ?: this.modelGroups
                val modelGroupsList = if (isRefresh) {
                    // A refresh keeps the old list until data arrives, so the list is not blanked
                    // while loading or on failure.
                    if (it()?.data() == null) this.modelList else it()?.data()?.items ?: listOf()
                } else {
                    // While Loading, an empty list is appended, so items are added once, on
                    // success.
                    this.modelList.plus(it()?.data()?.items ?: emptyList())
                }
                copy(
                    modelList = modelGroupsList,
                    modelGroups = result,
                    modelGroupsListRequest = it,
                )
            }
        }
    }

    /**
     * Only records the request state. modelList is not changed here.
     */
    fun deleteModelsGroup(id: Int) {
        withState {
            if (it.deleteModelGroupRequest is Loading) {
                return@withState
            }
            suspend {
                repository.deleteModelsGroup(id)
            }.execute {
                copy(
                    deleteModelGroupRequest = it
                )
            }
        }
    }

    /**
     * The single id is sent as a one-element list, and isCollect is forwarded unchanged.
     */
    fun collectModelsGroup(id: Int, isCollect: Int) {
        withState {
            if (it.collectModelsGroupRequest is Loading) {
                return@withState
            }
            suspend {
                val req = CollectModelsGroupRequest()
                req.models_group_ids = mutableListOf(id)
                req.is_collect = isCollect
                repository.collectModelsGroup(req)
            }.execute {
                copy(
                    collectModelsGroupRequest = it
                )
            }
        }
    }

    fun queryModelTypes() {
        withState {
            if (it.queryModelTypesRequest is Loading) {
                return@withState
            }
            suspend {
                repository.queryModelTypes()
            }.execute {
                copy(
                    queryModelTypesRequest = it
                )
            }
        }
    }
}
