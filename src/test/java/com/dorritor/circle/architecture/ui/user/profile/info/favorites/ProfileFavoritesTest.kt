/*
 * Checks the profile's Favorites tab under Robolectric. Stars seeded into the shared store decide
 * what the lists show, and the server's recorded calls confirm which endpoints were read. Each
 * test builds a fresh AppRun and reaches the profile through openFavourites. It then walks down
 * child fragment managers to the favourites home and its outfit and tip pages. The recursive
 * findView search serves both the tab lookup and the list lookup.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's favourites tab lists the outfits the signed-in user starred, and its tips sub-tab the tips she favourited. */
@RunWith(RobolectricTestRunner::class)
class ProfileFavoritesTest {

    @Test
    fun favouritesTabListsHerStarredOutfitsAndTipsSubTabHerFavouriteTips() {
        val run = AppRun()
        // Mika (1) starred Ken's outfit and Ana's tip.
        val kens = run.store.outfits.values.first { it.get("id_user_app").asInt == 2 }.get("id_outfit").asInt
        run.store.outfitStars[kens] = mutableSetOf(1)
        // Tips are keyed by their "id" field, and this one belongs to user 3.
        val anas = run.store.tips.values.first { it.get("id_user_app").asInt == 3 }.get("id").asInt
        run.store.tipStars[anas] = mutableSetOf(1)
        // The stars are set before the profile opens, so the first load of the favourites already
        // sees them.
        val profile = openFavourites(run)

        val favourites = fragments(profile.childFragmentManager).first { it is ProfileFavoritesHomeFragment }
        // lastCall gives null when the path was never requested, and the !! then fails the test.
        assertEquals("GET", run.server.lastCall("users/1/favorites")!!.method)
        assertEquals(1, recycler(fragments(favourites.childFragmentManager).first { it is FavoritesOutfitsFragment }).adapter!!.itemCount)
        // Both sub-tab titles carry counts in parentheses, and "Tips(1)" already shows before the
        // tips page is opened.
        assertTrue(texts(favourites.requireView()).containsAll(listOf("Outfits(1)", "Tips(1)")))

        // Index 1 is the tips sub-tab. Its tab view is clicked, as a user would, rather than
        // selected in code.
        favourites.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        run.idle()
        assertEquals("GET", run.server.lastCall("users/1/favorite-tips")!!.method)
        val tips = fragments(favourites.childFragmentManager).first { it is FavoritesTipsFragment }
        assertEquals(1, recycler(tips).adapter!!.itemCount)
        assertTrue(texts(tips.requireView()).contains("Tuck the front"))
    }

    @Test
    fun favouritesTabWithNoneSaysSo() {
        val run = AppRun()
        val favourites = fragments(openFavourites(run).childFragmentManager).first { it is ProfileFavoritesHomeFragment }
        // The empty text is read from resources, so the checks below don't depend on its wording.
        val empty = favourites.getString(R.string.profile_favorites_emptyText)
        assertTrue(texts(favourites.requireView()).containsAll(listOf("Outfits(0)", "Tips(0)")))
        // With no stars, both pages show the same empty text.
        assertTrue(texts(fragments(favourites.childFragmentManager).first { it is FavoritesOutfitsFragment }.requireView()).contains(empty))
        assertTrue(texts(fragments(favourites.childFragmentManager).first { it is FavoritesTipsFragment }.requireView()).contains(empty))
    }

    /** Signed in as Mika: the user tab, then the profile's Favorites tab; returns the profile. */
    private fun openFavourites(run: AppRun): Fragment {
        val main = run.startLoggedIn(1)
        run.openUserTab(main)
        // The parent check keeps only the profile hosted in the user tab's container, skipping any
        // other UserProfileFragment in the same manager.
        val profile = fragments(main.supportFragmentManager).first { it is UserProfileFragment && it.parentFragment is UserContainerFragment }
        val profileTabs = findView(profile.requireView()) { it is TabLayout } as TabLayout
        (0 until profileTabs.tabCount).map { profileTabs.getTabAt(it)!! }.first { it.text == "Favorites" }.view.performClick()
        run.idle()

        return profile
    }

    /**
     * When no RecyclerView is found, the cast of null throws and fails the test.
     */
    private fun recycler(f: Fragment) = findView(f.requireView()) { it is RecyclerView } as RecyclerView

    /**
     * Searches depth-first, checking a view before its children and visiting children in index
     * order. Returns the first match, or null when nothing matches.
     */
    private fun findView(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
}
