package com.valralio.lib.common.mqtt

/**
 * 指令 实体
 *     @param: 发送时间
 *     @param: 指令来源
 *     @param: 会话Id
 *     @param: 超时时间（秒）
 */
class ActionEntity(val sendingTime: Long, val topic: String, val sessionId: String, val timeout: Int) {}
