package com.valralio.lib.network.response

/**
 * AppConfigInfo
 * */
/**
 * @param latestVersion 最新版本
 * */
data class AppConfigResponse(
    val latestVersion: LatestVersionEntity
)
