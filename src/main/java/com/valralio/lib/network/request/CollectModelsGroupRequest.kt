/*
 * Request body to set or clear the collected flag on several model groups at once.
 */
package com.valralio.lib.network.request

/**
 * 收藏模型组
 */
class CollectModelsGroupRequest {
    var is_collect                              // 是否收藏
        : Int? = null
    var models_group_ids                        // 所选收藏模型组ID
        : List<Int>? = null
}
