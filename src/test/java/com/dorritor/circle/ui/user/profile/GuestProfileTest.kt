/*
 * Checks under Robolectric that a first start with no sign-in leads to the user tab showing a
 * UserProfileFragment for the seeded anonymous user, loaded with that guest's bearer token.
 */
package com.dorritor.circle.ui.user.profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.ui.user.login.fragments
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest (no account, "skip for now" at the first start) opens the profile tab: their own guest profile. */
@RunWith(RobolectricTestRunner::class)
class GuestProfileTest {

    @Test
    fun guestProfileTabLoadsTheGuestsOwnProfile() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        run.openUserTab(main)
        // The guest is the store user whose user_type is "anonymous"; first throws if firstStart
        // seeded none.
        val guest = run.store.users.entries.first { it.value.has("user_type") && it.value.get("user_type").asString == "anonymous" }.key
        val profile = fragments(main.supportFragmentManager).first { it is UserProfileFragment }
        assertEquals("$guest", profile.requireArguments().getString("key_user_profile_params"))
        // Reverse lookup: the token whose mapped user is the guest must be the one sent for
        // users/<guest>.
        assertEquals("Bearer " + run.store.tokens.entries.first { it.value == guest }.key, run.server.lastCall("users/$guest")!!.authorization)
        // run.server.lastCall must give null for the bare users/ path.
        assertNull(run.server.lastCall("users/"))
    }
}
