/*
 * Lists the three print-confirm actions: add data from a print model entity, set parameters from
 * an add-print request, and fetch the default print configuration.
 */
package com.valralio.module.print.viewmodel

import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.QueryPrintConfigRequest

/**
 * Being sealed, a when without else must cover all three cases.
 */
sealed class PrintConfirmAction {

    /**
     * 添加打印数据
     */
    data class AddPrintData(val request: PrintModelEntity) : PrintConfirmAction()

    /**
     *  打印的设置参数
     */
    data class SetPrintParameter(val request: AddPrintRequest) : PrintConfirmAction()


    /**
     * 获取默认打印配置
     */
    data class GetPrintConfigDefaultData(val request: QueryPrintConfigRequest) : PrintConfirmAction()


}
