// Stand-ins for the consent SDK's small helpers CommonUtils, JsonUtils and SharedPrefsHelper
// (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Internal

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import org.json.JSONArray
import org.json.JSONObject

object CommonUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty() || value == "null"

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun prefs(context: Context?) = PreferencesFactory(context!!, ".OT_CMP_DEFAULT_USER").preferences

    @JvmStatic
    fun getRetryCount(context: Context?): Int = prefs(context).getInt("OT_CMP_RETRY_COUNT", 0)

    @JvmStatic
    fun setRetryCount(count: Int, context: Context?) {
        prefs(context).edit().putInt("OT_CMP_RETRY_COUNT", count).apply()
    }

    @JvmStatic
    fun isSpecialPurposeType(type: String?): Boolean = type.equals("IAB2_SPL_PURPOSE", true) || type.equals("IAB2V2_SPL_PURPOSE", true)

    @JvmStatic
    fun isFeatureType(type: String?): Boolean = type.equals("IAB2_FEATURE", true) || type.equals("IAB2V2_FEATURE", true) ||
        type.equals("IAB2_SPL_FEATURE", true) || type.equals("IAB2V2_SPL_FEATURE", true)

    /** True when the app's theme is an AppCompat one (the consent UI then inflates with it). */
    @JvmStatic
    fun isAppCompatTheme(context: Context): Boolean {
        val attrs = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        return try { attrs.hasValue(0) } finally { attrs.recycle() }
    }

    /** The advertising id is read only where Google Play services can answer. */
    @JvmStatic
    fun isAdvertisingIdAccessible(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo("com.google.android.gms", 0) != null
        } catch (e: Exception) {
            false
        }
}

object JsonUtils {
    @JvmStatic
    fun isNullOrEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    @JvmStatic
    fun isNullOrEmpty(json: JSONArray?): Boolean = json == null || json.length() == 0
}

object SharedPrefsHelper {
    /** Reads from the first store, falling back to the second when the first has no value. */
    @JvmStatic
    fun readString(primary: SharedPreferences, key: String, default: String?, fallback: SharedPreferences): String? =
        primary.getString(key, null) ?: fallback.getString(key, default)
}
