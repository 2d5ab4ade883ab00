package com.dorritor.circle.architecture.ui.setting.region

import android.widget.CheckBox
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: a country picked in the settings and confirmed is the user's region at the backend. */
@RunWith(RobolectricTestRunner::class)
class RegionSettingTest {

    @Test
    fun changingCountryIsStored() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Country / region")
        assertTrue(s.shown() is RegionFragment)
        s.tap("France")
        val confirm = s.shown()
        assertTrue(confirm.javaClass.name, confirm is ChangeCountryConfirmFragment)
        confirm.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        confirm.requireView().findViewById<android.view.View>(R.id.button).performClick()
        s.run.idle()
        assertEquals("FR", s.run.store.users[1]!!.get("region").asString)
    }

    @Test
    fun changeNeedsTermsConfirmed() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Country / region")
        s.tap("France")
        val puts = s.run.server.calls.count { it.path == "settings/region" }
        s.shown().requireView().findViewById<android.view.View>(R.id.button).performClick()
        s.run.idle()
        assertTrue(s.shown() is ChangeCountryConfirmFragment)
        assertEquals(puts, s.run.server.calls.count { it.path == "settings/region" })
        assertEquals("US", s.run.store.users[1]!!.get("region").asString)
    }
}
