/*
 * Serializable speed and temperature values, sent as print_info in UpdatePrintSetRequest; all
 * three default to 0.
 */
package com.valralio.lib.network.request

import java.io.Serializable

//修改打印信息

class PrintSetRequest : Serializable {
    var speed = 0                       //打印速度
    var hotendTemp = 0                  //喷头温度
    var bedTemp = 0                     //热床温度
}
