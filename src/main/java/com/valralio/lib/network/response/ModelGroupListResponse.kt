package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PictureEntity
import java.io.Serializable

/**
 * Serializable so a group can be passed whole between screens; itemImg may be null, while models
 * is declared non-null and holds the group's models.
 */
data class ModelGroupListResponse(
    /* 模型组主键id （modelsGroupId */
    val id: Int,
    /* 模型组名称 */
    val modelsGroupName: String,
    /*  打印机类型（modelsType表）集合*/
    val printerType: List<Int>?,
    /*  model模型数量*/
    val modelsNum: Int,
    /*  后缀名集合*/
    val fileExt: String,
    /*  缩略图*/
    val itemImg: PictureEntity?,
    /*  创建时间(模型创建时间)*/
    val createdAt: Long,
    /*  canEdit：是否可以编辑（只能编辑自己上传的模型或模型组） 1:可以 0：不可以*/
    val canEdit: Int,
    /* 模型组下的模型 */
    val models: List<ModelEntity>
) : Serializable
