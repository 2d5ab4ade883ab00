/*
 * Signs in as user 1 through the shared startLoggedIn and openUserTab helpers, then checks the
 * user tab's own profile: its header texts, its four tab titles, and the bearer token on the
 * profile request. A second test enters through the my-closet deep link and checks that the pager
 * lands on the closet page with that page resumed. profile() takes the UserProfileFragment hosted
 * directly in UserContainerFragment, so other profile fragments do not match.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.google.android.material.tabs.TabLayout
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user tab shows the signed-in user's own profile with its four tabs; the my-closet link opens it on the closet. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTabsTest {

    @Test
    fun userTabShowsTheOwnProfileWithItsTabs() {
        val run = AppRun()
        val main = run.startLoggedIn(1)
        run.openUserTab(main)
        val profile = profile(main)
        // The texts list is the failure message, so a miss prints everything shown.
        assertTrue(texts(profile.requireView()).toString(), texts(profile.requireView()).containsAll(listOf("Mika", "@mika", "Loves linen", "Edit profile")))
        val tabs = find(profile.requireView()) { it is TabLayout } as TabLayout
        // Titles are compared in tab order, so a reordered tab fails too.
        assertEquals(listOf("Posts", "Favorites", "Saved items", "My closet"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The token is the first store entry that maps to user 1; the users/1 request must have
        // sent it as "Bearer " plus the token.
        val token = run.store.tokens.entries.first { it.value == 1 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/1")!!.authorization)
    }

    @Test
    fun myClosetLinkSelectsTheClosetTab() {
        val run = AppRun()
        run.startLoggedIn(1)
        // A second launch through the splash, with the user already signed in by startLoggedIn.
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://user/profile/self/mycloset"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
        run.idle()
        val profile = profile(main)
        val pager = find(profile.requireView()) { it is ViewPager2 } as ViewPager2
        // The pager's current page must equal the closet tab's index from UserProfileTab.
        assertEquals(UserProfileTab.TabItemType.ITEM_CLOSET.index, pager.currentItem)
        // Among the profile's child fragments, a ClosetFragment must be resumed and not just
        // created.
        assertTrue(fragments(profile.childFragmentManager).any { it is ClosetFragment && it.isResumed })
    }

    private fun profile(main: FragmentActivity): Fragment =
        fragments(main.supportFragmentManager).first { it is UserProfileFragment && it.parentFragment is UserContainerFragment }

    /**
     * Depth-first search that returns the first view matching p, the root included, or null when
     * none matches.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null
}
