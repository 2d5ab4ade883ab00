/*
 * Drives the settings screens through SettingsRun: it opens Language, picks Français, confirms the
 * dialog, then checks that a PUT request went out and what user 1 in the fake store now holds.
 */
package com.dorritor.circle.architecture.ui.setting.language

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.ui.setting.language.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A language picked in the settings and confirmed is the user's language at the backend. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {

    @Test
    fun changingLanguageIsStored() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Language")
        assertTrue(s.shown() is LanguageFragment)
        s.tap("Français")
        s.tapDialog("Change")
        // The request is expected only after the dialog's Change. The stored value must be
        // FRENCH's language code, not the label that was tapped.
        assertEquals("PUT", s.run.server.lastCall("settings/language")!!.method)
        assertEquals(LanguageType.FRENCH.languageCode, s.run.store.users[1]!!.get("language").asString)
    }
}
