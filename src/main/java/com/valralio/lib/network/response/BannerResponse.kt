/*
 * Two optional banner lists, middle and scroll, either possibly null.
 */
package com.valralio.lib.network.response

import java.io.Serializable

data class BannerResponse(val middle: List<BannerEntity>?, val scroll: List<BannerEntity>?) :
    Serializable
