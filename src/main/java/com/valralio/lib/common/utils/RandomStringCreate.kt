package com.valralio.lib.common.utils

import kotlin.random.Random

/**
 * 随机字符串
 */
object RandomStringCreate {
    private const val DIGITS = "0123456789"
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * @param length 长度
     * @param type 1 数字, 2 字母和数字, 其他 字母
     */
    @JvmStatic
    fun getRandomString(length: Int, type: Int): String {
        val chars = when (type) {
            1 -> DIGITS
            2 -> LETTERS + DIGITS
            else -> LETTERS
        }
        return (1..length).map { chars[Random.nextInt(chars.length)] }.joinToString("")
    }
}
