/*
 * Builds a random string of the given length from digits, letters, or both.
 */
package com.valralio.lib.common.utils

/**
 * 随机字符串
 */
object RandomStringCreate {

    /**
     * @param type 1 数字，2 数字和字母，其他 字母
     */
    fun getRandomString(length: Int, type: Int): String {
        val digits = "0123456789"
        val letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val chars = when (type) {
            1 -> digits
            2 -> digits + letters
            else -> letters
        }
        // A length of zero or less gives an empty range and so an empty string.
        return (1..length).map { chars.random() }.joinToString("")
    }
}
