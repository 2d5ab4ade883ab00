/*
 * Opens settings through SettingsRun and taps the open source licences row. It then checks that
 * LicenseFragment is shown and lists library names with their licence texts.
 */
package com.dorritor.circle.ui.setting.license

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings' licences row lists the libraries with their licences. */
@RunWith(RobolectricTestRunner::class)
class LicenseTest {

    @Test
    fun licencesListed() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Open source licences")
        assertTrue(s.shown() is LicenseFragment)
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Glide", "BSD, part MIT and Apache 2.0", "Dagger", "Apache License 2.0")))
    }
}
