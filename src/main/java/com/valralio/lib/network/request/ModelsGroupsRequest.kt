/*
 * Paged query for model-group lists that filters by type, owner, recommendation, visibility, name
 * and category; every field is nullable.
 */
package com.valralio.lib.network.request

/**
 * 获取我的(推荐)模型组列表
 */
class ModelsGroupsRequest {
    var type      // 模型组类型
        : Int? = null
    var user_id      // 获取的用户id
        : String? = null
    /**
     * is_hot and is_public are strings here, unlike the integer flags in the other requests.
     */
    var is_hot      // 是否获取推荐的
        : String? = null
    var is_public   // 是否公开
        : String? = null
    var current_page  // 请求第几页
        : Int? = null
    var per_page     // 每页多少条数据
        : Int? = null
    var models_group_name        // 要搜索的模型组名称
        : String? = null
    var models_type_id //模型分类ID
        : Int? = null
}
