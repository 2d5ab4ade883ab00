// Stand-ins for the consent SDK's PurposeConsentUpdater and PreferenceUtils (the SDK is an outside
// library no registry serves).
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import org.json.JSONArray
import org.json.JSONObject

class PurposeConsentUpdater(private val context: Context) {
    /** The SDKs the category lists (its first-party cookies), as stored with the purpose tree. */
    fun getSdkIdsForGroup(groupId: String): JSONArray {
        val map = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences
            .getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null) ?: return JSONArray()
        return JSONObject(map).optJSONArray(groupId) ?: JSONArray()
    }
}
