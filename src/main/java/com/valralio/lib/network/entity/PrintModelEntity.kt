/*
 * Mutable serializable holder for print request settings that callers set one field at a time;
 * nothing here checks the fields or links them to each other.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

class PrintModelEntity : Serializable{
    /**
     * The id lists start empty rather than null, print_type starts at 1, support starts at 0, and
     * the other fields start null.
     */
    var modelIds:MutableList<Int> = arrayListOf()
    var modelsInfo:FloatArray? = null
    var deviceIds:MutableList<Int> = arrayListOf()
    var print_type:Int = 1
    var material:String? = null
    var thumbnail:Int? = null
    var thumbnailName:String? = null
    var support:Int = 0
    var configFile:String? = null

    var start_progress:Int? = null
    var end_progress:Int? = null

    var startProgressName:String? = null
    var endProgressName:String? = null

    var localModel:DeviceLocalModelEntity? = null
}
