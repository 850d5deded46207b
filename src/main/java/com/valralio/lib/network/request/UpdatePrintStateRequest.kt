package com.valralio.lib.network.request

/**
 * 修改打印状态
 */
class UpdatePrintStateRequest {
    /**
     * 是否开启自动打印
     */
    var is_automate_print_tasks: Int? = null
    
    /**
     * 打印记录ID列表
     */
    var print_record_ids: List<Int> = ArrayList()
}
