package com.dorritor.circle.architecture.ui.setting

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22: the profile tab's more button opens the settings, which list the user's settings. */
@RunWith(RobolectricTestRunner::class)
class SettingHomeTest {

    @Test
    fun profileMoreButtonOpensSettings() {
        val s = SettingsRun()
        s.openSettings()
        val texts = s.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("My settings", "Blocked users", "Push notifications", "Country / region", "Language", "Measurement units")))
    }

    @Test
    fun accountInformationShowsTheSignedInUser() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Account information")
        assertTrue(s.shown() is com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment)
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Registered user", "mika", "System ID", "1")))
    }
}
