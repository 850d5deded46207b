/*
 * Describes one model file: only id comes through the constructor, and every other field is
 * mutable with a default, assigned after construction.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.DeviceLocalModelEntity
import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * Generated equals, hashCode and copy use only id, because the other fields are declared in the
 * body.
 */
data class ModelEntity(
    val id: Int
) : Serializable {
    var fileName: String = ""    //模型名称

    var fileExt: String? = null  //模型文件类型

    var filePath: String? = null  //线上模型文件地址

    var fileSize: Long = 0        //文件大小

    /**
     * The getter returns filePath when the stored value is null or empty, so it is null only when
     * both are missing.
     */
    var simplify: String? = null
        get() {
            return if (field.isNullOrEmpty()) filePath else field
        }             //本地模型文件地址，如果没有，就使用filePath

    var thumbnail: PictureEntity? = null  //模型文件缩略图

    var extraInfo: ExtraInfo? = null

    var createdAt: Long? = null       //模型创建时间

    var userDeviceNum: Int? = null   //被使用过的设备

    var deviceId: Int? = null       //设备ID

    var deviceStatus: Int? = null

    var localModel: DeviceLocalModelEntity? = null

}
