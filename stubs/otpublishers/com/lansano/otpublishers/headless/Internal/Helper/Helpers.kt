// Stand-ins for the consent SDK's internal helpers PreferenceHelper, PreferenceWriter,
// JsonPreferenceWriter, LayoutDirectionHelper, ConsentHelper, ConsentReporter and GeoLocationHelper
// (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import org.json.JSONObject

object PreferenceHelper {
    @JvmStatic
    fun getBoolean(default: Boolean, preferences: SharedPreferences?, key: String): Boolean =
        preferences?.getBoolean(key, default) ?: default

    @JvmStatic
    fun readBoolean(default: Boolean, preferences: SharedPreferences?, key: String): Boolean =
        getBoolean(default, preferences, key)
}

object PreferenceWriter {
    /** Stores the value, or removes the key when there is none. */
    @JvmStatic
    fun putString(preferences: SharedPreferences?, key: String, value: String?) {
        val editor = preferences?.edit() ?: return
        if (value.isNullOrEmpty()) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}

object JsonPreferenceWriter {
    @JvmStatic
    fun saveJson(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, json.toString()).apply()
    }
}

object LayoutDirectionHelper {
    private fun prefs(context: Context) = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences

    /** Keeps the banner's right-to-left setting. */
    @JvmStatic
    fun applyBannerUiData(context: Context?, bannerUiData: JSONObject) {
        context ?: return
        prefs(context).edit().putBoolean("OT_CMP_RTL", bannerUiData.optBoolean("rtl", false)).apply()
    }

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        prefs(context).getBoolean("OT_CMP_RTL", false) ||
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

object ConsentHelper {
    @JvmStatic
    fun resetGoogleVendorsState(factory: PreferencesFactory) {
        factory.preferences.edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply()
    }
}

/** Tells the app about each category's consent with a broadcast named by the category id. */
class ConsentReporter(private val context: Context?) {
    fun reportConsentMap(statuses: JSONObject) = report(statuses)

    fun reportSdkConsents(statuses: JSONObject) = report(statuses)

    private fun report(statuses: JSONObject) {
        val ctx = context ?: return
        statuses.keys().forEach { id ->
            ctx.sendBroadcast(Intent(id).putExtra("OT_CONSENT_STATUS", statuses.optInt(id, -1)).setPackage(ctx.packageName))
        }
    }
}

/** The saved locations: 2 is where the app runs (from the configuration), 3 where consent was given. */
class GeoLocationHelper(context: Context) {
    private val preferences = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences

    class Location(val country: String, val state: String?)

    fun saveLocation(country: String, type: Int, state: String?): Location {
        preferences.edit().putString("OT_GEO_COUNTRY_$type", country).putString("OT_GEO_STATE_$type", state).apply()
        return Location(country, state)
    }

    fun getSavedLocation(type: Int): Location? {
        val country = preferences.getString("OT_GEO_COUNTRY_$type", null) ?: return null
        return Location(country, preferences.getString("OT_GEO_STATE_$type", null))
    }
}
