/*
 * State for the print history screen: the task list accumulated across pages, the page info of the
 * last page loaded, and the async status of the list and delete requests, each replaced through
 * copy.
 */
package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageInfo
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.PrintTaskListResponse

/**
 * Both request fields start Uninitialized; while either is Loading, the view model ignores new
 * calls of that kind.
 */
data class PrintHistoryState(
    val printTaskList: List<PrintTaskListResponse> = listOf(),
    val printTaskListPageInfo: PageInfo? = null,
    val printTaskListRequest: Async<BaseResult<PageResult<PrintTaskListResponse>>> = Uninitialized,
    val deletePrintTaskRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
