/*
 * Typed get, put and remove over one private SharedPreferences file named "XKeyValue".
 */
package com.valralio.coremodel.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值存储，保存在应用的 SharedPreferences 中
 */
object XKeyValue {

    /**
     * init must run before any other call; otherwise this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("XKeyValue", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    /**
     * The elvis operator covers a null coming back through the platform type, so callers always
     * get a non-null String.
     */
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after a put already sees the new value.
     */
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()
}
