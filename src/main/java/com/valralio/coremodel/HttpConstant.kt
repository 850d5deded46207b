/*
 * Holds the server environment mode and resolves the HTTP, MQTT and S3 addresses and the
 * environment name from it. The mode is loaded from XKeyValue only when serverAddressMode is read.
 * httpUrl, mqttServerUri, s3Url and env use the cached private field, so serverAddressMode must be
 * read first (BaseApplication does this at startup), or they fall back to release. In custom mode
 * the addresses are read from their stored keys on every access.
 */
package com.valralio.coremodel

import android.content.Context
import android.content.pm.ApplicationInfo
import com.valralio.coremodel.utils.XKeyValue

object HttpConstant {

    /**
     * 服务器环境切换
     */
    const val KEY_SERVER_ADDRESS_MODE = "KEY_SERVER_ADDRESS_MODE"

    const val SERVER_ADDRESS_MODE_RELEASE = 1//线上

    const val SERVER_ADDRESS_MODE_DEBUG = 2//测试

    const val SERVER_ADDRESS_MODE_CUSTOM = 3//自定义地址

    /**
     * 自定义地址：HTTP、MQTT 与 S3 服务器地址，自定义模式下使用
     */
    const val KEY_CUSTOM_HTTP_URL = "KEY_CUSTOM_HTTP_URL"

    const val KEY_CUSTOM_MQTT_URI = "KEY_CUSTOM_MQTT_URI"

    const val KEY_CUSTOM_S3_URL = "KEY_CUSTOM_S3_URL"

    /**
     * Cached mode. It starts at release and is refreshed only by the serverAddressMode getter, so
     * the other getters reflect the most recent read of that getter.
     */
    private var SERVER_ADDRESS_MODE = SERVER_ADDRESS_MODE_RELEASE

    var isDebug: Boolean = true//是否为debug模式

    fun isApkInDebug(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Uses the manifest's debuggable flag, not isDebug. Any exception while reading it
            // gives false.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    val serverAddressMode: Int
        get() {
            // Each read reloads the mode from storage, defaulting to release when nothing is
            // stored, and overwrites the cache.
            SERVER_ADDRESS_MODE = XKeyValue.getInt(KEY_SERVER_ADDRESS_MODE, SERVER_ADDRESS_MODE_RELEASE)
            return SERVER_ADDRESS_MODE
        }

    /**
     * userToken
     */
    var USER_TOKEN = ""

    //----------------服务器HTTP地址----------------

    private val HTTP_SERVER_URL_RELEASE = "https://api.backend.example"//线上

    private val HTTP_SERVER_URL_DEBUG = "http://203.0.113.10:9501" // 测试

    //----------------MQTT----------------

    private const val MQTT_SERVER_URI_RELEASE = "ssl://mqtt-release.example:8883"

    private const val MQTT_SERVER_URI_DEBUG = "ssl://mqtt-debug.example:8883"

    val httpUrl: String
        get() {
            // Release and custom have their own addresses; any other mode resolves to the test
            // address.
            return when (SERVER_ADDRESS_MODE) {
                SERVER_ADDRESS_MODE_RELEASE -> {
                    HTTP_SERVER_URL_RELEASE
                }
                SERVER_ADDRESS_MODE_CUSTOM -> {
                    // Read from storage on every access, so changing the stored address takes
                    // effect without switching mode again.
                    XKeyValue.getString(KEY_CUSTOM_HTTP_URL)
                }
                else -> {
                    HTTP_SERVER_URL_DEBUG
                }
            }
        }

    val mqttServerUri: String
        get() {
            // Uses the same mapping as httpUrl.
            return when (SERVER_ADDRESS_MODE) {
                SERVER_ADDRESS_MODE_RELEASE -> {
                    MQTT_SERVER_URI_RELEASE
                }
                SERVER_ADDRESS_MODE_CUSTOM -> {
                    XKeyValue.getString(KEY_CUSTOM_MQTT_URI)
                }
                else -> {
                    MQTT_SERVER_URI_DEBUG
                }
            }
        }

    /** S3 endpoint: the stored one in custom mode; null means the SDK's own endpoint for the region. */
    val s3Url: String?
        get() = if (SERVER_ADDRESS_MODE == SERVER_ADDRESS_MODE_CUSTOM) XKeyValue.getString(KEY_CUSTOM_S3_URL) else null

    val env: String
        get() {
            // Only release maps to "prod". Debug, custom and any other stored value give "dev".
            return when (SERVER_ADDRESS_MODE) {
                SERVER_ADDRESS_MODE_RELEASE -> {
                    "prod"
                }
                else -> {
                    "dev"
                }
            }
        }
}
