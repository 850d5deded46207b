/*
 * Turns a Uri into a filesystem path. A file Uri, or one with no scheme, gives its path directly.
 * Other Uris are copied into the cache directory under their display name, and that copy's path is
 * returned.
 */
package com.valralio.lib.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Uri 转文件
 */
class FileUtils(private val context: Context) {

    /**
     * 文件路径；content:// 的文件先以原名复制到缓存目录
     */
    fun getFilePathByUri(uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            // A Uri with no path gives an empty string.
            return uri.path ?: ""
        }
        var name = uri.lastPathSegment ?: "file"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // The provider's display name wins over the last path segment when present.
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        // Taking only the name part keeps the copy inside cacheDir. A later file with the same
        // name overwrites the earlier copy.
        val file = File(context.cacheDir, File(name).name)
        // If no stream opens, nothing is copied, but the path is still returned.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
