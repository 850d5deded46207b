/*
 * Carries the nullable, mutable parameters of a file upload call. It also has helpers that take a
 * name's extension and check it against a fixed list of image formats.
 */
package com.valralio.lib.network.request

/**
 *文件上传接口参数
 * */
class UploadFileRequest {
    var id: Int? = null

    /** 文件上传渠道 */
    var driver: String? = null

    /**文件类型**/
    var file_type: Int? = null

    /**文件扩展名**/
    var file_ext: String? = null

    /** 原始文件名 */
    var file_name: String? = null

    /** 文件存储位置(上传后) */
    var local_path: String? = null

    /**文件MIME**/
    var file_mime: String? = null

    /**文件大小(byte)**/
    var file_size: Long? = null

    /**文件所在操作**/
    var action: String? = null

    /** 宽(px) */
    var width: Int? = null

    /** 高(px) */
    var height: Int? = null

    /**
     * Returns the text after the last dot: "a.b.png" gives "png", "a." gives "", and null or a
     * name with no dot gives null.
     */
    fun getFileExt(fileName: String?): String? =
        fileName?.split(".")?.let { array ->
            if (array.isNotEmpty() && array.size > 1) {
                array[array.size - 1]
            } else null
        }

    fun isSupportedImageFormats(format: String?) = if (format.isNullOrEmpty()) {
        false
    } else {
        // Case-sensitive: only all-lower or all-upper spellings pass, so "Png" gives false.
        when (format) {
            "JPEG", "jpeg", "JPG", "jpg", "PNG", "png", "GIF", "gif", "WEBP", "webp" -> true
            else -> false
        }
    }
}
