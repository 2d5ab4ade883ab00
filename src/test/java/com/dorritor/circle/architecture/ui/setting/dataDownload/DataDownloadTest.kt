/*
 * Opens the data download screen from settings, taps its request row, and checks that the backend
 * got a POST and that the store holds exactly one request.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requesting one's data from the settings reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class DataDownloadTest {

    @Test
    fun requestReachesBackend() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Download your data")
        assertTrue(s.shown() is DataDownLoadFragment)
        s.tap("Request my data")
        assertEquals("POST", s.run.server.lastCall("account/data-download")!!.method)
        // Exactly one entry, so a duplicate request from a single tap would fail the test.
        assertEquals(1, s.run.store.dataDownloads.size)
    }
}
