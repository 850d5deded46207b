/*
 * Edits one model group by id, changing its name, description and banner id list, each nullable.
 */
package com.valralio.lib.network.request

/**
 *  represents the modify模型组信息
 */
class UpdateModelsGroupsRequest {
    var models_group_id: Int? = null
    var models_group_name: String? = null
    var description: String? = null
    var models_banner: List<Int>? = null
}
