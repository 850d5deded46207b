package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.MessagesReadRequest
import com.valralio.lib.network.request.QueryMessagesRequest

/**
 * Message list and details: each call writes its Async result into its own field of
 * MessageListState; a call of a kind still Loading is dropped.
 */
class MessageListViewModel(initialState: MessageListState) : BaseViewModel<MessageListState>(initialState) {

    /**
     * Looked up on first use, not when the view model is created.
     */
    private val repository: UserRepository by lazy { UserRepository.getInstance() }

    /** 查询消息列表 **/
    fun queryMessageList(request: QueryMessagesRequest) = withState { state ->
        if (state.queryMessageListRequest is Loading) return@withState
        // execute writes Loading first, which is what the guard above checks, then the success or
        // failure.
        suspend { repository.queryMessageList(request) }.execute {
            copy(queryMessageListRequest = it)
        }
    }

    /** 查询消息详情 **/
    fun queryMessageInfo(messageId: Int) = withState { state ->
        if (state.queryMessageInfoRequest is Loading) return@withState
        // The id is passed on unchanged; this has its own Loading guard, separate from the list.
        suspend { repository.queryMessageInfo(messageId) }.execute {
            copy(queryMessageInfoRequest = it)
        }
    }

    /** 消息已读 **/
    fun messageRead(request: MessagesReadRequest) = withState { state ->
        if (state.messageReadRequest is Loading) return@withState
        suspend { repository.messageRead(request) }.execute {
            copy(messageReadRequest = it)
        }
    }
}
