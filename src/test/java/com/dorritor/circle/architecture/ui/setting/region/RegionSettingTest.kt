/*
 * Walks a country change through SettingsRun: pick a country, tick the terms checkbox on the
 * confirm screen, press its button, then read the stored region. The first test also launches the
 * restart intent the change fires and checks that the relaunched app shows and resends the new
 * region. The second test shows that without the tick nothing is sent.
 */
package com.dorritor.circle.architecture.ui.setting.region

import android.widget.CheckBox
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmFragment
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A country picked in the settings and confirmed is the user's region at the backend, and stays the app's after the restart. */
@RunWith(RobolectricTestRunner::class)
class RegionSettingTest {

    @Test
    fun changedCountryIsStoredAndKeptAfterTheRestart() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Country / region")
        assertTrue(s.shown() is RegionFragment)
        s.tap("United Kingdom")
        val confirm = s.shown()
        assertTrue(confirm.javaClass.name, confirm is ChangeCountryConfirmFragment)
        // The tick must come before the button press. The second test shows the press alone sends
        // nothing.
        confirm.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked = true
        confirm.requireView().findViewById<android.view.View>(R.id.button).performClick()
        s.run.idle()
        assertEquals("GB", s.run.store.users[1]!!.get("region").asString)

        // the restart link the change opens, and the start it leads to
        val restart = shadowOf(s.run.app).nextStartedActivity!!
        // The restart intent is resolved through the package manager and given that activity's
        // class name, so run.launch can start it as a MainActivity.
        restart.setClassName(s.run.app, s.run.app.packageManager.resolveActivity(restart, 0)!!.activityInfo.name)
        // Region requests counted before the relaunch. Afterwards the count must be higher and the
        // last request must carry GB, so the new start sends the region again.
        val puts = s.run.server.calls.count { it.path == "settings/region" }
        s.main = s.run.launch(restart) as MainActivity
        s.showSettings()
        assertTrue(s.texts().toString(), s.texts().contains("United Kingdom"))
        assertTrue(s.run.server.calls.count { it.path == "settings/region" } > puts)
        assertEquals("GB", s.run.server.lastCall("settings/region")!!.region)
        assertEquals("GB", s.run.store.users[1]!!.get("region").asString)
    }

    @Test
    fun changeNeedsTermsConfirmed() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Country / region")
        s.tap("France")
        // Counted before the press so the equality below shows that no region request went out.
        // The stored region stays US.
        val puts = s.run.server.calls.count { it.path == "settings/region" }
        s.shown().requireView().findViewById<android.view.View>(R.id.button).performClick()
        s.run.idle()
        assertTrue(s.shown() is ChangeCountryConfirmFragment)
        assertEquals(puts, s.run.server.calls.count { it.path == "settings/region" })
        assertEquals("US", s.run.store.users[1]!!.get("region").asString)
    }
}
