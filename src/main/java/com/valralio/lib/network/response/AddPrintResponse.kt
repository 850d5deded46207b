package com.valralio.lib.network.response

/**
 * 添加打印记录返回（多个）
 * */
/**
 * @param printRecordIds 打印id，返回（多个）
 * */
data class AddPrintResponse(
    val printRecordIds: List<Int>
)
