/*
 * Serializable request to open a page by deep link, carrying optional params, a request code and a
 * result flag.
 */
package com.valralio.lib.common.entity

import java.io.Serializable
import java.util.HashMap

class OpenFragmentEntity : Serializable {

    /**
     * 是否回传数据
     */
    var isResult: Boolean = false

    /**
     * 打开目标页面的Deep Link
     */
    var deepLink: String = ""


    var params: HashMap<String, Any>? = null


    var requestCode: Int = 0
}
