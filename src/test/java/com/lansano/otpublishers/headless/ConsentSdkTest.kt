package com.lansano.otpublishers.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent SDK started from its local configuration asks for the banner once, and keeps a saved choice. */
@RunWith(RobolectricTestRunner::class)
class ConsentSdkTest {
    @Test
    fun firstStartNeedsBannerAndSavedChoiceIsReadBack() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = OTPublishersHeadlessSDK(context)
        var started = false
        sdk.startSDK("cdn.example", "app-id", "en", null, false, object : OTCallback {
            override fun onSuccess(response: OTResponse) { started = true }
            override fun onFailure(response: OTResponse) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(started)
        assertTrue(sdk.shouldShowBanner())
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"))

        var updates = 0
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) { updates++ }
        }, IntentFilter("OTConsentUpdated"), ContextCompat.RECEIVER_NOT_EXPORTED)
        sdk.updatePurposeConsent("C0004", true)
        sdk.saveConsent("Preference Center - Confirm")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, updates)
        assertEquals(1, sdk.getConsentStatusForGroupId("C0004"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        val stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .getString("OT_CMP_CONSENT_STATUS_MAP", null)
        assertEquals(1, JSONObject(stored!!).optInt("C0004"))
        assertFalse(OTPublishersHeadlessSDK(context).shouldShowBanner())
    }
}
