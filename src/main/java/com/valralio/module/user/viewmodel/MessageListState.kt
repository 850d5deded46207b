package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.MessageListResponse

/**
 * Each request keeps its own Async slot; all start Uninitialized until called.
 */
data class MessageListState(
    val queryMessageListRequest: Async<BaseResult<PageResult<MessageListResponse>>> = Uninitialized,
    val queryMessageInfoRequest: Async<BaseResult<MessageListResponse>> = Uninitialized,
    val messageReadRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
) : MavericksState
