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
}
