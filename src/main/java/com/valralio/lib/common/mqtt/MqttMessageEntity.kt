/*
 * Carries one MQTT message: its topic, an optional session id and a string payload.
 */
package com.valralio.lib.common.mqtt

data class MqttMessageEntity(
    val topic: String,//触发请求的主题
    val sessionId: String?,//会话id
    val payload: String,//自定义的负载类型，也就是传递的参数
)
