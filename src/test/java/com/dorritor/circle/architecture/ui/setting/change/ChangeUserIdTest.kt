/*
 * Opens the user ID editor from account information, checks the availability message and the
 * enabled state of the done item as IDs are typed, then saves. Each type() sets the text and idles
 * so the check request and its answer are handled before the assertions. It ends by checking the
 * store and, after going back, the new handle on the own profile.
 */
package com.dorritor.circle.architecture.ui.setting.change

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user ID changed from settings, account information, its edit link; the own profile then shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeUserIdTest {

    @Test
    fun aFreeIdIsAcceptedAndSavedATakenOneRefused() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Account information")
        s.shown().requireView().findViewById<View>(R.id.changeUserId).performClick()
        s.run.idle()
        val screen = s.shown() as ChangeUserIDFragment
        val input = screen.requireView().findViewById<EditText>(R.id.user_id_input)
        // The done action is a toolbar menu item, so it is held as a MenuItem and checked through
        // isEnabled.
        val done = screen.requireView().findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.change_user_id_done)
        assertEquals("mika", input.text.toString())
        fun type(name: String) { input.setText(name); s.run.idle() }

        type("mika_") // the screen lets its first check result go by
        type("mika_linen")
        assertTrue(s.texts().contains("This user ID is available."))
        assertTrue(done.isEnabled)

        // An ID a seeded user already holds must be refused and must disable done.
        type("ken")
        assertTrue(s.texts().contains("This user ID is already taken."))
        assertFalse(done.isEnabled)

        // A free ID is typed again so that done is enabled before saving.
        type("mika_linen")
        // performIdentifierAction runs the menu item's action as a tap would, without needing its
        // view.
        screen.requireView().findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.change_user_id_done, 0)
        s.run.idle()
        assertEquals("mika_linen", s.run.store.users[1]!!.get("username").asString)

        // back through account information and settings, the own profile shows the new ID
        repeat(2) { s.main.onBackPressed(); s.run.idle() }
        // fragments() walks every fragment, hidden ones included, so the visible profile is the
        // one picked.
        val profile = s.fragments().first { it is UserProfileFragment && it.isVisible }
        assertTrue(s.texts(profile.requireView()).toString(), s.texts(profile.requireView()).contains("@mika_linen"))
    }
}
