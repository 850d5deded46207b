/*
 * Declares the print endpoints as a Retrofit service interface. Each suspend method maps to one
 * HTTP call whose path, verb and parameters come from its annotations, and whose JSON reply is
 * decoded into a BaseResult wrapping the named response type. Request objects travel in the body,
 * while single record ids travel as a print_record_id query parameter. Pause, resume, cancel and
 * delete all take the same UpdatePrintStateRequest, so one request shape drives several state
 * changes.
 */
package com.valralio.lib.network.api.print

import com.valralio.coremodel.network.BaseResult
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime. Because every path starts with a slash, it
 * replaces any path part of the configured base URL and keeps only its host. As these are suspend
 * functions returning body types, a non-2xx status or transport failure is thrown as an exception
 * rather than returned. For example, getPrintDetails(42) issues GET
 * /v1/print/get?print_record_id=42, and startPrint(42) posts to /v1/print/start?print_record_id=42
 * with no body.
 */
interface PrintApi {
    /*** 打印 ***/
    //查询打印配置默认值的数据
    @POST("/v1/print/config/default")
    suspend fun getPrintConfigDefaultData(@Body request: QueryPrintConfigRequest): BaseResult<PrintConfigDefaultResponse>

    //查询打印预估
    @POST("/v1/print/estimate")
    suspend fun getPrintEstimate(@Body request: PrintEstimateRequest): BaseResult<PrintEstimateResponse>

    //添加打印数据
    @POST("/v1/print/add")
    suspend fun addPrintData(@Body request: AddPrintRequest): BaseResult<AddPrintResponse>

    //根据记录id，查询打印详情
    @GET("/v1/print/get")
    suspend fun getPrintDetails(@Query("print_record_id") printRecordId: Int): BaseResult<PrintDetailsResponse>

    //根据记录id，修改打印设置
    @POST("/v1/print/update")
    suspend fun updatePrintSet(@Body request: UpdatePrintSetRequest): BaseResult<BooleanResponse>

    //开始打印
    @POST("/v1/print/start")
    suspend fun startPrint(@Query("print_record_id") printRecordId: Int): BaseResult<BooleanResponse>

    //暂停打印
    @POST("/v1/print/pause")
    suspend fun pausePrint(@Body request: UpdatePrintStateRequest): BaseResult<BooleanResponse>

    //继续打印
    @POST("/v1/print/resume")
    suspend fun resumePrint(@Body request: UpdatePrintStateRequest): BaseResult<BooleanResponse>

    //取消打印
    @POST("/v1/print/cancel")
    suspend fun cancelPrint(@Body request: UpdatePrintStateRequest): BaseResult<BooleanResponse>

    //删除打印任务
    @POST("/v1/print/delete")
    suspend fun deletePrint(@Body request: UpdatePrintStateRequest): BaseResult<BooleanResponse>

    //查询打印任务列表
    @POST("/v1/print/list")
    suspend fun getPrintTaskList(@Body request: PrintTaskListRequest): BaseResult<PageResult<PrintTaskListResponse>>

    /*** 日志 ***/
    //获取打印日志
    @GET("/v1/print/logs")
    suspend fun getPrintLog(@Query("print_record_id") printRecordId: Int): BaseResult<PrintLogResponse>
}
