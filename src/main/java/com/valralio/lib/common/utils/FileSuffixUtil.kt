/*
 * Top-level checks that sort a file suffix into the video, image, still-image or STL/GCODE groups
 * by exact match against fixed lists.
 */
package com.valralio.lib.common.utils

/**
 * 文件后缀工具类，用于处理文件后缀相关的操作
 *
 */

/**
 * 判断给定的格式是否为支持的视频格式
 *
 * @param format 视频格式
 * @return 是否为支持的视频格式，如果是返回 true，否则返回 false
 */
fun isSupportedVideoFormats(format: String): Boolean {
    // Matching is exact: only all-upper or all-lower spellings pass, so "Mp4" or ".mp4" give
    // false.
    when (format) {
        "ASF", "AVI", "FLV", "MP4", "MOV", "MPG", "WMA", "WMV", "RMVB",
        "asf", "avi", "flv", "mp4", "mov", "mpg", "wma", "wmv", "rmvb" -> {
            return true
        }
    }
    return false
}

/**
 * 判断给定的格式是否为支持的图片格式
 *
 * @param format 图片格式
 * @return 是否为支持的图片格式，如果是返回 true，否则返回 false
 */
fun isSupportedImageFormats(format: String): Boolean {
    when (format) {
        "GIF", "JPG", "PNG", "JPEG", "WEBP",
        "gif", "jpg", "png", "jpeg", "webp" -> {
            return true
        }
    }
    return false
}

fun isModelFile(format: String): Boolean {
    when (format) {
        "STL", "stl",
        "GCODE", "gcode" -> {
            return true
        }
    }
    return false
}

/**
 * Same list as isSupportedImageFormats minus GIF, for callers that accept still images only.
 */
fun isSupportedImageFormatsWithoutGif(format: String): Boolean {
    when (format) {
        "JPG", "PNG", "JPEG", "WEBP",
        "jpg", "png", "jpeg", "webp" -> {
            return true
        }
    }
    return false
}
