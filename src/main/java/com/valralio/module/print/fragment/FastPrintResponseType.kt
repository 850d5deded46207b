package com.valralio.module.print.fragment

import com.google.gson.reflect.TypeToken
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.lib.network.response.FastPrintResponse

/** 快速打印响应的类型 */
private class FastPrintResponseType : TypeToken<MqttResult<FastPrintResponse>>()
