/*
 * Rebuilds the stored legacy consent state into one JSON object for the CMP flow and returns it
 * Base64-encoded through encodeConsentString. migrateToCmpData first fetches the anonymity status
 * over the network. It then copies the stored group consents, the SDK status map and the converted
 * general-vendor consents, and adds the banner's last launch date and the passed identifiers. Any
 * exception is logged, may lower the stored CMP version and yields an empty string.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences

import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkConsentFetcher
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.consent.ConsentAnonymityMapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

internal fun migrateToCmpData(
    context: Context,
    sharedPreferences: SharedPreferences,
    dsId: String?,
    cdn: String?,
    appId: String?,
    bannerDataState: String?,
    sdkParams: OTSdkParams,
    lastConsentDate: Long,
): String {
    try {
        val networkConsentFetcher = NetworkConsentFetcher(context)
        // The network fetch runs before any local data is read, and a failure here aborts the
        // whole migration through the catch block.
        val isAnonymous: Int? = ConsentAnonymityMapper.getAnonymityStatus(
            networkConsentFetcher.fetchConsent(
                sdkParams,
                sharedPreferences
            )
        )

        val consentValue = sharedPreferences.getString("OTT_CONSENT_STATUS", "")
        val ottConsentData = JSONObject()

        sharedPreferences.getString("OT_INTERNAL_SDK_STATUS_MAP", "").let { sdkStatusMap ->
            if (!consentValue.isNullOrEmpty()) {
                // Stored strings are parsed as JSON objects. Malformed text throws JSONException,
                // which the catch block turns into an empty result.
                ottConsentData.put("groupConsents", JSONObject(consentValue))
            }
            if (!sdkStatusMap.isNullOrEmpty()) {
                ottConsentData.put("sdkConsents", sdkStatusMap.let { JSONObject(it) })
            }
            addLastLaunchDate(bannerDataState, ottConsentData)
            ottConsentData.put("shouldShowBanner", 0)
            ottConsentData.put("dsId", dsId)
            ottConsentData.put("appId", appId)
            ottConsentData.put("cdn", cdn)
            // org.json removes a key when put is given null, so a null dsId, appId, cdn or
            // isAnonymous leaves that key out.
            ottConsentData.put("isAnonymous", isAnonymous)
            ottConsentData.put("lastConsentDate", lastConsentDate)
            // Migrate GV consent data
            val genVendorConsentMigrated =
                convertGeneralVendors(sharedPreferences.getString("OT_GENERAL_VENDORS", ""))
            if (!CommonUtils.isNullOrEmpty(genVendorConsentMigrated)) {
                ottConsentData.put("generalVendorConsents", genVendorConsentMigrated)
            }

            OTLogger.debug("OTCMP", "migrateData: $ottConsentData")
            return encodeConsentString(ottConsentData.toString())
        }
    } catch (e: Exception) {

        OTLogger.error("OTCMP", "Migrating data to CMP API flow failed: $e")
        // Only a stored version below 5 is overwritten with 3; higher versions are kept.
        if (CmpConfig.getCmpVersion(context) < 5) {
            CmpConfig.saveCmpVersion(
                3,
                context
            )
        }
    }
    // Reached only after an exception.
    return ""
}


/**
 * Copies info.lastLaunch.date from the banner JSON into lastLaunchDate as epoch milliseconds.
 * Nothing is added when the banner text, info or lastLaunch is missing or empty.
 */
internal fun addLastLaunchDate(
    bannerDataJson: String?,
    ottConsentData: JSONObject
) {
    if (!bannerDataJson.isNullOrEmpty()) {
     val jsonObject = JSONObject(bannerDataJson)
        jsonObject.optJSONObject("info")?.takeIf { !JsonUtils.isNullOrEmpty(it) }?.let { info ->
            info.optJSONObject("lastLaunch")?.takeIf { !JsonUtils.isNullOrEmpty(it) }
                ?.let { lastLaunch ->
                    val dateStr = lastLaunch.optString("date")

                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    // A missing or empty date falls back to the current time; a malformed date
                    // throws ParseException.
                    val lastLaunchMillis = if (!dateStr.isNullOrEmpty()) {
                        val date = format.parse(dateStr)
                        date.time
                    } else {
                        Date().time
                    }
                    ottConsentData.put("lastLaunchDate", lastLaunchMillis)
                }
        }
    }
}

/**
 * Flattens each vendor's consent string to an int. Example:
 * {"v1":{"consent":"1"},"v2":{"consent":"x"}} becomes {"v1":1,"v2":0}. A non-numeric or missing
 * consent, or an entry that is not an object, becomes 0, and null or empty input returns an empty
 * string.
 */
internal fun convertGeneralVendors(existing: String?): String {
    return if (!existing.isNullOrEmpty()) {
        val vendorJson = JSONObject(existing)
        val convertedJson = JSONObject()
        for (key in vendorJson.keys()) {
            val vendorObj = vendorJson.optJSONObject(key)
            val consentVal = vendorObj?.optString("consent") ?: "0"
            convertedJson.put(key, consentVal.toIntOrNull() ?: 0)
        }
        convertedJson.toString()
    } else ""
}
