// Stand-in for the consent SDK's PreferenceUtils (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Internal.Preferences

import android.os.Bundle
import org.json.JSONObject

object PreferenceUtils {
    /** The vendor list filtered to the category's general (non-IAB) vendors. */
    @JvmStatic
    fun createGeneralVendorArguments(purposeMap: HashMap<String, String>, group: JSONObject?): Bundle? {
        group ?: return null
        purposeMap[group.optString("groupId")] = "GENERAL"
        return Bundle().apply {
            putBoolean("IS_FILTERED_VENDOR_LIST", true)
            putString("PURPOSE_MAP", purposeMap.toString())
            putString("GENERAL_VENDOR_IDS", group.optJSONArray("generalVendorsIds")?.toString())
        }
    }
}
