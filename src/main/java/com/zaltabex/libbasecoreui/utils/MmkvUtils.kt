package com.zaltabex.libbasecoreui.utils

import android.content.Context
import android.content.SharedPreferences
import com.zaltabex.libbasecoreui.BaseApplication

/**
 * Small key-value store of the app, kept in the platform's shared preferences.
 */
object MmkvUtils {
    /**
     * Looked up on every use, so it works only once BaseApplication holds the application.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            // Null removes the key, so a later get returns its default.
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply()
    }

    /**
     * The value saved under key, read as the type of default; default when nothing is saved.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        // A value saved as another type makes the typed getter throw ClassCastException. A Double
        // is saved as text, e.g. 1.5 as "1.5", and comes back only as a String.
        if (!sp.contains(key)) return default
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default as String?)
        } as T
    }
}
