/*
 * Serializable pair of a model category's ID and display name.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class ModelTypeResponse(
        // 模型分类id
        val id: Int,
        // 模型分类名称
        val modelsTypeName: String
) : Serializable
