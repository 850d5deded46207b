/*
 * Wraps the single Long estimate value of a print estimate reply.
 */
package com.valralio.lib.network.response

data class PrintEstimateResponse(
        val estimate: Long
)
