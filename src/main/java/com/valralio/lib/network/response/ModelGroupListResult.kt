/*
 * Carries one page of model groups with paging info and nullable device count, ID and status.
 */
package com.valralio.lib.network.response

import com.valralio.lib.network.entity.PageInfo
import java.io.Serializable

data class ModelGroupListResult(
    val items: List<ModelGroupListResponse>?,
    // 分页信息
    val pageInfo: PageInfo?,
    val userDeviceNum: Int?,
    val deviceId: Int?,
    val deviceStatus: Int?
) : Serializable
