/*
 * Paged message query filtered by a single message type; every field is nullable.
 */
package com.valralio.lib.network.request

/**
 * 获取消息
 */
class QueryMessagesRequest {
    var message_type: Int? = null //消息类型
    var current_page: Int? = null            //当前页
    var per_page: Int? = null            //每页消息数量
}
