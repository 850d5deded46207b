package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.response.AddPrintResponse
import com.valralio.lib.network.response.PrintConfigDefaultResponse

/**
 * 打印确认页面的状态
 */
data class PrintConfirmState(

    val printConfigDefaultInfo: PrintConfigDefaultResponse? = null,

    val printParameter: AddPrintRequest? = null,


    val isActiveDisplayDialog: Boolean = true,//是否激活展示dialog

    val isQuickPrint: Boolean = true, //是否快速打印

    val addPrintRequest: Async<BaseResult<AddPrintResponse>> = Uninitialized,//增加打印任务

    val printConfigDefaultRequest: Async<BaseResult<PrintConfigDefaultResponse>> = Uninitialized//获取默认打印配置

) : MavericksState
