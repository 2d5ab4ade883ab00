/*
 * Reads and writes booleans and strings in one private SharedPreferences file, opened through the
 * application context on each call. The differently named getters and setters share two paths, one
 * for booleans and one for strings.
 */
package ui.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags and small values the app keeps on the device (rollout switches, the cached user), stored
 * in their own preferences file.
 */
object FeatureFlags {

    private const val FILE = "feature_flags"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun isEnabled(context: Context, key: String, default: Boolean): Boolean =
        prefs(context).getBoolean(key, default)

    fun isFlagEnabled(context: Context, key: String, default: Boolean): Boolean = isEnabled(context, key, default)

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = isEnabled(context, key, default)

    fun setFlag(context: Context, key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after already sees the value.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getValue(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun putValue(context: Context, key: String, value: String?) {
        // Putting null removes the key, after which getValue returns null again.
        prefs(context).edit().putString(key, value).apply()
    }

    fun saveString(context: Context, key: String, value: String?) = putValue(context, key, value)
}
