package com.valralio.lib.common.utils

/**
 * 随机字符串：type 0 数字，1 字母，2 字母加数字
 */
object RandomStringCreate {

    private const val DIGITS = "0123456789"
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    fun getRandomString(length: Int, type: Int): String {
        val chars = when (type) {
            0 -> DIGITS
            1 -> LETTERS
            else -> LETTERS + DIGITS
        }
        return (1..length).map { chars.random() }.joinToString("")
    }
}
