package com.valralio.lib.network.response

/**
 *      "data": {
 *          "printRecordId": 6,
 *          "logs": ""
 *      }
 */
data class PrintLogResponse(
    val printRecordId: Int,
    val logs: String
)
