/*
 * Pairs a device id with a model id and a local model path; every field is nullable.
 */
package com.valralio.lib.network.request

// 查询打印建议请求参数
class QueryPrintConfigRequest {
    var device_id: Int? = null
    var models_id: Int? = null
    var local_model_path: String? = null
}
