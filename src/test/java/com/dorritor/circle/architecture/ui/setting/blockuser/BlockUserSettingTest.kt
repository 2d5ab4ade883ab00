/*
 * Seeds a block of user 2 by user 1 ("blocker>blocked"), opens the block list from settings and
 * unblocks through the row's button and its confirmation dialog. It then checks both the DELETE
 * request to the backend and that the block is gone from the store.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser

import android.view.View
import android.widget.Button
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The block list shows the users one blocked; unblocking one ends the block at the backend. */
@RunWith(RobolectricTestRunner::class)
class BlockUserSettingTest {

    @Test
    fun blockedUserIsListedAndUnblocked() {
        val s = SettingsRun()
        s.run.store.blocks.add("1>2")
        s.openSettings()
        s.tap("Blocked users")
        assertTrue(s.shown() is BlockUserFragment)
        assertTrue(s.texts().toString(), s.texts().contains("Ken"))
        // The first shown Button is the unblock button of the only listed row.
        s.find(s.shown().requireView()) { it is Button && it.isShown }!!.performClick()
        s.run.idle()
        // The dialog button is matched by the app's own string resource, so the test follows any
        // change to that text.
        s.tapDialog(s.main.getString(com.fastretailing.renleria.R.string.blockedUser_dialogUnblock_buttonUnblock))
        assertEquals("DELETE", s.run.server.lastCall("users/2/block")!!.method)
        assertFalse(s.run.store.blocks.contains("1>2"))
    }
}
