/*
 * Checks the profile's saved-items tab. Per-user saves are seeded into store.itemStars, keyed by
 * item and holding user ids. The tab is opened through openSavedItems, which returns the
 * PinnedFragment inside the saves home. The tests cover a list with saves by several users, a load
 * made to fail and a user with nothing saved. The last two both end in the same empty text.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.google.android.material.tabs.TabLayout
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's saved-items tab lists the items the signed-in user saved. */
@RunWith(RobolectricTestRunner::class)
class SavedItemsTabTest {

    @Test
    fun savedItemsTabListsTheItemsTheUserSaved() {
        val run = AppRun()
        // Mika (user 1) saved the shirt and the sneakers; Ken (user 2) saved the pants
        val (_, shirt, pants, sneakers) = run.store.items.keys.toList()
        run.store.itemStars[shirt] = hashSetOf(1)
        run.store.itemStars[sneakers] = hashSetOf(1)
        // Here the pants are saved only by user 2, so their absence below shows the list holds
        // just the signed-in user's saves.
        run.store.itemStars[pants] = hashSetOf(2)

        val pinned = openSavedItems(run, run.startLoggedIn(1))

        val shown = texts(pinned.requireView())
        // The list of texts is the failure message, so a failing run shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen shirt", "Canvas sneakers")))
        assertFalse(shown.toString(), "Wide pants" in shown)
        // The request uses "me" in the path, not the numeric user id.
        assertEquals("GET", run.server.lastCall("users/me/saved-items")!!.method)
    }

    @Test
    fun failedLoadShowsTheEmptyText() {
        val run = AppRun()
        // The load of this path is made to fail with a message. The check below expects the empty
        // text rather than that message.
        run.store.down["users/me/saved-items"] = "saved items unavailable"
        val pinned = openSavedItems(run, run.startLoggedIn(1))
        assertEquals("GET", run.server.lastCall("users/me/saved-items")!!.method)
        // A failed load shows the same text as an empty result, so the two cases look alike on
        // screen.
        assertTrue(texts(pinned.requireView()).toString(), "Items you save will appear here." in texts(pinned.requireView()))
    }

    @Test
    fun nothingSavedShowsTheEmptyText() {
        val run = AppRun()
        val pinned = openSavedItems(run, run.startLoggedIn(1))
        assertTrue(texts(pinned.requireView()).toString(), "Items you save will appear here." in texts(pinned.requireView()))
    }

    /** The user tab, then the profile's saved-items tab; returns its pinned list. */
    private fun openSavedItems(run: AppRun, main: FragmentActivity): Fragment {
        run.openUserTab(main)
        val profile = fragments(main.supportFragmentManager).first { it is UserProfileFragment && it.parentFragment is UserContainerFragment }
        val tabs = find(profile.requireView()) { it is TabLayout } as TabLayout
        // The tab is chosen by the index its enum entry holds, not by its label.
        tabs.getTabAt(UserProfileTab.TabItemType.ITEM_SAVES.index)!!.view.performClick()
        run.idle()
        // isResumed narrows the match to a resumed SaveHomeFragment in the profile's manager.
        val saves = fragments(profile.childFragmentManager).first { it is SaveHomeFragment && it.isResumed }
        // The pinned list is a child of the saves home, not of the profile.
        return fragments(saves.childFragmentManager).first { it is PinnedFragment }
    }

    /**
     * Searches depth-first and returns the first matching view, or null.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null
}
