/*
 * Wraps a server reply to an MQTT exchange behind the IBaseResponse accessors and camelCase
 * getters, which read the PascalCase fields directly; code() returns Code unchanged, so 0 marks a
 * reply built without one.
 */
package com.valralio.lib.common.mqtt

import com.valralio.coremodel.network.IBaseResponse
import java.io.Serializable

data class MqttResult<T>(
    val Data: T? = null, // 数据
    val Code: Int = 0, // 状态码
    val Message: String? = null,//错误信息
    val Timestamp: Long? = 0L,//服务器返回的时间戳
    val SessionId: String?//会话id，用于区分返回的参数跟那个请求是一起的
  ) : IBaseResponse<T>, Serializable {

  // camelCase reads of the PascalCase wire fields
  @get:JvmName("sessionIdCamel") val sessionId: String? get() = SessionId
  @get:JvmName("messageCamel") val message: String? get() = Message

  override fun code(): Int {
    return Code
  }

  override fun msg(): String {
    // A null Message becomes an empty string, so msg() never returns null.
    return Message ?: ""
  }

  override fun data(): T? {
    return Data
  }

  //200 表示正常，其他都一律为失败
  override fun isSuccess() = Code == 200
}
