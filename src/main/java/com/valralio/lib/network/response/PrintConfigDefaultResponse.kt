/*
 * Default print setup for a model group on a device: temperature ranges and defaults, materials,
 * speed choices, progress images, and model and build-area sizes.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * A plain class, not a data class, so it gets no generated equals, copy or toString; omitted
 * arguments fall back to zero, "0" or empty lists.
 */
class PrintConfigDefaultResponse (
    val bedMaxTemp: Int = 0,
    val bedMinTemp: Int = 0,
    val compensation: Size?,
    val config: List<Config> = emptyList(),
    val defaultBedTemp: Int = 0,
    val defaultHotendTemp: Int,
    val defaultMaterial: String = "",
    val deviceName: String,
    val deviceType: String,
    val fileName: String,
    val hotendMaxTemp: Int,
    val hotendMinTemp: Int,
    val material: List<String> = listOf(),
    val modelsGroupName: String,
    val speed: Int = 0,
    val speedValue: String = "0",
    val thumbnail: PictureEntity?,// 默认切片的缩略图
    val startProgress: PictureEntity?,
    val endProgress: PictureEntity?,
    val size: Size,// 模型的大小
    val deviceSize: Size,// 建模面积大小
    val speedConfig: List<SpeedConfig> = arrayListOf(),
    val cameraId: String?,
    // 是否支持极速打印的原理  0-否 , 1-是
    val fastPrintSupport: Int = 0

) : Serializable
