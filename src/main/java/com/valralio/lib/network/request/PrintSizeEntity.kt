/*
 * Serializable model size spec, nested in PrintSetEntity as print_size; both fields are nullable.
 */
package com.valralio.lib.network.request

import java.io.Serializable

//模型尺寸

class PrintSizeEntity : Serializable {
    var size_type                           // 规格ID
        : Int? = null
    var ratio                               // 比例
        : Int? = null
}
