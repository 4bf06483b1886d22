/*
 * Reads and writes the private preferences file app_sp through the application context; put
 * chooses the typed setter by the value's runtime type and falls back to strings.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.bralaro.androidbaseframemvvm.base.BaseApplication

/**
 * SharedPreferences 工具类
 */
object SpUtils {

    /**
     * This is a getter, so the preferences are fetched from BaseApplication.context on every
     * access.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    /**
     * Floats, doubles and other objects are stored as toString text, so put("k", 1.5f) stores
     * "1.5" and must be read back with getString; a null value stores a null string.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value?.toString())
        }
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * Reading a key with a getter of a different type than the one it was written with throws
     * ClassCastException.
     */
    fun getString(key: String, default: String = ""): String? = sp.getString(key, default)

    fun getInt(key: String, default: Int = 0): Int? = sp.getInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long? = sp.getLong(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
}
