// Stand-ins for the consent SDK's preference stores PreferencesFactory, ProfilePreferences,
// MultiProfilePreferences, IabStorageKeyPreferences and VendorConsentPreferences (the SDK is an
// outside library no registry serves). All live in SharedPreferences files named after the SDK.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

private const val PREFIX = "com.lansano.otpublishers.headless.preference"

/** The SDK's store named by [name]: ".OT_CMP_DEFAULT_USER" is the file the consent code reads. */
class PreferencesFactory @JvmOverloads constructor(context: Context, name: String, mode: Int = Context.MODE_PRIVATE) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFIX + name, mode)
}

/** The store of one user profile, when several profiles keep separate consent. */
class ProfilePreferences(context: Context, base: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences("$PREFIX.OTT_PROFILE_${profileId.orEmpty()}", Context.MODE_PRIVATE)

/** The store of one user profile in the consent (CMP) mode. */
class MultiProfilePreferences(context: Context, base: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences("$PREFIX.OT_CMP_PROFILE_${profileId.orEmpty()}", Context.MODE_PRIVATE)

/** The IAB keys, kept in the app's default preferences where other SDKs look them up. */
class IabStorageKeyPreferences(context: Context?) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context!!)

    fun storeInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    fun storeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun clearStorageKeys(context: Context?) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            val editor = preferences.edit()
            preferences.all.keys.filter { it.startsWith("IAB") }.forEach { editor.remove(it) }
            editor.apply()
        }
    }
}

class VendorConsentPreferences(context: Context) {
    private val preferences = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences

    val generalVendorsState = GeneralVendorsState(preferences)

    /** Stores the limit-ad-tracking flag; true when it differs from the one stored before. */
    fun updateGoogleAdState(limitAdTracking: Boolean): Boolean {
        val changed = !preferences.contains("OT_GOOGLE_AD_LIMIT_TRACKING") ||
            preferences.getBoolean("OT_GOOGLE_AD_LIMIT_TRACKING", false) != limitAdTracking
        preferences.edit().putBoolean("OT_GOOGLE_AD_LIMIT_TRACKING", limitAdTracking).apply()
        return changed
    }

    class GeneralVendorsState(private val preferences: SharedPreferences) {
        var isEnabled: Boolean
            get() = preferences.getBoolean("OT_GENERAL_VENDORS_ENABLED", false)
            set(value) = preferences.edit().putBoolean("OT_GENERAL_VENDORS_ENABLED", value).apply()

        var showToggles: Boolean
            get() = preferences.getBoolean("OT_GENERAL_VENDORS_SHOW_TOGGLES", false)
            set(value) = preferences.edit().putBoolean("OT_GENERAL_VENDORS_SHOW_TOGGLES", value).apply()
    }
}
