/*
 * Carries navigation parameters inside a deep-link URI. navigateForDeepLink turns the map into
 * JSON, puts it in place of the {params} placeholder, and navigates with fixed enter, exit and pop
 * animations. getNavigateParams reads the deep-link intent stored in the destination's arguments
 * and parses the last path segment back into a map. Slashes in the JSON are swapped for a marker
 * so the JSON stays one path segment, and both functions must use the same marker.
 */
package com.valralio.lib.common.ext

import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.valralio.coremodel.R
import com.valralio.coremodel.utils.json.ObjectTypeAdapterRewrite

/**
 * @description: 导航页面
 * @param deepLink 地址
 * @param params 参数(params,by optional)
 *      格式定义 : 需添加在 navigation xml 的 deepLink 属性
 *      deepLink Path 必须加上 {params} 参数
 */
fun Fragment.navigateForDeepLink(deepLink: String, params: Map<String, Any>? = null) {
    val navOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.anim_enter)
        .setExitAnim(R.anim.anim_exit)
        .setPopEnterAnim(R.anim.anim_pop_enter)
        .setPopExitAnim(R.anim.anim_pop_exit)
        .build()

    // A null or empty map navigates to the link unchanged, so any {params} text stays in the URI.
    val deepLinkUri = if (params.isNullOrEmpty()) {
        deepLink.toUri() // 直接导航, 无需额外携带参数
    } else {
        // 将其他类型参数 转 JSON 字符串
        val paramsJson = GsonUtils.toJson(params)
        val deepLinkUri: Uri =
            deepLink.replace("{params}", paramsJson.replace("/", "*&*&*")).toUri()
        deepLinkUri
    }
    findNavController().navigate(
        deepLinkUri, navOptions
    )
}

/**
 * @description: 获取跳转页面参数
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.getNavigateParams(): Map<String, Any> {
    var json = ""
    val intent = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
    if (null != intent) {
        val path = intent.data.toString()
        val paths = path.split("/")
        if (paths.isNotEmpty()) {
            json = paths[paths.size - 1]
                .replace("*&*&*", "/")
        }
    }
    val paramsMap = mutableMapOf<String, Any>()
    // If the placeholder is still there literally, no parameters were sent, and an empty map is
    // returned.
    if (json.isNotEmpty() && json != "{params}") {
        val gson = GsonBuilder().apply {
            registerTypeAdapter(
                object : TypeToken<MutableMap<String, Any>>() {}.type,
                ObjectTypeAdapterRewrite()
            )
        }.create()
        return gson.fromJson<MutableMap<String, Any>>(
            json,
            object : TypeToken<MutableMap<String, Any>>() {}.type
        )
    }
    return paramsMap
}
