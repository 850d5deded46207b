/*
 * Holds the screen state for print operations as one immutable Mavericks state: two nullable data
 * fields keep a print's details and a page of print tasks, and each network call has its own Async
 * field for its request status. Every property has a default, so the state can be built with no
 * arguments, and changes are made by copying the data class rather than mutating it.
 */
package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.AddPrintResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.lib.network.response.PrintLogResponse
import com.valralio.lib.network.response.PrintTaskListResponse

/**
 * Each Async field starts Uninitialized and is separate from the others, so the status of one call
 * never replaces the status of another. The two data fields stay null until a value is assigned.
 */
data class PrintState(
    val printDetailsInfo: PrintDetailsResponse? = null,
    val printTaskListInfo: PageResult<PrintTaskListResponse>? = null,

    val addPrintRequest: Async<BaseResult<AddPrintResponse>> =
        Uninitialized,
    val printDetailsRequest: Async<BaseResult<PrintDetailsResponse>> =
        Uninitialized,
    val updatePrintSetRequest: Async<BaseResult<BooleanResponse>> =
        Uninitialized,
    val startPrintRequest: Async<BaseResult<BooleanResponse>> =
        Uninitialized,
    val deletePrintTaskRequest: Async<BaseResult<BooleanResponse>> =
        Uninitialized,
    val cancelPrintTaskRequest: Async<BaseResult<BooleanResponse>> =
        Uninitialized,
    val printTaskListRequest: Async<BaseResult<PageResult<PrintTaskListResponse>>> =
        Uninitialized,
    val getPrintLogRequest: Async<BaseResult<PrintLogResponse>> =
        Uninitialized,
    val setFastPrintRequest: Async<BaseResult<BooleanResponse>> =
        Uninitialized,
) :
    MavericksState
