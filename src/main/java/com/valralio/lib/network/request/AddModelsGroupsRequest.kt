/*
 * Request body for creating a model group, with every field nullable; each ModelsInfo entry pairs
 * integer ids with start and end progress values.
 */
package com.valralio.lib.network.request

/**
 *  represents the Add模型组
 */
class AddModelsGroupsRequest {
    var description: String? = null
    var is_public: Int? = null
    var models: List<ModelsInfo>? = null
    var models_banner: List<Int>? = null
    var models_group_name: String? = null
    var models_type_id: Int? = null
    
    class ModelsInfo {
        var end_progress: Int? = null
        var original: Int? = null
        var start_progress: Int? = null
        var thumbnail: Int? = null
    }
}
