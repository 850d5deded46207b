/*
 * Wraps the print service behind one process-wide repository. Callers take the shared instance and
 * call a suspend method, which is forwarded to a lazily created Retrofit service; its result is
 * returned unchanged. Most methods pass their request straight through, while deletePrint and
 * updatePrintState build the state request from a list of record ids. Nothing here caches, retries
 * or catches, so network exceptions reach the caller.
 */
package com.valralio.lib.network.api.print

import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.RetrofitClient
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintEstimateRequest
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.lib.network.request.QueryPrintConfigRequest
import com.valralio.lib.network.request.UpdatePrintSetRequest
import com.valralio.lib.network.request.UpdatePrintStateRequest
import com.valralio.lib.network.response.AddPrintResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.PrintConfigDefaultResponse
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.lib.network.response.PrintEstimateResponse
import com.valralio.lib.network.response.PrintLogResponse
import com.valralio.lib.network.response.PrintTaskListResponse

class PrintRepository {

    /**
     * The service is built on first use from the shared RetrofitClient. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create a single service.
     */
    private val mService by lazy { RetrofitClient.getInstance().createNet(PrintApi::class.java) }

    //查询打印配置默认值的数据
    suspend fun getPrintConfigDefaultData(request: QueryPrintConfigRequest): BaseResult<PrintConfigDefaultResponse> {
        return mService.getPrintConfigDefaultData(request)
    }

    //查询打印预估
    suspend fun getPrintEstimate(request: PrintEstimateRequest): BaseResult<PrintEstimateResponse> {
        return mService.getPrintEstimate(request)
    }

    //添加打印数据
    suspend fun addPrintData(request: AddPrintRequest): BaseResult<AddPrintResponse> {
        return mService.addPrintData(request)
    }

    //根据记录id，查询打印详情
    suspend fun getPrintDetails(printRecordId: Int): BaseResult<PrintDetailsResponse> {
        return mService.getPrintDetails(printRecordId)
    }

    //根据记录id，修改打印设置
    suspend fun updatePrintSet(request: UpdatePrintSetRequest): BaseResult<BooleanResponse> {
        return mService.updatePrintSet(request)
    }

    //开始打印
    suspend fun startPrint(recordId: Int): BaseResult<BooleanResponse> {
        return mService.startPrint(recordId)
    }

    //删除打印
    suspend fun deletePrint(recordIds: List<Int>): BaseResult<BooleanResponse> {
        // Only the id list is set on the request. Unlike state 5 in updatePrintState, this method
        // sets no automate flag.
        return mService.deletePrint(UpdatePrintStateRequest().apply {
            print_record_ids = recordIds
        })
    }

    //修改打印列表状态（1.开始 2.暂停 3.继续 4.取消 5.删除，其他按开始处理）
    suspend fun updatePrintState(
        recordIds: List<Int>,
        state: Int,
        isAutomatePrintTasks: Int? = null
    ): BaseResult<BooleanResponse> {
        // Maps the numeric state to an endpoint. Pause and resume send only the ids; cancel and
        // delete also send isAutomatePrintTasks. Example: ids [7, 9] with state 4 and flag 1
        // cancels both records with the flag, while state 0 or 6 falls to else and starts record 7
        // only.
        return when (state) {
            // Start takes a single id, so only the first element is used and the rest are ignored.
            // An empty list throws IndexOutOfBoundsException here and in the else branch.
            1 -> mService.startPrint(recordIds[0])

            2 -> mService.pausePrint(UpdatePrintStateRequest().apply {
                print_record_ids = recordIds
            })

            3 -> mService.resumePrint(UpdatePrintStateRequest().apply {
                print_record_ids = recordIds
            })

            4 -> mService.cancelPrint(UpdatePrintStateRequest().apply {
                print_record_ids = recordIds
                is_automate_print_tasks = isAutomatePrintTasks
            })

            5 -> mService.deletePrint(UpdatePrintStateRequest().apply {
                print_record_ids = recordIds
                is_automate_print_tasks = isAutomatePrintTasks
            })

            else -> mService.startPrint(recordIds[0])
        }
    }

    //查询打印任务列表
    suspend fun getPrintTaskList(request: PrintTaskListRequest): BaseResult<PageResult<PrintTaskListResponse>> {
        return mService.getPrintTaskList(request)
    }

    //根据记录id，获取打印日志
    suspend fun getPrintLog(printRecordId: Int): BaseResult<PrintLogResponse> {
        return mService.getPrintLog(printRecordId)
    }

    companion object {
        @Volatile
        private var netWork: PrintRepository? = null
        @JvmStatic
        fun getInstance(): PrintRepository {
            // Uses double-checked locking. The unlocked read skips the lock once the instance is
            // set. The second check inside synchronized stops two racing threads from each
            // creating an instance, and @Volatile makes the published reference visible to all
            // threads.
            return netWork ?: synchronized(this) {
                netWork ?: PrintRepository().also { netWork = it }
            }
        }
    }
}
