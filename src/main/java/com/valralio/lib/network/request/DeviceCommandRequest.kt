package com.valralio.lib.network.request

/**
 * 设备指令请求数据模型
 * @param device_id 设备id
 * @param commands 执行的命令
 *   command_name 命令名称
 *   parameter 命令参数
 */
class DeviceCommandRequest {
    /**
     * Commands are sent together for the one device named by device_id.
     */
    var device_id: Int? = null
    var commands: List<DeviceCommand>? = null
    
    class DeviceCommand {
        var command_name: String? = null
        var parameter: Parameter? = null
    }
    
    class Parameter {
        /**
         * Single integer argument; its meaning depends on command_name.
         */
        var S: Int? = null
    }
}
