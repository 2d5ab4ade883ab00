// Stand-ins for the consent SDK's data and consent clients CmpApiClient, FetchCallbackApi and
// ConsentApiClient (the SDK is an outside library no registry serves). There is no outside site:
// the data comes from the local configuration file, consent records are kept on the device.
package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONArray
import org.json.JSONObject

class FetchCallbackApi(
    val client: CmpApiClient,
    val environment: String,
    val sdk: OTPublishersHeadlessSDK?,
    val callback: OTCallback
)

class CmpApiClient(private val context: Context) {
    /** Loads the consent data again through the SDK and answers the fetch's callback. */
    fun requestData(context: Context, owner: LifecycleOwner, fetch: FetchCallbackApi) {
        val sdk = fetch.sdk
        if (sdk == null) {
            fetch.callback.onFailure(OTResponse("OT_ERROR", 500, "No consent SDK instance", ""))
            return
        }
        sdk.startSDK("", fetch.environment, "", null, false, fetch.callback)
    }
}

class ConsentApiClient(private val context: Context) {
    /** Records the consent interaction with the stored statuses in the device's consent log. */
    fun updateConsentStatus(interactionType: String, environment: String, isBackground: Boolean, isSync: Boolean) {
        val preferences = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences
        val log = JSONArray(preferences.getString("OT_CMP_CONSENT_LOG", null) ?: "[]")
        log.put(
            JSONObject()
                .put("interactionType", interactionType)
                .put("environment", environment)
                .put("time", System.currentTimeMillis())
                .put("statuses", JSONObject(preferences.getString("OT_CMP_CONSENT_STATUS_MAP", null) ?: "{}"))
        )
        preferences.edit().putString("OT_CMP_CONSENT_LOG", log.toString()).apply()
    }
}
