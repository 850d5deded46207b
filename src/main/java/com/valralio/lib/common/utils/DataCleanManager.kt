/*
 * Measures a file or directory tree in bytes and formats a byte count with a binary unit from B to
 * TB.
 */
package com.valralio.lib.common.utils

import java.io.File
import java.math.BigDecimal

/**
 * 缓存大小与文件大小格式化
 */
object DataCleanManager {

    /**
     * 目录（含子目录）的大小，已格式化
     */
    fun getCacheSize(file: File): String = getFormatSize(folderSize(file))

    /**
     * Sums file lengths recursively; a directory whose listing fails counts as 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    /**
     * 字节数格式化为 B / KB / MB / GB
     */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var i = 0
        // Divides by 1024 until the value drops below 1024 or reaches TB. For example, 1536
        // becomes 1.5 KB and prints "1.50KB".
        while (value >= 1024 && i < units.size - 1) {
            value /= 1024
            i++
        }
        // Counts under 1024 print as whole bytes, such as "512B".
        if (i == 0) return "${size}B"
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i]
    }
}
