/*
 * Routes DeviceAction values through dispatch to private loaders, each running one repository call
 * and writing its Async progress into the matching DeviceState field; onSwitchingTemp only flips
 * the temperature toggle. Each loader reads the current state first and skips the call while its
 * own request is Loading, so repeated actions don't start overlapping requests of the same kind,
 * while the three kinds stay independent.
 */
package com.valralio.module.device.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.request.PrintTaskListRequest

class DeviceViewModel(initialState: DeviceState) : BaseViewModel<DeviceState>(initialState) {

    private val repository by lazy {
        DeviceRepository.getInstance()
    }

    fun dispatch(action: DeviceAction) {
        // Any action other than the three handled kinds falls to the empty else branch and is
        // ignored.
        when(action){
            is DeviceAction.GetDeviceDetails -> getDeviceDetails(action.deviceNo)
            is DeviceAction.GetPrintTaskList -> getPrintTaskList(action.request)
            is DeviceAction.DeletePrintTasks -> deletePrintTasks(action.recordIds)
            else->{}
        }
    }

    fun onSwitchingTemp(){
        setState {
            copy(isNozzleTemp = !isNozzleTemp)
        }
    }

    /**
     * 获取设备详情信息
     */
    private fun getDeviceDetails(deviceNo: String){
        withState{
            if(it.deviceDetailsRequest is Loading) return@withState
            suspend {repository.getDeviceDetails(deviceNo)}.execute{
                copy(deviceDetailsRequest = it)
            }

        }
    }

    /**
     * 获取打印记录列表
     */
    private fun getPrintTaskList(request: PrintTaskListRequest){
        withState{
            if(it.printTaskListRequest is Loading) return@withState
            suspend {PrintRepository.getInstance().getPrintTaskList(request)}.execute{
                copy(printTaskListRequest = it)
            }
        }
    }

    /**
     * 批量删除打印记录
     */
    private fun deletePrintTasks(recordIds: List<Int> ){
        withState{
            if(it.deletePrintTasksRequest is Loading) return@withState
            // The record ids are passed with the fixed state value 5, and the resulting Async
            // lands in deletePrintTasksRequest.
            suspend {PrintRepository.getInstance().updatePrintState(recordIds, 5)}.execute{
                copy(deletePrintTasksRequest = it)
            }
        }
    }
}
