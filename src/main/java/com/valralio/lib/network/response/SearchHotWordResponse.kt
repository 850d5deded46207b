/*
 * Pairs a search word with its integer tag; both fields are non-null.
 */
package com.valralio.lib.network.response

data class SearchHotWordResponse(
    val hotWord: String,//搜索词
    val hotTag: Int//热搜标签
)
