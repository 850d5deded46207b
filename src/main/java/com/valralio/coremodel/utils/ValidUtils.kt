/*
 * Regex checks for an email address and for a 6 to 20 character password with at least one letter
 * and one digit.
 */
package com.valralio.coremodel.utils

/**
 * 输入校验
 */
object ValidUtils {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    // 6-20 位，字母和数字都要有
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$")

    /**
     * Null or empty input is false before any regex runs.
     */
    fun isEmail(text: String?): Boolean = !text.isNullOrEmpty() && EMAIL.matches(text)

    fun isPassword(text: String?): Boolean = !text.isNullOrEmpty() && PASSWORD.matches(text)
}
