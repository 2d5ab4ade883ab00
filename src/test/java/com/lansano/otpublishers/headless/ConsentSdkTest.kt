package com.lansano.otpublishers.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcDetailsFragment
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent SDK started from its local configuration needs the banner on the first start; the
 * choice made for C0004 on its detail page in the preference center is stored, broadcast and read back.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentSdkTest {
    @Test
    fun firstStartShowsConsentUiAndStoresTheChoiceForC0004() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.fastretailing.renleria.R.style.AppTheme)
        }.setup().get()
        val sdk = OTPublishersHeadlessSDK(activity)
        var started = false
        sdk.startSDK("cdn.example", "app-id", "en", null, false, object : OTCallback {
            override fun onSuccess(response: OTResponse) { started = true }
            override fun onFailure(response: OTResponse) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(started)
        assertTrue(sdk.shouldShowBanner())

        val events = mutableListOf<String>()
        sdk.addEventListener(object : OTEventListener() {
            override fun onShowBanner(reason: OTUIDisplayReason?) { events += "banner ${reason?.responseCode}" }
            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, status: Int) { events += "$purposeId $status" }
            override fun onPreferenceCenterConfirmChoices() { events += "confirm" }
        })
        var updates = 0
        ContextCompat.registerReceiver(activity, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) { updates++ }
        }, IntentFilter("OTConsentUpdated"), ContextCompat.RECEIVER_NOT_EXPORTED)

        sdk.setupUI(activity, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val pc = activity.supportFragmentManager.findFragmentByTag("OT_PC") as PreferenceCenterFragment
        val root = pc.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        assertEquals("Allow all", root.findViewById<TextView>(R.id.btn_allow_all).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.preferences_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.group_name).text == "Targeting" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentByTag("OT_PC_DETAILS") as PcDetailsFragment
        details.requireView().findViewById<SwitchCompat>(R.id.consent_toggle_non_iab).performClick()
        details.requireView().findViewById<View>(R.id.back_to_pc).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.btn_confirm_choices).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("banner 101", "C0004 1", "confirm"), events)
        assertEquals(1, updates)
        assertEquals(1, sdk.getConsentStatusForGroupId("C0004"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        val stored = activity.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .getString("OT_CMP_CONSENT_STATUS_MAP", null)
        assertEquals(1, JSONObject(stored!!).optInt("C0004"))
        assertFalse(OTPublishersHeadlessSDK(activity).shouldShowBanner())
        val gcm = OTPublishersHeadlessSDK(activity).otGoogleConsentModeData.consentType
        assertEquals(OTGCMConsentStatus.GRANTED, gcm.adStorage)
        assertEquals(OTGCMConsentStatus.DENIED, gcm.analyticsStorage)
    }
}
