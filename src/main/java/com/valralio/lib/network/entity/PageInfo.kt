/*
 * Carries paging counts for a listed result as a serializable data value.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class PageInfo(
    val total : Int,
    val currentPage : Int,
    val totalPage :Int,
    val perPage : Int
): Serializable
