package com.valralio.module.print.fragment

import com.google.gson.reflect.TypeToken
import com.valralio.lib.network.response.PrintDetailsResponse

/** 获取打印详情响应类型 */
private class PrintDetailsResponseType : TypeToken<PrintDetailsResponse>()
