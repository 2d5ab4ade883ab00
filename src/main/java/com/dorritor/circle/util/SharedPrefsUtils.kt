/*
 * Reads and writes single typed values in the app's default SharedPreferences for the given
 * Context. Each getter looks up one key and falls back to the caller's default (null for strings)
 * when the key is absent or no preferences object comes back. Each setter opens an editor, puts
 * one value and calls commit(), which writes synchronously and returns whether the write
 * succeeded. The object keeps no state of its own, so calls can come in any order. A key must be
 * read with the same type it was written with, or the SharedPreferences getter throws
 * ClassCastException.
 */
package com.dorritor.circle.util

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils

object SharedPrefsUtils {

    const val CANARY_ENV_MODE = "canary_env_mode"

    const val ADMIN_MAINTENANCE_MODE = "admin_maintenance_mode"
    const val REMOTE_CONFIG_MAINTENANCE_MODE = "remote_config_maintenance_mode"
    const val US_LOGIN_HEADER_AUTHORIZATION = "US_LOGIN_HEADER_AUTHORIZATION"

    const val OOTD_RD_CACHE = "ootd_rd_cache"

    const val WAVE_HEADER = "wave_header"
    const val WAVE_CATALOG_PLST = "wave_header_catalog_plst"
    const val WAVE_CATALOG_UQUS = "wave_header_catalog_uq"

    /**
     * Returns null both when the key was never written and when no preferences object is
     * available, so callers cannot tell these two cases apart.
     */
    fun getStringPreference(context: Context, key: String): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getString(key, null)
    }

    /**
     * An empty key is refused: the method returns false without writing. Because commit() writes
     * on the calling thread, a call from the main thread blocks it until the disk write finishes.
     */
    fun setStringPreference(context: Context, key: String, value: String): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null && !TextUtils.isEmpty(key)) {
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            return editor.commit()
        }
        return false
    }

    fun getFloatPreference(context: Context, key: String, defaultValue: Float): Float {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return if (sharedPreferences != null) sharedPreferences.getFloat(key, defaultValue) else defaultValue
    }

    /**
     * Unlike setStringPreference, the float, long, integer and boolean setters do not reject an
     * empty key.
     */
    fun setFloatPreference(context: Context, key: String, value: Float): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putFloat(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * A value stored with setIntegerPreference cannot be read here, because getLong on an Int
     * entry throws ClassCastException.
     */
    fun getLongPreference(context: Context, key: String, defaultValue: Long): Long {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return if (sharedPreferences != null) sharedPreferences.getLong(key, defaultValue) else defaultValue
    }

    fun setLongPreference(context: Context, key: String, value: Long): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putLong(key, value)
            return editor.commit()
        }
        return false
    }

    fun getIntegerPreference(context: Context, key: String, defaultValue: Int): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return if (sharedPreferences != null) sharedPreferences.getInt(key, defaultValue) else defaultValue
    }

    fun setIntegerPreference(context: Context, key: String, value: Int): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putInt(key, value)
            return editor.commit()
        }
        return false
    }

    fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return if (sharedPreferences != null) sharedPreferences.getBoolean(key, defaultValue) else defaultValue
    }

    fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            return editor.commit()
        }
        return false
    }
}
