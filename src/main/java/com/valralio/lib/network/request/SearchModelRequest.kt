package com.valralio.lib.network.request

//搜索模型组
class SearchModelRequest {
    /**
     * Paging plus optional category and name filters.
     */
    var current_page: Int? = null //请求第几页
    var per_page: Int? = null   //每页多少条数据
    var models_type_id: Int? = null    //模型分类id
    var models_group_name: String? = null    //要搜索的模型组名称
}
