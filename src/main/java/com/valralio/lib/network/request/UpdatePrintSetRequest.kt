package com.valralio.lib.network.request

/**
 * 修改打印设置
 * @param print_record_id 打印记录ID
 * @param print_info 修改后的打印信息
 */
class UpdatePrintSetRequest {
    /**
     * print_info holds the edited speed and temperatures for this record.
     */
    var print_record_id: Int? = null
    var print_info: PrintSetRequest? = null
}
