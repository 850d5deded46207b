/*
 * Pairs one page of items with paging info that may be null.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

data class PageResult<T>(
    val items: List<T>,
    val pageInfo: PageInfo?
) : Serializable
