/*
 * Wraps one private SharedPreferences file that holds booleans and ints.
 */
package com.bp.xx.framework.utils

import android.content.Context
import android.content.SharedPreferences
import com.bp.xx.framework.ext.GlobalApp

/**
 * Key-value store of the app, kept in one SharedPreferences file across starts.
 */
object StoreUtils {
    private const val FILE_NAME = "app_store"

    /**
     * Looked up through GlobalApp on every access; the platform caches one instance per file name,
     * so all calls see the same data.
     */
    private val preferences: SharedPreferences
        get() = GlobalApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /**
     * apply writes to disk in the background, but the new value can be read back at once.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
