/*
 * Opens Privacy settings through SettingsRun and flips the Outfit images switch. It checks the
 * PATCH request and the stored privacy flag, then opens the cookie preferences and expects the
 * consent library's preference center among the fragments.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The privacy settings switch what others see (stored by the backend) and open the
 * consent preference center.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingTest {

    @Test
    fun switchIsStoredAndPreferenceCenterOpens() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Privacy settings")
        assertTrue(s.shown() is PrivacySettingFragment)
        // The switch row has no text of its own. The test finds the label first, then looks for
        // the switcher id under the label's parent, so label and switch must share that parent.
        val label = s.find(s.shown().requireView()) { it is android.widget.TextView && it.text.toString() == "Outfit images" }!!
        s.find(label.parent as android.view.View) { it.id == com.fastretailing.renleria.R.id.switcher }!!.performClick()
        // Idle lets the request finish before the store is read.
        s.run.idle()
        assertEquals("PATCH", s.run.server.lastCall("settings/privacy")!!.method)
        assertEquals(false, s.run.store.users[1]!!.getAsJsonObject("privacy").get("outfit_image").asBoolean)
        s.tap("Cookie and tracking preferences")
        // The message lists every fragment's class name, so a failure shows what opened instead.
        assertTrue(s.fragments().map { it.javaClass.name }.toString(), s.fragments().any { it is PreferenceCenterFragment })
    }
}
