package com.valralio.lib.network.request

/**
 * 设备列表请求参数
 */
class DeviceListRequest {
    /**
     * 设备名称
     */
    var device_name: String? = null
    /**
     * 设备类型
     */
    var device_type: String? = null
    /**
     * 打印机类型
     */
    var printer_type: List<Int>? = null
    /**
     * 状态列表
     */
    var device_status: List<Int>? = null
    /**
     * 当前页
     */
    var current_page: Int? = null
    /**
     * 每页数量
     */
    var per_page: Int? = null
}
