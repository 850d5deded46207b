/*
 * Holds a guide entry's icon, title, summary and URL, all non-null.
 */
package com.valralio.lib.network.response

data class GuideResponse(
    val icon: String,
    val title: String,
    val summary: String,
    val url: String
)
