/*
 * Paged print-task query for one device; print_status filters by a list of status codes, not a
 * single one.
 */
package com.valralio.lib.network.request

class PrintTaskListRequest {
    var current_page                //当前页面
        : Int? = null
    var device_id                   //查看的设备id
        : Int? = null
    var per_page                    //每页加载数
        : Int? = null
    var print_status                //打印状态
        : List<Int>? = null
    
}
