/*
 * Wraps a non-null list of ModelsTypeEntity items in one field.
 */
package com.valralio.lib.network.response

data class SearchTypeResponse(
    val modelsTypeList: List<ModelsTypeEntity>
)
