/*
 * Model category ID and name, like ModelTypeResponse but not Serializable.
 */
package com.valralio.lib.network.response

data class ModelsTypeEntity(
    // 模型分类id
    val id: Int,
    // 模型分类名称
    val modelsTypeName: String
)
