package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * Serializable so a hot model can be passed whole between screens; itemType decides whether
 * itemUrl or modelsGroupId is used, and marketingCardId defaults to zero when absent.
 */
data class HotModelResponse(
    val modelsGroupId: Int,     //模型组ID
    val itemName: String?,      //模型组名称
    val itemImg: PictureEntity?,    //模型组缩略图
    val img: PictureEntity?,    //模型分享图
    val itemAuthor: String?,    //作者名称
    val itemAvatar: String?,    //作者头像
    val itemType: String?,     //模型类型 img=图片，sketch=草图，kit=模型包
    val itemUrl: String?,      //跳转H5地址
    val marketingCardId: Int = 0, //营销卡片ID
    val modelsNum: Int, //模型数量
) : Serializable
