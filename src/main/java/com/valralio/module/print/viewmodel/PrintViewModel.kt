/*
 * Turns print actions into repository calls and keeps each call's progress and result in
 * PrintState. Six actions go through dispatch, while startPrint and deletePrintTask are called
 * directly. Each request method reads the current state first and returns early while its own
 * Async field is Loading, so a repeated tap does not start a second call. The details loaded by
 * getPrintDetails are shared state: updating settings, deleting, cancelling and toggling fast
 * print all read printDetailsInfo and do nothing until it has been loaded.
 */
package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.lib.network.request.UpdatePrintSetRequest

/**
 * @description 打印相关
 */
class PrintViewModel(initialState: PrintState) : BaseViewModel<PrintState>(initialState) {
    /**
     * 仓库层的持有，用于发送请求
     */
    private val repository: PrintRepository by lazy {
        // Resolved lazily on the first request, so constructing the ViewModel makes no repository
        // call.
        PrintRepository.getInstance()
    }

    fun dispatch(action: PrintAction) {
        // Each branch unpacks the action's fields and forwards them to the matching private
        // handler.
        when (action) {
            is PrintAction.AddPrintData -> addPrintData(action.request)
            is PrintAction.GetPrintDetails -> getPrintDetails(action.printRecordId)
            is PrintAction.UpdatePrintSet -> updatePrintSet(action.request)
            is PrintAction.GetPrintTaskList -> getPrintTaskList(action.request)
            is PrintAction.GetPrintLog -> getPrintLog(action.printRecordId)
            is PrintAction.SetFastPrint -> setFastPrint()
        }
    }

    /**
     * @description 创建打印任务
     * @param request [AddPrintRequest] 创建打印任务参数
     * */
    private fun addPrintData(request: AddPrintRequest) = withState {
        if (it.addPrintRequest is Loading) return@withState
        // execute runs the block and calls the reducer first with Loading, then with Success or
        // Fail, so addPrintRequest tracks the call's whole lifecycle.
        execute({
            repository.addPrintData(request)
        }) { async ->
            copy(
                addPrintRequest = async
            )
        }
    }

    /**
     * @description 获取打印详情
     * @param printRecordId 打印id
     * */
    private fun getPrintDetails(printRecordId: Int) = withState { state ->
        if (state.printDetailsRequest is Loading) return@withState
        // While Loading or after a failure, async.invoke() gives no value here, so
        // printDetailsInfo is cleared until a new success arrives.
        execute({
            repository.getPrintDetails(printRecordId)
        }) { async ->
            copy(
                printDetailsInfo = async.invoke()?.data,
                printDetailsRequest = async
            )
        }
    }

    /**
     * @description 修改打印信息
     * @param request [UpdatePrintSetRequest] 修改打印数据
     * */
    private fun updatePrintSet(request: UpdatePrintSetRequest) = withState {
        if (it.printDetailsInfo == null)
            return@withState
        if (it.updatePrintSetRequest is Loading)
            return@withState
        // The record id comes from the loaded details and overwrites any id the caller set,
        // changing the caller's request object in place.
        request.also { request ->
            request.print_record_id = it.printDetailsInfo.id
        }
        execute({
            repository.updatePrintSet(request)
        }) { async ->
            copy(
                updatePrintSetRequest = async
            )
        }
    }

    /**
     * @description 开始打印
     * @param recordId 打印id
     * */
    fun startPrint(recordId: Int) = withState {
        if (it.startPrintRequest is Loading)
            return@withState
        execute({
            repository.startPrint(recordId)
        }) { async ->
            copy(
                startPrintRequest = async
            )
        }
    }

    /**
     * @description 删除打印
     * */
    fun deletePrintTask() = withState {
        // Deletes only the record held in printDetailsInfo, sent as a one-element id list.
        if (it.printDetailsInfo == null)
            return@withState
        if (it.deletePrintTaskRequest is Loading)
            return@withState
        execute({
            repository.deletePrint(mutableListOf(it.printDetailsInfo.id))
        }) { async ->
            copy(
                deletePrintTaskRequest = async
            )
        }
    }

    /**
     * @description 取消打印
     * @param isAutomatePrintTasks 是否开启自动化打印
     * */
    private fun cancelPrintState(isAutomatePrintTasks: Int?) = withState {
        if (it.printDetailsInfo == null)
            return@withState
        if (it.cancelPrintTaskRequest is Loading)
            return@withState
        // Sends the loaded record's id as a one-element list with the fixed code 4 and the
        // automation flag exactly as given, which may be null.
        execute({
            repository.updatePrintState(
                mutableListOf(it.printDetailsInfo.id),
                4,
                isAutomatePrintTasks
            )
        }) { async ->
            copy(
                cancelPrintTaskRequest = async
            )
        }
    }

    /**
     * @description 获取打印任务列表
     * @param request [PrintTaskListRequest] 请求数据
     * */
    private fun getPrintTaskList(request: PrintTaskListRequest) = withState {
        if (it.printTaskListRequest is Loading)
            return@withState
        // The list reducer reads the payload through data(), while the details reducer reads the
        // data property.
        execute({
            repository.getPrintTaskList(request)
        }) { async ->
            copy(
                printTaskListRequest = async,
                printTaskListInfo = async.invoke()?.data()
            )
        }
    }

    /**
     * @description 获取打印日志
     * @param printRecordId 打印id
     * */
    private fun getPrintLog(printRecordId: Int) = withState {
        // The log result is kept only inside getPrintLogRequest; there is no separate field for
        // it.
        if (it.getPrintLogRequest is Loading)
            return@withState
        execute({
            repository.getPrintLog(printRecordId)
        }) { async ->
            copy(
                getPrintLogRequest = async
            )
        }
    }

    /**
     * 设置快速打印
     */
    private fun setFastPrint(
    ) = withState {
        // Flips the device's fastPrint: 0 gives 1, while 1, any other value or a missing device
        // gives 0. It runs before the null check, which is why it uses safe calls.
        val setFastState: Int = if (it.printDetailsInfo?.device?.fastPrint == 0) {
            1
        } else {
            0
        }
        if (it.printDetailsInfo == null)
            return@withState
        if (it.setFastPrintRequest is Loading)
            return@withState
        execute({
            // Fast print is set through DeviceRepository, not the print repository, using the
            // details' deviceId rather than the record id.
            DeviceRepository.getInstance().setFastPrint(it.printDetailsInfo.deviceId, setFastState)
        }) { async ->
            copy(
                setFastPrintRequest = async
            )
        }
    }


}
