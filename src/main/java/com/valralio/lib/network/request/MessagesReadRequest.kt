/*
 * Request body that marks messages read, either all at once or by id.
 */
package com.valralio.lib.network.request

/**
 * 消息已读
 */
class MessagesReadRequest {
    var is_all                  //是否一次性全部已读
        : Int? = null
    var message_ids                    //已读的消息id
        : List<Int>? = null
}
