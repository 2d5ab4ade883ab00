// Stand-in for the consent SDK's GcmConsentUpdater (the SDK is an outside library no registry serves):
// keeps the Google consent mode statuses that follow the stored consent.
package com.lansano.otpublishers.headless.gcm

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

class GcmConsentUpdater {
    fun sendConsent(context: Context?) {
        val ctx = context ?: return
        val type = OTPublishersHeadlessSDK(ctx).otGoogleConsentModeData.consentType
        val statuses = JSONObject()
            .put("analytics_storage", type.analyticsStorage.name)
            .put("ad_storage", type.adStorage.name)
            .put("ad_user_data", type.adUserData.name)
            .put("ad_personalization", type.adPersonalization.name)
        PreferencesFactory(ctx, ".OT_CMP_DEFAULT_USER").preferences.edit()
            .putString("OT_CMP_GCM_CONSENT", statuses.toString()).apply()
    }
}
