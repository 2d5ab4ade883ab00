/*
 * Checks following and unfollowing another user whose profile is opened by a deep link after
 * logging in as user 1. Follows are seeded in the store as the string "1>2" and checked through
 * follows(a, b). The server's recorded calls show the method and token of each request. Buttons
 * and labels are found by their shown text with a depth-first view search. The isShown check skips
 * hidden views that carry the same text.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Following another user from their profile (opened by a link), their follower list, unfollowing. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    @Test
    fun followFromAProfileThenSeeTheFollowerList() {
        val run = AppRun()
        val (main, profile) = openKensProfile(run)
        click(profile, "Follow")
        run.idle()
        assertTrue(run.store.follows(1, 2))
        // After following, the button reads "Following" and the follower count shows 1.
        assertTrue(texts(profile.requireView()).containsAll(listOf("Following", "1")))
        find(profile.requireView(), "Followers").performClick()
        run.idle()
        // last picks the most recently added FollowersFragment in the activity's manager.
        val followers = fragments(main.supportFragmentManager).last { it is FollowersFragment }
        // asked with her token (the link's start refreshed it; the refreshed one stays valid too)
        assertEquals(1, run.store.tokens[run.server.lastCall("users/2/followers")!!.authorization!!.removePrefix("Bearer ")])
        assertTrue(texts(followers.requireView()).contains("Mika"))
    }

    @Test
    fun unfollowIsConfirmedFirst() {
        val run = AppRun()
        // Seeded as already following, so the profile opens with the "Following" button.
        run.store.follows.add("1>2")
        val (_, profile) = openKensProfile(run)
        click(profile, "Following")
        run.idle()
        // Still following after the tap, because the tap only opens a confirmation dialog.
        assertTrue(run.store.follows(1, 2))
        // Here the confirming action sits on the dialog's negative button, and only that click
        // leads to the DELETE checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.idle()
        assertEquals("DELETE", run.server.lastCall("users/2/follow")!!.method)
        assertFalse(run.store.follows(1, 2))
        assertTrue(texts(profile.requireView()).contains("Follow"))
    }

    /** Mika logs in, then a link opens Ken's profile. */
    private fun openKensProfile(run: AppRun): Pair<FragmentActivity, Fragment> {
        run.startLoggedIn(1)
        // setClassName targets the splash activity by name, so the link goes through the app's
        // start path. launch's result is cast to FragmentActivity to reach its fragment manager.
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://user/profile?id_user_app=2"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
        val profile = fragments(main.supportFragmentManager).first { it is UserProfileFragment }
        // Guards that the link opened user 2's profile, not the signed-in user's own.
        assertTrue(texts(profile.requireView()).containsAll(listOf("Ken", "@ken")))
        return main to profile
    }

    /**
     * The !! fails the test when no shown button carries exactly this text.
     */
    private fun click(fragment: Fragment, text: String) =
        findView(fragment.requireView()) { it is Button && it.text.toString() == text && it.isShown }!!.performClick()

    private fun find(root: View, text: String): View = findView(root) { it is TextView && it.text.toString() == text && it.isShown }!!

    private fun findView(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
}
