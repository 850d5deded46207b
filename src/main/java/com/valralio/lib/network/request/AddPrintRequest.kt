/*
 * Serializable request for a print job that combines model ids (ModelIdsEntity), print settings
 * (PrintSetEntity), target devices and a progress range; print_type and print_num default to 1.
 */
package com.valralio.lib.network.request

import java.io.Serializable

class AddPrintRequest : Serializable {
    var end_progress                    //打印结束进度
        : Int? = null
    var local_model_path                //模型本地地址
        : String? = null
    var models                          //模型ID
        : ModelIdsEntity? = null
    var print_info                      //打印信息
        : PrintSetEntity? = null
    var print_record_id                 //打印记录ID
        : Int? = null
    var start_progress                  //打印开始进度
        : Int? = null
    var thumbnail                       //模型缩略图ID
        : Int? = null
    /**
     * Starts as an empty mutable list, so callers can add device ids without a null check.
     */
    var device_ids                      //设备ID
        : MutableList<Int> = ArrayList()
    var print_type                      //打印方式
        = 1
    var print_num                       //打印次数
        = 1
}
