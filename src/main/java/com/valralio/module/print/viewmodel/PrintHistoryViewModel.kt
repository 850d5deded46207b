/*
 * Loads pages of print tasks from PrintRepository and updates their print state, writing each
 * result into PrintHistoryState. Each call first reads the current state and returns early if its
 * own request is already Loading, so overlapping calls are dropped. A refresh replaces the list
 * and an appended load adds the next page.
 */
package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.lib.network.response.PrintTaskListResponse

/**
 * 打印历史任务
 */
class PrintHistoryViewModel(initialState: PrintHistoryState) :
    BaseViewModel<PrintHistoryState>(initialState) {
    private val repository: PrintRepository by lazy { PrintRepository.getInstance() }

    fun getPrintTaskList(request: PrintTaskListRequest, isRefresh: Boolean = true) {
        withState {
            if (it.printTaskListRequest is Loading) {
                return@withState
            }
            // Page size is fixed at 10. A refresh asks for page 1; otherwise it asks for the
            // stored currentPage plus one, so after page 3 the next request is page 4, and with no
            // page info it is page 1.
            request.per_page = 10
            request.current_page = if (isRefresh) {
                1
            } else {
                (it.printTaskListPageInfo?.currentPage ?: 0) + 1
            }
            suspend {
                repository.getPrintTaskList(request)
            }.execute {
                val pageInfo = it()?.data()?.pageInfo
                copy(
                    //分页加载时追加item
                    printTaskList = if (isRefresh) {
                        // The reducer also runs for Loading, when it() is null, so a refresh
                        // empties the list until the result arrives.
                        it()?.data()?.items ?: listOf()
                    } else {
                        printTaskList + if (!it()?.data()?.items.isNullOrEmpty()) {
                            it()?.data()?.items as List<PrintTaskListResponse>
                        } else {
                            listOf()
                        }
                    },
                    printTaskListPageInfo = if (isRefresh) pageInfo else pageInfo ?: printTaskListPageInfo,
                    printTaskListRequest = it
                )
            }
        }
    }

    /**
     * 打印任务删除状态
     * @param printId Int 打印作业ID
     */
    fun deletePrintState(printId: Int, isAutomatePrintTasks: Int?) {
        withState {
            if (it.deletePrintTaskRequest is Loading) {
                return@withState
            }
            suspend {
                repository.updatePrintState(
                    mutableListOf(printId),
                    5,
                    isAutomatePrintTasks
                )
            }.execute {
                copy(
                    deletePrintTaskRequest = it
                )
            }
        }
    }
}
