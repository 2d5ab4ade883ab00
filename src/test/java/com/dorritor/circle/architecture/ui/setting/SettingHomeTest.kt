/*
 * Checks the settings screens reached through SettingsRun, which signs in as seeded user 1 and
 * taps the profile tab's more button. Each test then reads the top screen with texts() or opens a
 * row with tap(), which scrolls the list to the row if needed. The guest test sets main from a
 * plain first start and calls showSettings, so it never signs in.
 */
package com.dorritor.circle.architecture.ui.setting

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile tab's more button opens the settings, which list the user's settings; feedback opens its page. */
@RunWith(RobolectricTestRunner::class)
class SettingHomeTest {

    @Test
    fun profileMoreButtonOpensSettings() {
        val s = SettingsRun()
        s.openSettings()
        val texts = s.texts()
        // texts() reports only shown text, so every listed row must be laid out on the first
        // screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("My settings", "Blocked users", "Push notifications", "Country / region", "Language", "Measurement units")))
    }

    @Test
    fun feedbackOpensTheFeedbackPage() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Send feedback")
        val page = s.shown()
        assertTrue(page.javaClass.name, page is com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment)
        val web = s.find(page.requireView()) { it is android.webkit.WebView } as android.webkit.WebView
        // The expected URL is the server's base URL plus web/feedback, read from Robolectric's
        // WebView shadow.
        assertEquals(s.run.server.baseUrl() + "web/feedback", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun accountInformationShowsTheSignedInUser() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Account information")
        assertTrue(s.shown() is com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment)
        // The system ID shown is "1", the id of the user who signed in.
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Registered user", "mika", "System ID", "1")))
    }

    @Test
    fun aSettingsScreenToolbarNamesItAndItsBackArrowLeadsOut() {
        val s = SettingsRun()
        s.openSettings()
        assertEquals("Settings", (s.find(s.shown().requireView()) { it is Toolbar } as Toolbar).title)
        s.tap("Measurement units")
        val toolbar = s.find(s.shown().requireView()) { it is Toolbar } as Toolbar
        assertEquals("Measurement units", toolbar.title)
        assertTrue(toolbar.navigationIcon != null)
        (s.find(toolbar) { it is ImageButton } as ImageButton).performClick()
        s.run.idle()
        assertTrue(s.shown().javaClass.name, s.shown() is SettingFragment)
    }

    @Test
    fun aGuestsSettingsLeaveOutTheAccountRows() {
        val s = SettingsRun()
        // main is set without signIn, so the settings are those of a guest.
        s.main = s.run.firstStart() as com.dorritor.circle.ui.main.MainActivity
        s.showSettings()
        val list = s.find(s.shown().requireView()) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        val rows = mutableSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // The list is measured and laid out again after each scroll, since no frame runs
            // between steps and otherwise the new rows would not be bound. rows is a set, so a row
            // seen at several positions counts once.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(list.width, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(list.height, android.view.View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            rows += s.texts(list)
        }
        assertTrue(rows.toString(), rows.contains("Language"))
        assertFalse(rows.toString(), rows.contains("Log out"))
    }
}
