/*
 * Stores the consent platform's server payloads in Android SharedPreferences and reads them back,
 * either for the default user or, when multi-profile is on, for the active profile. The
 * constructor picks that preferences file once, and every method shares it. Banner,
 * preference-center, vendor, UCP and consent-API responses come in through the save methods. Each
 * stores its raw JSON and then splits it into derived maps under fixed OT_CMP_* keys: purpose
 * tree, legitimate-interest statuses, SDK maps, IAB storage keys, always-active ids and consent
 * statuses. The get methods parse those strings back and return an empty or null result when
 * nothing is stored. Several saves also call other components: ConsentReporter, GeoLocationHelper,
 * the GCM updater, ConsentApiClient and the SDK's reload callbacks.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.ConsentHelper
import com.lansano.otpublishers.headless.Internal.Helper.ConsentReporter
import com.lansano.otpublishers.headless.Internal.Helper.GeoLocationHelper
import com.lansano.otpublishers.headless.Internal.Helper.JsonPreferenceWriter
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceWriter
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.IabStorageKeyPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.VendorConsentPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.api.ConsentApiClient
import com.lansano.otpublishers.headless.cmp.consent.ConsentAnonymityMapper
import com.lansano.otpublishers.headless.gcm.GcmConsentUpdater
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A constructed instance always has non-null preferences, because the constructor reads through
 * them with !! and would throw before returning otherwise; most methods rely on this when they
 * dereference preferences with !!.
 */
class ConsentDataStore {
    /**
     * Application context given at construction; it is passed to helpers (geolocation, vendor
     * consent, reporters, preference factories) that open their own storage.
     */
    @JvmField
    val context: Context?

    @JvmField
    val preferences: SharedPreferences?

    constructor(ctx: Context) {
        var alwaysActiveGroupsJsonObject = JSONObject()
        var sdkGroupsJsonObject = JSONObject()
        context = ctx
        // Base file for the default CMP user; it supplies OT_ACTIVE_PROFILE_ID and is the store
        // used when multi-profile is off.
        val cmpPreferences = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // Use the active profile's preferences when multi-profile is enabled
        var useMultiProfilePrefs = false
        // Profile selection runs in two passes. With CmpConfig.useCmpUserStore set and
        // OT_ENABLE_MULTI_PROFILE true in the factory's file, a MultiProfilePreferences for the
        // active profile wins. Otherwise the flag is read again from the file that useCmpUserStore
        // selects, and if it is true a ProfilePreferences is used. Example: useCmpUserStore false
        // with the flag true in OTT_DEFAULT_USER yields ProfilePreferences; the flag false in
        // either case yields cmpPreferences.
        var multiProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        if (CmpConfig.useCmpUserStore) {
            var preferencesFactory =
                if (CmpConfig.useCmpUserStore) PreferencesFactory(
                    ctx,
                    ".OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ) else PreferencesFactory(
                    ctx,
                    "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            val preferences = preferencesFactory.preferences
            val enableMultiProfile = PreferenceHelper.getBoolean(
                false, preferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (enableMultiProfile) {
                val activeProfileId =
                    cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP",
                    Log.DEBUG,
                    "activeprofileId = $activeProfileId"
                )
                multiProfilePreferences =
                    MultiProfilePreferences(ctx, cmpPreferences, activeProfileId)
                useMultiProfilePrefs = true
            }
        }
        if (!useMultiProfilePrefs) {
            var preferencesFactory = if (CmpConfig
                    .useCmpUserStore
            ) PreferencesFactory(
                ctx,
                ".OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            ) else PreferencesFactory(
                ctx,
                "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val preferences = preferencesFactory.preferences
            val enableMultiProfile = PreferenceHelper.getBoolean(
                false, preferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
            if (enableMultiProfile) {
                val activeProfileId =
                    cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(ctx, cmpPreferences, activeProfileId)
                useMultiProfilePrefs = true
            }
        }
        // The same three-way choice is repeated in savePcData and clearGoogleVendors, so a change
        // to profile selection has to be made in all three places.
        preferences =
            if (CmpConfig.useCmpUserStore && useMultiProfilePrefs) {
                multiProfilePreferences

            } else if (useMultiProfilePrefs) {
                profilePreferences
            } else {
                cmpPreferences
            }
        // A stored consent or legitimate-interest map that is non-empty but not valid JSON makes
        // the constructor throw JSONException.
        val purposeMap =
            preferences!!.getString("OT_CMP_CONSENT_STATUS_MAP", null)
        val legIntStatusMapContent = preferences
            .getString("OT_CMP_LI_STATUS_MAP", null)
        if (!purposeMap.isNullOrEmpty()) {
            JSONObject(purposeMap)
        }
        if (!legIntStatusMapContent.isNullOrEmpty()) {
            JSONObject(legIntStatusMapContent)
        }
    }

    @Throws(JSONException::class)
    fun getPcGroups(): JSONArray {
        // Returns the purpose array saved by savePurposeTree; absent or empty storage gives a new
        // empty array, while malformed stored text throws JSONException to the caller.
        var purposesList = preferences?.getString("OT_CMP_PC_GROUPS", "")
        return if(purposesList.isNullOrEmpty()) JSONArray() else JSONArray(purposesList)
    }

    /**
     * Copies the fields common to server payloads into preferences. There are two write paths. The
     * consent string, receipt and mirrored IAB strings go through the one editor opened here and
     * are committed together by the final apply. Values derived from appConfig use separate
     * edit().apply() calls that commit at once. Callers include saveBannerData, savePcData,
     * saveVendorData and saveConsentApiResponse.
     */
    fun saveResponseData(responseData: String?) {
        if(context == null) {
            return
        }
        val response = JSONObject(responseData)

        val preferenceEditor = preferences?.edit()

        // optString yields an empty string when the key is missing, so a payload without
        // otConsentString overwrites the stored consent string with empty text; the receipt
        // behaves the same way.
        val consentString = response.optString("otConsentString")
        preferenceEditor?.putString("OT_CMP_OT_CONSENT_STR", consentString)
        OTLogger.log("OTCMP", "consent string from response - " + consentString)

        val consentReceipt = response.optString("receipt")
        preferenceEditor?.putString("OT_CMP_CONSENT_RECEIPT",consentReceipt)

        val appConfig = response.optJSONObject("appConfig")

        if(appConfig != null) {

            // optBoolean defaults to false, so a missing showBanner turns the stored flag off.
            val showBanner = appConfig.optBoolean("showBanner")
            preferences?.edit()?.putBoolean("OT_CMP_SHOW_BANNER", showBanner)?.apply()

            // Only a non-empty country code is saved, because saveGeolocation returns early
            // otherwise.
            saveGeolocation(
                appConfig.optString("countryCode"),
                appConfig.optString("regionCode")
            )

            // An absent gcmInfo stores an empty string, which saveConsentApiResponse treats as GCM
            // being disabled, so it skips the consent update.
            if(appConfig.has("gcmInfo")) {
                val gcmJsonObject = appConfig.getJSONObject("gcmInfo")
                preferences?.edit()?.putString("OT_CMP_GCM_DATA", gcmJsonObject.toString())?.apply()
            } else {
                preferences?.edit()?.putString("OT_CMP_GCM_DATA", "")?.apply()
            }

            // Multi-profile settings go to the user store chosen by CmpConfig.useCmpUserStore, not
            // to the profile-specific preferences held in this instance.
            val preferenceFactory = if(CmpConfig.useCmpUserStore
            ) PreferencesFactory(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            else PreferencesFactory(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)

            if(appConfig.has("multiProfileConsent")) {

                val multiProfileConsentObject = appConfig.getJSONObject("multiProfileConsent")

                val downloadDataAfterSwitch = multiProfileConsentObject.optBoolean("downloadDataAfterSwitch", false)
                // Without these fields the limit defaults to 6 and downloadDataAfterSwitch
                // defaults to false.
                val maximumProfileLimit = multiProfileConsentObject.optInt("maxProfilesLimit", 6)

                OTLogger.log("MultiprofileConsent", Log.DEBUG, "Multiprofile consent isEnabled = true, downloadAfterSwitch = "+downloadDataAfterSwitch+" , maximumProfileLimit = "+maximumProfileLimit)

                preferenceFactory.preferences.edit().apply {
                    putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", true)
                    // The stored flag follows the parsed downloadDataAfterSwitch value.
                    putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadDataAfterSwitch)
                    putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maximumProfileLimit)
                }.apply()
            } else {
                // When multiProfileConsent is absent, the feature is marked disabled and both
                // dependent settings are removed, so no earlier limit or download flag remains
                // stored.
                preferenceFactory.preferences.edit().apply {
                    putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false)
                    remove("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH")
                    remove("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT")
                }.apply()
            }

            // A missing templateType is stored as an empty string.
            val templateType = appConfig.optString("templateType", "")

            // The IAB2 v2 flag is set for an IAB2V2 template and cleared for any other type.
            if(templateType == "IAB2V2") {
                preferences?.edit()?.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true)?.apply()
            } else {
                preferences?.edit()?.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false)?.apply()
            }

            preferences?.edit()?.putString("OT_CMP_TEMPLATE_TYPE", templateType)?.apply()
        }

        // Saved iab string keys
        val storageKeys = response.optJSONObject("storageKeys")
        // Storage keys replace the previous set: clearStorageKeys runs before any new key is
        // written, so a key missing from this response is gone afterwards. Only keys starting with
        // IAB are stored, according to the value's type. An Int is stored as an int. A String is
        // stored as a string and also mirrored into this class's editor by putIabConsentString. A
        // Boolean is mapped through ConsentAnonymityMapper to an int. Values of any other type,
        // such as nested objects, are skipped.
        if(storageKeys != null) {
            val iabKeyPref = IabStorageKeyPreferences(context)
            IabStorageKeyPreferences.Companion.clearStorageKeys(context)
            val iterator: Iterator<*> = storageKeys.keys()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                if (key.startsWith("IAB")) {
                    val type = storageKeys[key]
                    if (type is Int) {
                        iabKeyPref.storeInt(type, key)
                        OTLogger.log("OTCMP", "$key : $type")
                    } else if (type is String) {
                        iabKeyPref.storeString(key, type)
                        if (preferenceEditor != null) {
                            putIabConsentString(key, preferenceEditor, type)
                        }
                        OTLogger.log("OTCMP", "$key : $type")
                    } else if (type is Boolean) {
                        iabKeyPref.storeInt(ConsentAnonymityMapper.toAnonymityValue(type), key)
                        OTLogger.log("OTCMP", "$key : $type")
                    }
                }

                // OT_AlwaysActiveIds lacks the IAB prefix, so it has its own check. getJSONObject
                // throws JSONException if its value is not an object, which ends this method
                // before the final apply.
                if (key == "OT_AlwaysActiveIds") {
                    val alwaysActiveGroupJsonObject = storageKeys.getJSONObject(key)
                    saveAlwaysActiveIds(alwaysActiveGroupJsonObject)
                }
            }
        }

        // Commits the consent string, receipt and mirrored IAB strings. If anything above threw,
        // these values are not saved, but the appConfig writes that were already applied remain.
        preferenceEditor?.apply()
    }

    /**
     * Turns the server's id arrays into lookup objects keyed by id, each with the value 2, and
     * replaces both stored maps. Example: groups ["C0001","C0003"] and no sdks store
     * {"C0001":2,"C0003":2} and {}. A missing array still writes an empty object, which clears
     * earlier ids. Errors are logged, not rethrown.
     */
    fun saveAlwaysActiveIds(alwaysActiveGroupJsonObject: JSONObject) {
        var alwaysActiveGroupJsonObject = alwaysActiveGroupJsonObject
        try {
            val data = alwaysActiveGroupJsonObject.optJSONArray("groups")
            val sdkData = alwaysActiveGroupJsonObject.optJSONArray("sdks")

            // The parameter is reused for the output only after both arrays have been read from
            // it.
            alwaysActiveGroupJsonObject = JSONObject()
            val sdkJsonObject = JSONObject()

            if (data != null) {
                var i = 0
                val l = data.length()
                while (i < l) {
                    // toString also makes numeric ids usable as keys: 5 becomes "5".
                    alwaysActiveGroupJsonObject.put(data.get(i).toString(), 2)
                    i++
                }
            }

            if (sdkData != null) {
                var i = 0
                val l = sdkData.length()
                while (i < l) {
                    sdkJsonObject.put(sdkData.get(i).toString(), 2)
                    i++
                }
            }

            preferences?.run {
                edit().run {
                    putString(
                        "OT_CMP_ALWAYS_ACTIVE_GROUPS",
                        alwaysActiveGroupJsonObject.toString()
                    )
                    putString("OT_CMP_ALWAYS_ACTIVE_SDKS", sdkJsonObject.toString())
                    apply()
                }
            }

            OTLogger.log(
                "OTCMP",
                "save always active groups : $alwaysActiveGroupJsonObject"
            )
            OTLogger.log("OTCMP", "save always active SDKs : $sdkJsonObject")
        } catch (e: JSONException) {
            OTLogger.error("OTCMP", "JSON parsing error in always active IDs: ${e.message}")
        } catch (e: Exception) {
            OTLogger.error("OTCMP", "Unexpected error in always active IDs: ${e.message}")
        }
    }


    /**
     * Parses the preference-center payload's pcUIData.purposeTree.purposes array and builds five
     * maps from it in one pass over parents and their children. A null payload is ignored. A
     * payload missing any level of that path throws JSONException and nothing is written, because
     * the editor is opened only after the loop. Legitimate-interest statuses, vendor counts, SDK
     * names and SDK groups are recorded for both levels. The parent-child map is built only for
     * parents that have children.
     */
    @Throws(JSONException::class)
    fun savePurposeTree(pcData: String?) {
        if(pcData == null)
            return

        val pcDataJson = JSONObject(pcData)
        val pcGroups = pcDataJson.getJSONObject("pcUIData")
            .getJSONObject("purposeTree").getJSONArray("purposes")

        val leginStatusMap = JSONObject()
        val vendorCountMap = JSONObject()
        val sdkNameMap = JSONObject()
        val sdkGroupMap = JSONObject()
        val parentChildMap = JSONObject()

        for (i in 0 until pcGroups.length()) {
            val parent = pcGroups.getJSONObject(i)
            if (parent.has("legIntStatus")) {
                // getString and getInt throw if groupId is missing or legIntStatus is not numeric,
                // which stops the whole save.
                leginStatusMap.put(parent.getString("groupId"), parent.getInt("legIntStatus"))
            }
            putVendorCount(vendorCountMap, parent)
            collectFirstPartyCookies(parent, sdkNameMap)
            val subGroupsJSONObject = parent.optJSONArray("children")
            putSdkCookieGroups(parent, sdkGroupMap)

            // Example: parent C0002 with children C0004 and C0005 adds "C0002":["C0004","C0005"];
            // a parent without children adds no entry. The children's own children are not
            // visited.
            if (!JsonUtils.isNullOrEmpty(subGroupsJSONObject)) {
                val subGroupArray = JSONArray()
                for(j in 0 until subGroupsJSONObject!!.length()) {
                    val child = subGroupsJSONObject.getJSONObject(j)
                    if (child.has("legIntStatus")) {
                        leginStatusMap.put(child.getString("groupId"), child.getInt("legIntStatus"))
                    }
                    putVendorCount(vendorCountMap, child)
                    putSdkCookieGroups(child, sdkGroupMap)
                    collectFirstPartyCookies(child, sdkNameMap)
                    subGroupArray.put(child.optString("groupId"))
                }
                parentChildMap.put(parent.optString("groupId"), subGroupArray)
            }
        }

        val preferenceEditor = preferences?.edit()
        // The full purpose array is stored unchanged, so getPcGroups also returns the nested
        // children.
        preferenceEditor?.putString("OT_CMP_PC_GROUPS", pcGroups.toString())
        preferenceEditor?.putString("OT_CMP_LI_STATUS_MAP", leginStatusMap.toString())
        preferenceEditor?.putString("OT_VENDOR_COUNT_FOR_CATEGORIES", vendorCountMap.toString())
        preferenceEditor?.putString("OT_CMP_SDKS_ID_NAME_MAP", sdkNameMap.toString())
        preferenceEditor?.putString("OT_CMP_INTERNAL_SDK_GROUP_MAP", sdkGroupMap.toString())
        preferenceEditor?.putString(
            "OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES",
            parentChildMap.toString()
        )
        OTLogger.log("OTCMP", "save vendor count map: $vendorCountMap")
        OTLogger.log(
            "OTCMP",
            "save leg int map with status: $leginStatusMap"
        )
        OTLogger.log("OTCMP", "save sdks : $sdkNameMap")
        OTLogger.log(
            "OTCMP",
            "save sdk map with groups : $sdkGroupMap"
        )
        OTLogger.log(
            "OTCMP",
            "save parent - child map with toggles : $parentChildMap"
        )
        // All six values are committed together, and each replaces its earlier value as a whole.
        preferenceEditor?.apply()
    }


    /**
     * Returns the general vendor list saved by saveGeneralVendors. An empty or missing value gives
     * an empty object; malformed stored JSON is logged and also gives an empty object.
     * saveBannerData removes this key, so the result is empty between a banner save and the next
     * vendor save.
     */
    fun getGeneralVendorsData(): JSONObject {
        try {
            val generalStatus = preferences!!.getString(
                "OT_CMP_ACTIVE_GENERAL_VL", "")

            if (!CommonUtils.isNullOrEmpty(generalStatus)) {
                return JSONObject(generalStatus)
            }
        } catch (e: JSONException) {
            OTLogger.error(
                "OneTrust",
                "error while getting culture data json on getGeneralVendorsData, err: " + e.message
            )
        }

        return JSONObject()
    }

    /**
     * Same contract as getGeneralVendorsData, for the list that saveGoogleVendors stores and that
     * clearGoogleVendors and saveBannerData remove.
     */
    fun getGoogleVendorsData(): JSONObject {
        try {
            val googleStatus = preferences!!.getString(
                "OT_CMP_ACTIVE_GOOGLE_VL", ""
            )

            if (!CommonUtils.isNullOrEmpty(googleStatus)) {
                return JSONObject(googleStatus)
            }
        } catch (e: JSONException) {
            OTLogger.error(
                "OneTrust",
                "error while getting culture data json on getGoogleVendorsData, err: " + e.message
            )
        }

        return JSONObject()
    }

    /**
     * Returns the prompts object saved by savePrompts, or null when nothing is stored or the
     * stored text does not parse.
     */
    fun getPromptsData(): JSONObject? {
        val promptsJson = preferences?.getString("OT_CMP_PROMPTS_DATA", null)

        if (promptsJson.isNullOrEmpty()) {
            return null
        }

        return try {
            JSONObject(promptsJson)
        } catch (e: JSONException) {
            OTLogger.error("OTCMP", "Error parsing prompts data: ${e.message}")
            null
        }
    }

    /**
     * Stores the raw UCP payload, then passes it to saveConsentStatuses as a non-API response,
     * which reports the full group consent map rather than only the changes.
     */
    fun saveUcpData(ucpData: String?) {
        preferences?.run { PreferenceWriter.putString(this, "OT_CMP_UCP_DATA", ucpData) }
        OTLogger.log("OTCMP", Log.DEBUG, "UCP data saved successfully")

        saveConsentStatuses(ucpData, false)
    }

    /**
     * Uses the stored banner payload when showBanner is true and the preference-center payload
     * otherwise, and reads the reason from its appConfig. Without a usable appConfig the result is
     * code -1 with the render error message. If appConfig is present but lacks the fields, optInt
     * and optString give code 0 and an empty reason. Malformed stored JSON throws JSONException to
     * the caller.
     */
    fun getDisplayReason(context: Context, showBanner: Boolean): OTUIDisplayReason {
        val jsonObject: JSONObject = if (showBanner) {
            val bannerJson = preferences!!.getString("OT_CMP_BANNER_DATA", "")
            if (bannerJson.isNullOrEmpty()) JSONObject() else JSONObject(bannerJson)
        } else {
            val PcData = preferences!!.getString("OT_CMP_PC_DATA", "")
            if (PcData.isNullOrEmpty()) JSONObject() else JSONObject(PcData)
        }

        var defaultBannerReason: OTUIDisplayReason = OTUIDisplayReason(
            -1,
            context.getString(R.string.str_ot_renderui_error_msg)
        )

        if (!JsonUtils.isNullOrEmpty(jsonObject) && !JsonUtils.isNullOrEmpty(jsonObject.optJSONObject("appConfig"))) {
            val appConfig = jsonObject.getJSONObject("appConfig")
            defaultBannerReason = OTUIDisplayReason(
                appConfig.optInt("bannerReasonCode"),
                appConfig.optString("bannerReason")
            )
        }

        return defaultBannerReason
    }

    /**
     * Handles a preference-center response in a fixed order. It stores the raw body and sync time
     * and saves the prompts. It records the template type in the profile store, builds the purpose
     * tree and copies the common response fields. Last, it lets the SDK reload its local state.
     * reInitiateLocalVariable runs last so it sees every write above; an exception from
     * savePurposeTree or saveResponseData stops the sequence before that call.
     */
    @Throws(JSONException::class)
    fun savePcData(responseBody: String, sdk: OTPublishersHeadlessSDK?) {

        preferences?.run {
            edit().putString("OT_CMP_PC_DATA", responseBody).apply()
            // The sync timestamp is in wall-clock milliseconds and is shared with saveVendorData
            // and saveBannerData, so it records whichever of the three saves ran last.
            edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply()
        }

        savePrompts(responseBody)

        //Fetch appConfig
        if (!responseBody.isEmpty()) {
            val jsonObject = JSONObject(responseBody)
            val appConfig = jsonObject.optJSONObject("appConfig")
            appConfig?.let {
                val templateType = it.optString("templateType")
                // Base shared preference without user ID
                val sharedPreferences = context!!.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                )

                // Resolves the active profile store the same way the constructor does, but reads
                // OT_ACTIVE_PROFILE_ID from the base file opened just above. OT_TEMPLATE_TYPE is
                // written there, apart from OT_CMP_TEMPLATE_TYPE, which saveResponseData writes to
                // this instance's preferences.
                var useMultiProfilePrefs = false
                var multiProfilePreferences: SharedPreferences? = null
                var profilePreferences: SharedPreferences? = null

                if (CmpConfig.useCmpUserStore) {
                    val preferences = (if (CmpConfig.useCmpUserStore) {
                        PreferencesFactory(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    } else {
                        PreferencesFactory(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    }).preferences
                    if (PreferenceHelper.getBoolean(false, preferences, "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.log("OTCMP",Log.DEBUG,"activeprofileId = $activeProfileId")

                        multiProfilePreferences = MultiProfilePreferences(context, sharedPreferences, activeProfileId)
                        useMultiProfilePrefs = true
                    }
                }
                if (!useMultiProfilePrefs) {
                    val preferences = (if (CmpConfig.useCmpUserStore) {
                        PreferencesFactory(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    } else {
                        PreferencesFactory(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    }).preferences
                    if (PreferenceHelper.getBoolean(false, preferences, "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId)
                        useMultiProfilePrefs = true
                    }
                }
                val consentPreferences = if(CmpConfig.useCmpUserStore && useMultiProfilePrefs) {
                    multiProfilePreferences
                }else if(useMultiProfilePrefs){
                    profilePreferences
                }
                else {
                    sharedPreferences
                }

                // optString gives an empty string when templateType is absent, so an absent type
                // overwrites the stored one.
                PreferenceWriter.putString(consentPreferences, "OT_TEMPLATE_TYPE", templateType)
            }
        }

        savePurposeTree(responseBody)
        saveResponseData(responseBody)

        sdk?.reInitiateLocalVariable()
    }

    /**
     * Stores the payload's prompts object, or removes the stored one when the payload has none.
     * The edit is applied only if parsing succeeds, so a JSONException leaves the stored prompts
     * unchanged. A googleAd prompt also calls updateGoogleAdConsent, which calls
     * AdvertisingIdClient and so must run off the main thread.
     */
    fun savePrompts(otDataValue: String?) {
        val editor = preferences?.edit() ?: return

        try {
            val jsonObject = JSONObject(otDataValue!!)
            val promptsObject = jsonObject.optJSONObject("prompts")

            if (promptsObject != null) {
                OTLogger.log("OTCMP", "Storing prompts data in savePrompts")
                editor.putString("OT_CMP_PROMPTS_DATA", promptsObject.toString())
                val googleAdPrompt = promptsObject.optJSONObject("googleAd")
                if (googleAdPrompt != null) {
                    updateGoogleAdConsent(googleAdPrompt)
                }

            } else {
                OTLogger.log("OTCMP", "No 'prompts' object found in data, removing stored prompts data.")
                editor.remove("OT_CMP_PROMPTS_DATA")
            }

            editor.apply()

        } catch (e: JSONException) {
            OTLogger.error("OTCMP", "Error parsing otDataValue in savePrompts: ${e.message}. Stored prompts data will not be changed.")
        }
    }

    /**
     * Returns the raw UCP payload saved by saveUcpData as an object, or null when it is absent,
     * empty or cannot be parsed.
     */
    fun getUcpData(): JSONObject? {
        val ucpDataString = preferences?.getString("OT_CMP_UCP_DATA", null)
        try {
            return if (ucpDataString.isNullOrEmpty()) null
            else JSONObject(ucpDataString)

        }catch (e: JSONException) {
            OTLogger.error(
                "OTCMP",
                "Error parsing ucp data: ${e.message}"
            )
            return null
        }
    }


    /**
     * Stores the raw vendor payload and sync time, refreshes the three vendor lists and then has
     * the SDK rebuild its vendor array. An empty or null payload runs each saver on an empty
     * object: the IAB saver does nothing, the Google saver clears its list and the general saver
     * marks general vendors disabled. A non-empty payload first goes through saveResponseData, so
     * its consent string and storage keys are updated too.
     */
    @Throws(JSONException::class)
    fun saveVendorData(vendorData: String?, sdk: OTPublishersHeadlessSDK?) {
        preferences?.run {
            edit().putString("OT_CMP_VENDOR_DATA", vendorData).apply()
            edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply()
        }

        var vendorObject = JSONObject()
        if (vendorData.isNullOrEmpty()) {
            saveIab2V2Vendors(vendorObject)
            saveGoogleVendors(vendorObject)
            saveGeneralVendors(vendorObject)
            sdk?.reInitVendorArray()
            return
        }

        saveResponseData(vendorData)

        vendorObject = JSONObject(vendorData)

        saveIab2V2Vendors(vendorObject)
        saveGoogleVendors(vendorObject)
        saveGeneralVendors(vendorObject)
        sdk?.reInitVendorArray()
    }

    /**
     * Writes the IAB vendor map under OT_CMP_ACTIVE_VL. It also writes one object for vendor
     * details that combines the purposes, specialPurposes, specialFeatures and features sections.
     * Sections missing from the payload are left out, and the combined object is written as {}
     * even when all four are missing. Without an iab2V2Vendors key nothing changes, and the
     * previously stored lists remain.
     */
    @Throws(JSONException::class)
    fun saveIab2V2Vendors(vendorDataJson: JSONObject) {
        if (vendorDataJson.has("iab2V2Vendors")) {
            val iab2V2VendorsObject = vendorDataJson.getJSONObject("iab2V2Vendors")

            if (iab2V2VendorsObject.has("vendors")) {
                val vendorsObj = iab2V2VendorsObject.getJSONObject("vendors")
                OTLogger.log("OTCMP", "parse IAB VendorData: $vendorsObj")

                JsonPreferenceWriter.saveJson(vendorsObj, preferences!!.edit(), "OT_CMP_ACTIVE_VL")
            }

            val purposesObject = JSONObject()

            iab2V2VendorsObject.optJSONObject("purposes")?.let {
                purposesObject.put("purposes", it)
            }
            iab2V2VendorsObject.optJSONObject("specialPurposes")?.let {
                purposesObject.put("specialPurposes", it)
            }
            iab2V2VendorsObject.optJSONObject("specialFeatures")?.let {
                purposesObject.put("specialFeatures", it)
            }
            iab2V2VendorsObject.optJSONObject("features")?.let {
                purposesObject.put("features", it)
            }

            preferences!!.edit()
                .putString(
                    "OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS",
                    purposesObject.toString()
                ).apply()

            // Data declaration categories are replaced only when present; otherwise the earlier
            // stored value stays.
            if (iab2V2VendorsObject.has("iabDataCategories")) {
                preferences!!.edit()
                    .putString(
                        "OT_CMP_DATA_DECLARATION_CATEGORIES",
                        iab2V2VendorsObject.getJSONObject("iabDataCategories").toString()
                    )
                    .apply()
            }
        }
    }

    /**
     * Stores a non-empty Google vendor map and resets the Google vendor state in the
     * OTT_DEFAULT_USER store through ConsentHelper. A missing or empty map goes to
     * clearGoogleVendors instead.
     */
    @Throws(JSONException::class)
    fun saveGoogleVendors(vendorDataJson: JSONObject) {
        if (vendorDataJson.has("googleVendors")) {
            val googleVendorsObject = vendorDataJson.getJSONObject("googleVendors")
            val vendorsObj = googleVendorsObject.optJSONObject("vendors")

            if (!JsonUtils.isNullOrEmpty(vendorsObj)) {
                OTLogger.log(
                    "OTCMP",
                    "parse google VendorData: $vendorsObj"
                )

                preferences!!.edit()
                    .putString("OT_CMP_ACTIVE_GOOGLE_VL", vendorsObj.toString())
                    .apply()

                ConsentHelper.resetGoogleVendorsState(PreferencesFactory(context!!,
                    "OTT_DEFAULT_USER"))
            } else {
                clearGoogleVendors()
            }
        } else {
            clearGoogleVendors()
        }
    }

    /**
     * Stores the general vendor list and sets the enabled flag in VendorConsentPreferences. A
     * missing or empty generalVendors object only clears the flag, so any earlier stored list
     * stays in place. showToggles is updated only when vendorListUIData.general has
     * showTogglesForGeneralVendors; otherwise the earlier value stays.
     */
    @Throws(JSONException::class)
    fun saveGeneralVendors(vendorDataJson: JSONObject) {
        if (vendorDataJson.has("generalVendors")) {
            // Retrieve generalVendors object
            val generalVendorsObject = vendorDataJson.getJSONObject("generalVendors")

            // Check if generalVendors object is null or empty
            if (!JsonUtils.isNullOrEmpty(generalVendorsObject)) {
                OTLogger.log(
                    "OTCMP",
                    "parse general VendorData: $generalVendorsObject"
                )

                // Save the data
                preferences!!.edit()
                    .putString(
                        "OT_CMP_ACTIVE_GENERAL_VL",
                        generalVendorsObject.toString()
                    )
                    .apply()

                // Update general vendors state to enabled
                VendorConsentPreferences(context!!).generalVendorsState.isEnabled = true

                // Check if vendorListUIData contains general data
                if (vendorDataJson.has("vendorListUIData")) {
                    val vendorListUIData = vendorDataJson.getJSONObject("vendorListUIData")
                    if (vendorListUIData.has("general")) {
                        val generalObject = vendorListUIData.getJSONObject("general")
                        if (generalObject.has("showTogglesForGeneralVendors")) {
                            // Update show toggles for general vendors
                            VendorConsentPreferences(context!!).generalVendorsState.showToggles =
                                generalObject.optBoolean(
                                    "showTogglesForGeneralVendors",
                                    false
                                )
                        }
                    }
                }
            } else {
                // If generalVendors object is null or empty, mark as disabled
                VendorConsentPreferences(context!!).generalVendorsState.isEnabled = false
            }
        } else {
            // If generalVendors key is not present, mark as disabled
            VendorConsentPreferences(context!!).generalVendorsState.isEnabled = false
        }
    }

    /**
     * Saves data from the Consent API response to shared preferences
     */
    fun saveConsentApiResponse(consentApiResponse: String) {
        // Handles a consent API response. It stores the raw text, copies the common fields and
        // saves the consent statuses as an API response, which reports only changes. It then
        // records the consent location and sends consent through the GCM updater. The GCM check
        // reads OT_CMP_GCM_DATA after saveResponseData has refreshed it from any appConfig in this
        // response.
        preferences?.edit()?.putString("OT_CMP_CONSENT_API_RESPONSE_DATA", consentApiResponse)?.apply()
        saveResponseData(consentApiResponse)
        saveConsentStatuses(consentApiResponse, true)

        context?.let {
            val glDataHandler = GeoLocationHelper(it)
            // Copies the location that saveGeolocation stored under type 2 to type 3, keeping
            // country and state; nothing is copied when there is no type 2 location.
            val currentLocation = glDataHandler.getSavedLocation(2)
            if (currentLocation != null) {
                glDataHandler.saveLocation(currentLocation.country, 3, currentLocation.state)
                OTLogger.log(
                    "GLDataHandler",
                    4,
                    "Consent given location saved as country:" + currentLocation.country + " state:" + currentLocation.state
                )
            }
        }

        val gcmData = preferences?.getString("OT_CMP_GCM_DATA", "")

        if (gcmData.isNullOrEmpty()) {
            OTLogger.log("OTCMP",
                Log.INFO,
                "GCM disabled in admin settings, not setting consent to Firebase."
            )
            return
        }

        GcmConsentUpdater().sendConsent(context)
    }

    /**
     * Narrower than saveResponseData: it updates only the consent string, receipt and UCP
     * consents, through one editor. A missing OT_UCPConsents leaves the stored UCP status
     * untouched, while a missing otConsentString or receipt stores an empty string.
     */
    @Throws(JSONException::class)
    fun saveConsentApiData(consentApiResponse: String) {
        val jsonObject = JSONObject(consentApiResponse)

        val preferenceEditor = preferences!!.edit()

        val consentString = jsonObject.optString("otConsentString")
        preferenceEditor.putString("OT_CMP_OT_CONSENT_STR", consentString)
        OTLogger.log("OTCMP", "consent string from response - $consentString")

        val consentReceipt = jsonObject.optString("receipt")
        preferenceEditor.putString("OT_CMP_CONSENT_RECEIPT", consentReceipt)

        val storageKeys = jsonObject.optJSONObject("storageKeys")
        if (storageKeys != null) {
            val ucpConsents = storageKeys.optJSONObject("OT_UCPConsents")
            if (ucpConsents != null) {
                preferenceEditor.putString(
                    "OT_CMP_UCP_CONSENT_STATUS",
                    ucpConsents.toString()
                )
                OTLogger.log(
                    "OTCMP",
                    "UCP: consent saved from API response as $ucpConsents"
                )
            }
        }

        preferenceEditor.apply()
    }


    /**
     * Saves the group and SDK consent maps from storageKeys and reports them through
     * ConsentReporter. It also stores the UC purpose hierarchy and merges UCP consent options. A
     * null or empty payload, or empty storageKeys, returns early, and malformed JSON throws
     * JSONException. Order matters: the old OT_CMP_CONSENT_STATUS_MAP is read for the comparison
     * before the new map is put into the editor.
     */
    fun saveConsentStatuses(responseData: String?, isConsentApi: Boolean) {
        if (responseData.isNullOrEmpty()) {
            return
        }
        val responseJsonObject = JSONObject(responseData)
        val storageKeys = responseJsonObject.optJSONObject("storageKeys")

        if (JsonUtils.isNullOrEmpty(storageKeys)) {
            return
        }

        var consentStatusJsonObject: JSONObject? = null
        if (storageKeys != null) {
            consentStatusJsonObject = storageKeys.optJSONObject("OT_GroupConsents")
        }
        var sdkConsentStatusJsonObject: JSONObject? = null
        if (storageKeys != null) {
            sdkConsentStatusJsonObject = storageKeys.optJSONObject("OT_SdkConsents")
        }

        val preferenceEditor = preferences!!.edit()
        if (!JsonUtils.isNullOrEmpty(consentStatusJsonObject)) {
            // For consent API responses only changed purposes are reported. Example: stored
            // {"C0001":1,"C0002":0}, new {"C0001":1,"C0002":1} and a non-empty last consented date
            // report {"C0002":1}. A key absent from the stored map counts as -1, so it is
            // reported. With no last consented date the whole new map is reported, and if nothing
            // changed nothing is reported.
            if (isConsentApi) {
                var currentConsentedPurposesJsonObject: JSONObject? =
                    JSONObject()
                val consentStatusMap =
                    preferences!!.getString("OT_CMP_CONSENT_STATUS_MAP", "")
                val lastConsentedDate = preferences!!
                    .getString("OT_CMP_LAST_CONSENTED_DATE", "")

                if (!consentStatusMap.isNullOrEmpty()) {
                    if (lastConsentedDate!!.isNotEmpty()) {
                        val oldConsentJsonObject = JSONObject(consentStatusMap)

                        val consents = consentStatusJsonObject!!.keys()

                        while (consents.hasNext()) {
                            val key = consents.next()
                            // getInt throws JSONException if a group's value is not numeric.
                            val newConsentValue = consentStatusJsonObject.getInt(key)

                            if (oldConsentJsonObject.optInt(key, -1) != newConsentValue) {
                                currentConsentedPurposesJsonObject!!.put(key, newConsentValue)
                            }
                        }
                    }
                }

                if (lastConsentedDate!!.isEmpty() && consentStatusJsonObject != null) {
                    currentConsentedPurposesJsonObject = consentStatusJsonObject
                }

                if (currentConsentedPurposesJsonObject!!.length() > 0) {
                    ConsentReporter(context).reportConsentMap(
                        currentConsentedPurposesJsonObject
                    )
                }
            } else {
                // Non-API callers report the full map each time.
                if (consentStatusJsonObject != null) {
                    ConsentReporter(context).reportConsentMap(consentStatusJsonObject)
                }
            }
            // The date is taken from OT_LastConsentedDate and stored as empty text when absent; an
            // empty date makes the next API response report the full map again.
            if (storageKeys != null) {
                preferenceEditor.putString(
                    "OT_CMP_LAST_CONSENTED_DATE",
                    storageKeys.optString("OT_LastConsentedDate")
                )
            }

            preferenceEditor
                .putString("OT_CMP_CONSENT_STATUS_MAP", consentStatusJsonObject.toString())

            OTLogger.log(
                "OTCMP",
                "saved consent map with status: $consentStatusJsonObject"
            )
        }
        // SDK consents are stored and reported whenever the object exists, even when it is empty
        // and even when no group consents arrived.
        if (sdkConsentStatusJsonObject != null) {
            preferenceEditor
                .putString(
                    "OT_CMP_SDK_IDS",
                    sdkConsentStatusJsonObject.toString()
                )
            OTLogger.log(
                "OTCMP",
                "save sdk id with status: $sdkConsentStatusJsonObject"
            )

            ConsentReporter(context).reportSdkConsents(sdkConsentStatusJsonObject)
        }
        // Commits the group and SDK data before the UCP work, so an exception in the hierarchy or
        // merge below does not undo them.
        preferenceEditor.apply()

        val uCPData = responseJsonObject.optJSONObject("ucPurposesData")
        saveUcPurposeHierarchy(uCPData)

        val storageKeysData = responseJsonObject.optJSONObject("storageKeys")
        val ucpData: JSONObject? = storageKeysData?.optJSONObject("OT_UCPConsents")

        // Merges each UCP purpose's server state into its user state. userConsentStatus is filled
        // from consentStatus (0 if absent) only when it is missing. userConsentOptions keeps the
        // user's existing choice for each option id still in options and takes the server value
        // for new ids; ids no longer in options are dropped. Example: options {o1:A,o2:B} with
        // user options {o1:X,o3:Y} gives {o1:X,o2:B}.
        if (!JsonUtils.isNullOrEmpty(ucpData)) {
            val names = ucpData!!.names()
            for (i in 0 until names!!.length()) {
                val key = names.get(i).toString()
                val value = ucpData.getJSONObject(key)

                if (!value.has("userConsentStatus")) {
                    value.put("userConsentStatus", value.optInt("consentStatus"))
                }

                val userOptions = value.optJSONObject("options")
                if (!value.has("userConsentOptions")) {
                    value.put("userConsentOptions", userOptions)
                } else if (!JsonUtils.isNullOrEmpty(userOptions)) {
                    val currentUserOptions = value.optJSONObject("userConsentOptions")
                    val newMap = JSONObject()


                    val keys = userOptions!!.keys()
                    while (keys.hasNext()) {
                        val opId = keys.next()

                        if (!JsonUtils.isNullOrEmpty(
                                currentUserOptions
                            ) && currentUserOptions!!.has(opId)
                        ) {
                            newMap.put(opId, currentUserOptions[opId])
                        } else {
                            newMap.put(opId, userOptions.get(opId))
                        }
                        value.put("userConsentOptions", newMap)
                    }
                }
            }

            OTLogger.log("OTCMP", "UCP consent saved as $ucpData")
            // The same editor is reused after its earlier apply; this second apply commits only
            // the UCP status.
            preferenceEditor.putString(
                "OT_CMP_UCP_CONSENT_STATUS",
                ucpData.toString()
            ).apply()
        }

        // API responses also report, after the per-SDK report above, the SDK status that
        // CmpConfig.allConsentStatus returns.
        if (isConsentApi) {
            ConsentReporter(context).reportSdkConsents(CmpConfig.allConsentStatus())
        }
    }

    /**
     * Builds a map from purpose id to custom preference id to option ids out of
     * ucPurposesData.purposes. Example: purpose p1 with customPreferences [{id:cp1,
     * options:[{id:o1},{id:o2}]}] gives {"p1":{"cp1":["o1","o2"]}}. Purposes without custom
     * preferences are left out, and preferences without options are left out of their purpose's
     * object, which can leave an empty {}. The result goes to the .OT_CMP_DEFAULT_USER store, not
     * the profile store.
     */
    @Throws(JSONException::class)
    fun saveUcPurposeHierarchy(ucpData: JSONObject?) {
        if (JsonUtils.isNullOrEmpty(ucpData) || !ucpData!!.has("purposes")) {
            return
        }

        val purposeArray = ucpData.optJSONArray("purposes")
        val purposeGroupObj = JSONObject()

        for (i in 0 until purposeArray!!.length()) {
            val purposeObj = purposeArray.getJSONObject(i)
            val purposeId = purposeObj.optString("id")
            val optionsArray = purposeObj.optJSONArray("customPreferences")
            val optionsObj = JSONObject()

            if (JsonUtils.isNullOrEmpty(optionsArray)) {
                continue
            }

            for (j in 0 until optionsArray!!.length()) {
                val optionObj = optionsArray.getJSONObject(j)
                val optionId = optionObj.optString("id")
                val optionGroupsArray = optionObj.optJSONArray("options")

                if (JsonUtils.isNullOrEmpty(optionGroupsArray)) {
                    continue

                }
                val groupIdArray = JSONArray()

                for (groupIndex in 0 until optionGroupsArray!!.length()) {
                    val groupObj = optionGroupsArray.getJSONObject(groupIndex)
                    val optionGroupId = groupObj.optString("id")
                    groupIdArray.put(optionGroupId)
                }
                optionsObj.put(optionId, groupIdArray)
            }
            purposeGroupObj.put(purposeId, optionsObj)
        }
        JsonPreferenceWriter.saveJson(
            purposeGroupObj,
            PreferencesFactory(context!!, ".OT_CMP_DEFAULT_USER").preferences.edit(),
            "OT_CMP_UCP_HIERARCHY"
        )
        OTLogger.log("OTCMP", "saveUCPurposeHierarchyData: $purposeGroupObj")
    }

    /**
     * Saves the country and region reported by the server as location type 2 through
     * GeoLocationHelper. An empty or null country leaves the stored location unchanged. Any
     * exception is logged and not rethrown, so a bad location does not stop saveResponseData.
     */
    fun saveGeolocation(countryCode: String?, regionCode: String?) {
        try {
            if (countryCode.isNullOrEmpty()) {
                return
            }

            val iab2CountryRule =
                GeoLocationHelper(context!!)
                    .saveLocation(countryCode, 2, regionCode)

            if (iab2CountryRule != null) {
                OTLogger.debug(
                    "OneTrust",
                    "Geolocation - country: " + iab2CountryRule.country + " , region: " + iab2CountryRule.state
                )
            }
        } catch (ex: Exception) {
            OTLogger.error(
                "NetworkRequestHandler",
                "Error while saving geolocation " + ex.message
            )
        }
    }

    /**
     * Handles a banner response. It stores the raw data and sync time, copies the common fields
     * and saves the consent statuses as a non-API response. It then saves the prompts, applies the
     * banner layout data and clears the preference-center and vendor data. It removes
     * OT_CMP_PC_DATA and the three vendor lists and sets OT_CMP_PC_DATA_FETCH_REQUIRED, so these
     * need a new fetch. Until then getGoogleVendorsData and getGeneralVendorsData return empty
     * objects.
     */
    fun saveBannerData(otDataValue: String) {
        preferences?.edit()?.putString("OT_CMP_BANNER_DATA", otDataValue)?.apply()
        preferences?.run {
            edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply()
        }
        saveResponseData(otDataValue)
        saveConsentStatuses(otDataValue, false)

        savePrompts(otDataValue)

        if (otDataValue.isNotEmpty()) {
            // bannerUIData goes to LayoutDirectionHelper only when it is a JSON object;
            // optJSONObject returns null for any other value, which is then ignored.
            val bannerUIObject = JSONObject(otDataValue)

            if (bannerUIObject.has("bannerUIData")) {
                val bannerData = bannerUIObject.optJSONObject("bannerUIData")
                bannerData?.let {
                    LayoutDirectionHelper.applyBannerUiData(context, it)
                }
            }
        }

        // Reset the retry count when it is below 1
        if (CommonUtils.getRetryCount(context) < 1)
            // Example: a count of -1 becomes 0; a count of 0 or more is left as it is.
            CommonUtils.setRetryCount(0, context)

        OTLogger.log(
            "otSDKCMPFlowLog",
            Log.DEBUG,
            "OT_CMP_PC_DATA_FETCH_REQUIRED set to true."
        )
        preferences!!.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()

        preferences!!.edit().remove("OT_CMP_PC_DATA").apply()
        preferences!!.edit().remove("OT_CMP_ACTIVE_VL").apply()
        preferences!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()
        preferences!!.edit().remove("OT_CMP_ACTIVE_GENERAL_VL").apply()

        context?.let { ctx ->
            val cmpVersion = CmpConfig.getSavedVersion(ctx)

            // A saved version of 5, 6 or 7 is set to 7 when CmpConfig reports no completed
            // upgrade; other versions are left unchanged.
            if (cmpVersion in 5..7 && !CmpConfig.isUpgradeDone(ctx)) {
                CmpConfig.setSavedVersion(7, ctx)
            }
        }
    }


    /**
     * Removes the Google vendor list from this instance's preferences and the Google vendors
     * enabled state from the active profile store. That store is found the same way as in
     * savePcData, with the active profile id read from the base file opened below.
     */
    fun clearGoogleVendors() {
        // Remove the active Google vendor list
        preferences!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()
        // Remove the Google vendors enabled state from the active profile's preferences
        val sharedPreferences = context!!.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
        )
        var useMultiProfilePrefs = false
        var multiProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        if (CmpConfig.useCmpUserStore) {
            val preferenceFactory = if(CmpConfig.useCmpUserStore) PreferencesFactory(
                context,
                ".OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            ) else {
                PreferencesFactory(
                    context,
                    "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            }
            if (PreferenceHelper.getBoolean(false, preferenceFactory.preferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                multiProfilePreferences = MultiProfilePreferences(context, sharedPreferences, activeProfileId)
                useMultiProfilePrefs = true
            }
        }
        if (!useMultiProfilePrefs) {
            val preferenceFactory = if(CmpConfig.useCmpUserStore) PreferencesFactory(
                context,
                ".OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            ) else {
                PreferencesFactory(
                    context,
                    "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            }
            if (PreferenceHelper.getBoolean(false, preferenceFactory.preferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId)
                useMultiProfilePrefs = true
            }
        }
        val consentPreferences = if (CmpConfig.useCmpUserStore && useMultiProfilePrefs) {
            multiProfilePreferences
        } else if (useMultiProfilePrefs) {
            profilePreferences
        } else {
            sharedPreferences
        }
        consentPreferences!!.edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply()
    }

    /**
     * Acts only when the googleAd prompt's general.enableConsent is true and the advertising ID is
     * accessible. The boolean that VendorConsentPreferences.updateGoogleAdState returns for the
     * current limit-ad-tracking setting decides whether a consent update is sent. The update is
     * labelled Confirm when tracking is limited and OptOut otherwise. getAdvertisingIdInfo blocks,
     * so this path must not run on the main thread.
     */
    fun updateGoogleAdConsent(googleAdPrompt: JSONObject) {
        val pGoogleAdObject = googleAdPrompt.optJSONObject("general")

        if (pGoogleAdObject != null && pGoogleAdObject.optBoolean("enableConsent")) {

            if (context != null && CommonUtils.isAdvertisingIdAccessible(context)) {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val newlimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled

                val hasAdTrackingChanged = VendorConsentPreferences(context).updateGoogleAdState(
                    newlimitAdTrackingEnabled)

                if (hasAdTrackingChanged) {
                    if (newlimitAdTrackingEnabled) {
                        //Confirmed
                        OTLogger.log("OTCMP", "Google Ad consent status updated: Confirmed, Interaction Type: Google Ads - Confirm, Environment: ${CmpConfig.environment()}")
                        ConsentApiClient(context).updateConsentStatus("Google Ads - Confirm", CmpConfig.environment(), false, false
                        )
                    } else {
                        //Opted Out
                        OTLogger.log("OTCMP", "Google Ad consent status updated: Opted Out, Interaction Type: Google Ads - OptOut, Environment: ${CmpConfig.environment()}")
                        ConsentApiClient(context).updateConsentStatus("Google Ads - OptOut", CmpConfig.environment(), false, false
                        )
                    }
                }
            }
        }
    }

    /**
     * Helpers without state, used by savePurposeTree and saveResponseData; each writes into the
     * JSONObject or editor it is given.
     */
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun putVendorCount(
            vendorCountMapObj: JSONObject,
            parent: JSONObject
        ) {
            // Keeps only the digits of vendorsLinkedInfo and stores them as a string under the
            // group id. Example: "Vendors (24)" becomes "24", and text without digits stores an
            // empty string. Groups without the key add nothing.
            if (parent.has("vendorsLinkedInfo")) {
                val vendorCount = parent.getString("vendorsLinkedInfo")
                val digitsTextBuilder = StringBuilder()
                for (ch in vendorCount.toCharArray()) {
                    if (Character.isDigit(ch)) {
                        digitsTextBuilder.append(ch)
                    }
                }
                vendorCountMapObj.put(
                    parent.optString("groupId"),
                    digitsTextBuilder.toString()
                )
            }
        }

        /**
         * Maps each first-party cookie's sdkId to its name. Entries that are not objects, or that
         * lack name or sdkId, are skipped. A repeated sdkId keeps the last name seen, so a child
         * group's entry overwrites its parent's.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun collectFirstPartyCookies(
            groupsObject: JSONObject,
            sdkNameMap: JSONObject
        ) {
            // Use optJSONArray for a safe, single-call lookup. It returns null if not found.
            val cookies = groupsObject.optJSONArray("firstPartyCookies")
            cookies ?: return

            val nonEmptyCookies =
                if (JsonUtils.isNullOrEmpty(cookies)) null else cookies
            nonEmptyCookies ?: return

            nonEmptyCookies@ for (i in 0 until nonEmptyCookies.length()) {
                val cookie = nonEmptyCookies.optJSONObject(i) ?: continue@nonEmptyCookies

                if (cookie.has("name") && cookie.has("sdkId")) {
                    val sdkId = cookie.optString("sdkId")
                    val cookieName = cookie.optString("name")
                    sdkNameMap.put(sdkId, cookieName)
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putSdkCookieGroups(purposesItem: JSONObject, sdkGroupObj: JSONObject) {
            // Lists the sdkIds of a group's first-party cookies under its groupId. Example: C0002
            // with cookies [{sdkId:s1},{sdkId:s2}] gives "C0002":["s1","s2"]. A cookie without
            // sdkId adds an empty string, and, unlike collectFirstPartyCookies, an entry that is
            // not an object throws JSONException. A missing or empty cookie array adds no entry.
            val sdkIdList = mutableListOf<String>()
            if (!purposesItem.has("firstPartyCookies") || purposesItem.getJSONArray("firstPartyCookies")
                    .length() <= 0
            ) return

            val groupId = purposesItem.optString("groupId")
            for (j in 0 until purposesItem.getJSONArray("firstPartyCookies").length()) {
                val sdkId =
                    purposesItem.getJSONArray("firstPartyCookies").getJSONObject(j).optString("sdkId")
                sdkIdList.add(sdkId)
            }
            sdkGroupObj.put(groupId, JSONArray(sdkIdList))
        }


        @JvmStatic
        fun putIabConsentString(
            key: String,
            preferenceEditor: SharedPreferences.Editor,
            value: String?
        ) {
            // Mirrors four IAB consent keys, matched without regard to case, into the caller's
            // editor under the key as received. IABGPP_TCFEU2_AddtlConsent is stored as
            // IABTCF_AddtlConsent, so if both arrive, the one the storageKeys loop reaches later
            // wins. Nothing is committed here; saveResponseData applies the editor.
            if (key.equals("IABTCF_TCString", ignoreCase = true) ||
                key.equals("IABGPP_2_String", ignoreCase = true) ||
                key.equals("IABGPP_HDR_GppString", ignoreCase = true) ||
                key.equals("IABTCF_AddtlConsent", ignoreCase = true)
            ) {
                preferenceEditor.putString(key, value)
                if (key.equals("IABGPP_HDR_GppString", true)) {
                    OTLogger.log("OTCMP", "Gpp string: $value ")
                }
            }
            if (key.equals("IABGPP_TCFEU2_AddtlConsent", ignoreCase = true)) {
                preferenceEditor.putString("IABTCF_AddtlConsent", value)
            }

        }
    }

}
