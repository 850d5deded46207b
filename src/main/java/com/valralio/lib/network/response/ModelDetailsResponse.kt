/*
 * Describes one model group with its models, images, collection flag and device usage, and
 * implements Serializable like the ModelEntity items it lists.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * banner, description, thumbnail, deviceId and deviceStatus may be null, while models is always a
 * non-null list.
 */
data class ModelDetailsResponse(
    val id: Int,
    val modelsGroupName: String,           //模型组名称
    val banner: List<PictureEntity>?,      //展示图
    val description: String?,              //介绍
    val models: List<ModelEntity>,
    val modelsNum: Int,                    //模型数量
    val createdAt: String,                 //创建时间
    val isCollect: Int,                    //是否收藏：0=否，1=是
    val thumbnail: List<PictureEntity>?,   //缩略图
    val userDeviceNum: Int,                //使用过的设备数量
    val deviceId: Int?,                    //设备id
    val deviceStatus: Int?                 //设备状态
) : Serializable
