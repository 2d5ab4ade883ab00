/*
 * Opens another user's profile from the settings' block list through SettingsRun, picks Report
 * from the profile's more menu, and checks ReportActivity. A seeded block entry gives the block
 * list a row to tap. The menu is the latest dialog, and the activity it starts is taken from the
 * application's next started intent. One test picks a reason and submits it, expecting a POST for
 * user 2. The other submits with no reason, expecting a disabled button and nothing sent or
 * stored.
 */
package com.dorritor.circle.ui.report

import android.view.View
import android.widget.TextView
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Another user's profile (opened from the block list) offers "Report"; the report screen
 * lists the reasons for reporting a user and sends the one picked.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest {

    @Test
    fun reportUserWithReason() {
        val s = SettingsRun()
        // The block entry puts the user shown as Ken in the block list, and the report paths below
        // use that user's id, 2.
        s.run.store.blocks.add("1>2")
        s.openSettings()
        s.tap("Blocked users")
        s.tap("Ken")
        val profile = s.shown()
        assertTrue(profile.javaClass.name, profile is UserProfileFragment)
        // The more button is the ImageView whose drawable was created from usersa_ic_profile_more.
        s.find(profile.requireView()) {
            it is android.widget.ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.usersa_ic_profile_more
        }!!.performClick()
        s.run.idle()
        val options = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        val list = s.find(options) { it is android.widget.ListView } as android.widget.ListView
        // The Report item is found by its label rather than by its position.
        val report = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Report" }
        list.performItemClick(list.getChildAt(report), report, report.toLong())
        s.run.idle()
        // follow turns the intent the app tried to start into a running activity.
        val reportActivity = s.run.follow(shadowOf(s.run.app).nextStartedActivity)
        s.run.idle()
        assertTrue(reportActivity is ReportActivity)
        val root = reportActivity.window.decorView
        assertTrue(s.texts(root).toString(), s.texts(root).containsAll(listOf("Report user", "Spam", "Pretending to be someone else")))
        // the cancel mark has its image, the submit its word
        assertTrue(reportActivity.findViewById<android.widget.ImageView>(R.id.imageReport)!!.drawable != null)
        assertEquals("Report", reportActivity.findViewById<TextView>(R.id.textReport)!!.text.toString())
        s.tap("Spam", root)
        reportActivity.findViewById<View>(R.id.textReport)!!.performClick()
        s.run.idle()
        assertEquals("POST", s.run.server.lastCall("users/2/report")!!.method)
    }

    @Test
    fun submitWithoutReasonSendsNothing() {
        val s = SettingsRun()
        s.run.store.blocks.add("1>2")
        s.openSettings()
        s.tap("Blocked users")
        s.tap("Ken")
        s.find(s.shown().requireView()) {
            it is android.widget.ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.usersa_ic_profile_more
        }!!.performClick()
        s.run.idle()
        val list = s.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView) { it is android.widget.ListView } as android.widget.ListView
        // This click uses position 1 with no child view instead of looking up the label, so it
        // relies on Report being the second item.
        list.performItemClick(null, 1, 1L)
        s.run.idle()
        val reportActivity = s.run.follow(shadowOf(s.run.app).nextStartedActivity)
        s.run.idle()
        val submit = reportActivity.findViewById<View>(R.id.textReport)!!
        assertEquals(false, submit.isEnabled)
        submit.performClick()
        s.run.idle()
        assertEquals(null, s.run.server.lastCall("users/2/report"))
        assertEquals(0, s.run.store.reports.size)
    }
}
