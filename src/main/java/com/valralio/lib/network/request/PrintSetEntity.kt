/*
 * Serializable print settings, carried as print_info in AddPrintRequest; the numeric fields
 * default to 0, while config_file and print_size start null.
 */
package com.valralio.lib.network.request

import java.io.Serializable

//打印设置


class PrintSetEntity : Serializable {
    var fast_print                          //是否快速打印
        = 0
    var speed                               //打印速度
        = 0
    /**
     * Text value held beside the integer speed; no code here keeps the two in step.
     */
    var speedValue
        = ""
    var hotend_temp                         //打印喷头温度
        = 0
    var bed_temp                            //打印热床温度
        = 0
    var config_file                         //配置文件名
        : String? = null
    var support                             //是否需要支撑
        = 0
    var print_size: PrintSizeEntity? = null //模型尺寸信息
}
