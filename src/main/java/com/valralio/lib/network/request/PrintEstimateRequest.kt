/*
 * Request body that pairs a print speed with a list of model strings.
 */
package com.valralio.lib.network.request

class PrintEstimateRequest {
    var speed = 0
    var models: List<String> = ArrayList()
}
