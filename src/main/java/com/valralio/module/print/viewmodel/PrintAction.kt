/*
 * Lists the print actions: detail and log lookups keyed by an integer record id, request-wrapped
 * actions to add data, update settings and list tasks, and a fast-print action with no payload.
 */
package com.valralio.module.print.viewmodel

import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.lib.network.request.UpdatePrintSetRequest

/**
 * Being sealed, a when over this type with no else branch must cover all six subclasses.
 */
sealed class PrintAction {

    /**
     * 获取打印详情
     */
    data class GetPrintDetails(val printRecordId: Int) : PrintAction()

    /**
     * 添加打印数据
     */
    data class AddPrintData(val request: AddPrintRequest) : PrintAction()

    /**
     *  打印的设置参数
     */
    data class UpdatePrintSet(val request: UpdatePrintSetRequest) : PrintAction()

    /**
     * 获取打印任务列表
     */
    data class GetPrintTaskList(val request: PrintTaskListRequest) : PrintAction()

    /**
     * 设置快速打印
     */
    object SetFastPrint : PrintAction()

    /**
     * 获取打印记录
     */
    data class GetPrintLog(val printRecordId: Int):PrintAction()
}
