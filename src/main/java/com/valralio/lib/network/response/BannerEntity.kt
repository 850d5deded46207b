package com.valralio.lib.network.response

import java.io.Serializable

/**广告**/
data class BannerEntity(val id: Int, val url: String?, val linkUrl: String?) : Serializable
