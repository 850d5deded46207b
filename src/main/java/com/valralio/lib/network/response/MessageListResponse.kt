package com.valralio.lib.network.response

/**
 * Plain class, not data: no equals or copy; printRecordId is null except for print-failure
 * warnings.
 */
class MessageListResponse(
    val id: Int, //消息id
    val messageTypeText: String, //消息标题
    val messageType: Int, //消息类型：1=系统消息；2=报告自动生成 ；3=打印失败警告
    val message: String, //消息内容
    val createdAt: Long, //消息创建时间
    val isRead: Int, //是否已读取：1=已读；0=未读
    val printRecordId: Int? //打印记录id，主要用于“打印失败警告”消息类型时，点击后要跳转到对应的打印记录
)
