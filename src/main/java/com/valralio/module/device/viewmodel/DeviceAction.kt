/*
 * Closed set of device requests: details by deviceNo, a print task list query, and deleting tasks
 * by record ids.
 */
package com.valralio.module.device.viewmodel

import com.valralio.lib.network.request.PrintTaskListRequest

sealed class DeviceAction {
    data class GetDeviceDetails(val deviceNo: String) : DeviceAction()
    data class GetPrintTaskList(val request: PrintTaskListRequest) : DeviceAction()
    data class DeletePrintTasks(val recordIds: List<Int>) : DeviceAction()
}
