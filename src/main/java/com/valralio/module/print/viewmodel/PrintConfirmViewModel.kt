/*
 * Holds the print-confirm screen's state. dispatch routes three actions: loading the default print
 * configuration, storing the chosen parameters, and creating a print task. Chosen parameters are
 * filled from the defaults when stored, and filled again when the defaults arrive.
 * buildAddPrintRequest then merges the model, the choices and the defaults into the request that
 * is sent.
 */
package com.valralio.module.print.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.ModelIdsEntity
import com.valralio.lib.network.request.PrintSetEntity
import com.valralio.lib.network.request.QueryPrintConfigRequest
import com.valralio.lib.network.response.FastPrint
import com.valralio.lib.network.response.PrintConfigDefaultResponse

/**
 * 打印确认页面: 默认打印配置、选择的打印参数、创建打印任务
 */
class PrintConfirmViewModel(initialState: PrintConfirmState) :
    BaseViewModel<PrintConfirmState>(initialState) {

    /**
     * Fetched once, on first use, from the repository's shared instance.
     */
    private val repository: PrintRepository by lazy {
        PrintRepository.getInstance()
    }

    fun dispatch(action: PrintConfirmAction) {
        // Inside setState, printConfigDefaultInfo is read from the state being reduced, so the
        // parameters are filled with the defaults current at that moment.
        when (action) {
            is PrintConfirmAction.GetPrintConfigDefaultData -> getPrintConfigDefaultData(action.request)
            is PrintConfirmAction.SetPrintParameter -> setState { copy(printParameter = action.request.withDefaults(printConfigDefaultInfo)) }
            is PrintConfirmAction.AddPrintData -> addPrintData(action.request)
        }
    }

    /**
     * 是否快速打印
     */
    fun setQuickPrint(isQuickPrint: Boolean) = setState { copy(isQuickPrint = isQuickPrint) }

    /**
     * 获取默认打印配置; 失败时保留已有的配置
     */
    private fun getPrintConfigDefaultData(request: QueryPrintConfigRequest) = withState {
        // A second request while one is Loading is dropped.
        if (it.printConfigDefaultRequest is Loading) return@withState
        execute({
            repository.getPrintConfigDefaultData(request)
        }) { async ->
            val info = async.invoke()?.data ?: printConfigDefaultInfo
            // Loading and Fail give a null value, so the old defaults stay. On success, stored
            // parameters are refilled, so a parameter with hotend_temp 0 takes the new default
            // temperature.
            copy(
                printConfigDefaultInfo = info,
                printParameter = printParameter?.withDefaults(info),
                printConfigDefaultRequest = async
            )
        }
    }

    /**
     * 未选过的速度和温度(0 或空)从默认配置开始, 参数弹窗显示的和未改动就确认发出的都是默认值
     */
    private fun AddPrintRequest.withDefaults(defaults: PrintConfigDefaultResponse?) = apply {
        // A request without print_info, or a call without defaults, is left unchanged.
        val info = print_info ?: return@apply
        defaults ?: return@apply
        // Speed and its value are copied together, and only when the value is empty.
        if (info.speedValue.isEmpty()) {
            info.speed = defaults.speed
            info.speedValue = defaults.speedValue
        }
        // Values of zero or below count as unset. A chosen hotend_temp of -1 with a default of 200
        // becomes 200.
        if (info.hotend_temp <= 0) info.hotend_temp = defaults.defaultHotendTemp
        if (info.bed_temp <= 0) info.bed_temp = defaults.defaultBedTemp
    }

    /**
     * 创建打印任务
     */
    private fun addPrintData(entity: PrintModelEntity) = withState { state ->
        if (state.addPrintRequest is Loading) return@withState
        // Built from the state snapshot taken when the action ran.
        val request = buildAddPrintRequest(entity, state)
        execute({
            repository.addPrintData(request)
        }) { async ->
            copy(addPrintRequest = async)
        }
    }

    /**
     * 由打印的模型与选择的参数组装请求. 未选过的速度和温度(0 或空)取默认配置的值
     */
    fun buildAddPrintRequest(entity: PrintModelEntity, state: PrintConfirmState): AddPrintRequest {
        val chosen = state.printParameter
        val defaults = state.printConfigDefaultInfo
        return AddPrintRequest().apply {
            // toMutableList makes a new list, so later changes to the request do not touch the
            // entity's ids.
            device_ids = entity.deviceIds.toMutableList()
            // Without model ids, models keeps AddPrintRequest's own value.
            if (entity.modelIds.isNotEmpty()) {
                models = ModelIdsEntity(entity.modelIds, entity.modelsInfo)
            }
            local_model_path = entity.localModel?.FilePath?.replace("***", "/")
            print_type = entity.print_type
            thumbnail = entity.thumbnail
            start_progress = entity.start_progress
            end_progress = entity.end_progress
            // Falls back to one copy when no parameters were chosen.
            print_num = chosen?.print_num ?: 1
            print_info = PrintSetEntity().apply {
                val info = chosen?.print_info
                fast_print = if (state.isQuickPrint) FastPrint.OPEN.value else FastPrint.CLOSE.value
                // A chosen speed is used only if its value is non-empty. Otherwise the default is
                // used, or 0 and an empty value when no defaults were loaded.
                if (info != null && info.speedValue.isNotEmpty()) {
                    speed = info.speed
                    speedValue = info.speedValue
                } else {
                    speed = defaults?.speed ?: 0
                    speedValue = defaults?.speedValue ?: ""
                }
                // For example, a chosen 0 with a default of 210 gives 210, and with no defaults it
                // gives 0.
                hotend_temp = info?.hotend_temp?.takeIf { it > 0 } ?: defaults?.defaultHotendTemp ?: 0
                bed_temp = info?.bed_temp?.takeIf { it > 0 } ?: defaults?.defaultBedTemp ?: 0
                config_file = entity.configFile
                support = entity.support
                // Null when no parameters were chosen.
                print_size = info?.print_size
            }
        }
    }
}
