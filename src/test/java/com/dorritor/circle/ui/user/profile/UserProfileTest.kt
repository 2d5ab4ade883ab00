/*
 * Robolectric tests of user 1's own profile on the user tab. Each test seeds or edits run.store
 * first, then starts signed in as user 1 and opens the UserProfileFragment that
 * UserContainerFragment hosts. It then acts on real views found by a depth-first search, with
 * run.idle() after each click. Checks cover both the rendered texts or list sizes and the last
 * call run.server recorded for an endpoint.
 */
package com.dorritor.circle.ui.user.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesOutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedFragment
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's own profile on the profile tab, its posts, favourites and saved items tabs listing hers; its bio added from there (Add a bio). */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @Test
    fun profileTabShowsTheUsersOwnProfile() {
        val run = AppRun()
        val profile = openOwnProfile(run)
        // containsAll ignores order and extra texts; the name, handle and bio are user 1's seeded
        // values.
        assertTrue(texts(profile.requireView()).containsAll(listOf("Mika", "@mika", "Loves linen", "Edit profile", "Posts", "Favorites", "Saved items")))
        // The token is found by reverse lookup: the store entry whose user is 1.
        val token = run.store.tokens.entries.first { it.value == 1 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/1")!!.authorization)
        assertEquals("Bearer $token", run.server.lastCall("users/1/outfits")!!.authorization)
        // The posts tab lists her one seeded outfit.
        val posts = fragments(profile.childFragmentManager).first { it is OutfitsFragment }
        assertEquals(1, findRecycler(posts.requireView())!!.adapter!!.itemCount)
    }

    @Test
    fun addBioChangesTheBio() {
        val run = AppRun()
        // Blanking user 1's biography before the profile opens matters here, because the next
        // click needs a shown "Add a bio" text and fails on !! without one.
        run.store.users[1]!!.addProperty("biography", "")
        val profile = openOwnProfile(run)
        findView(profile.requireView()) { it is TextView && it.text.toString() == "Add a bio" && it.isShown }!!.performClick()
        run.idle()
        // last takes the most recently added add-bio fragment on the activity's manager, not the
        // profile's child manager.
        val bio = fragments(profile.requireActivity().supportFragmentManager).last { it is UserProfileAddBioFragment }
        (findView(bio.requireView()) { it is EditText } as EditText).setText("  Linen and denim ")
        val toolbar = findView(bio.requireView()) { it is Toolbar } as Toolbar
        // Flags 0 runs menu_done as a plain tap on that menu item would.
        toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        run.idle()
        // The bio is saved trimmed, and the screen goes back to the profile, which shows it.
        assertEquals("PATCH", run.server.lastCall("users/me")!!.method)
        assertEquals("Linen and denim", run.store.users[1]!!.get("biography").asString)
        assertTrue(fragments(profile.requireActivity().supportFragmentManager).none { it is UserProfileAddBioFragment })
        assertTrue(texts(profile.requireView()).contains("Linen and denim"))
    }

    @Test
    fun favouritesTabListsTheOutfitsSheStarred() {
        val run = AppRun()
        // The target is an outfit owned by user 2, so it counts only as a favourite of user 1,
        // never as her own post.
        val kens = run.store.outfits.values.first { it.get("id_user_app").asInt == 2 }.get("id_outfit").asInt
        // Assigning a new set replaces any stars already seeded for that outfit with user 1 alone.
        run.store.outfitStars[kens] = mutableSetOf(1)
        val profile = openOwnProfile(run)
        selectTab(run, profile, "Favorites")
        assertEquals("GET", run.server.lastCall("users/1/favorites")!!.method)
        val favourites = fragments(profile.childFragmentManager).first { it is FavoritesOutfitsFragment }
        assertEquals(1, findRecycler(favourites.requireView())!!.adapter!!.itemCount)
    }

    @Test
    fun savedItemsTabListsTheItemsSheSaved() {
        val run = AppRun()
        // For example, with two items, the first is saved by user 1 and the last by users 1 and 2;
        // both count for user 1, giving 2. If the store held a single item, both lines would write
        // the same key and the count would be 1.
        run.store.itemStars[run.store.items.keys.first()] = mutableSetOf(1)
        run.store.itemStars[run.store.items.keys.last()] = mutableSetOf(1, 2)
        val profile = openOwnProfile(run)
        selectTab(run, profile, "Saved items")
        // Saved items are fetched through users/me, not users/1 as the posts and favourites are.
        assertEquals("GET", run.server.lastCall("users/me/saved-items")!!.method)
        val saved = fragments(profile.childFragmentManager).first { it is PinnedFragment }
        assertEquals(2, findRecycler(saved.requireView())!!.adapter!!.itemCount)
    }

    @Test
    fun savedItemsTabWithNoneSaysSo() {
        val run = AppRun()
        val profile = openOwnProfile(run)
        selectTab(run, profile, "Saved items")
        val saved = fragments(profile.childFragmentManager).first { it is PinnedFragment }
        // The expected empty text comes from the string resource, so the test follows its wording.
        val empty = profile.getString(R.string.profile_savedItems_emptyText)
        // The first argument is the failure message and lists every text found in the tab.
        assertTrue(texts(saved.requireView()).toString(), texts(saved.requireView()).contains(empty))
    }

    /**
     * Picks the tab whose text equals title and clicks its view. first throws if no tab matches,
     * so title must be the exact tab text.
     */
    private fun selectTab(run: AppRun, profile: Fragment, title: String) {
        val tabs = findView(profile.requireView()) { it is TabLayout } as TabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
        run.idle()
    }

    /**
     * The first RecyclerView in depth-first order; null if the tree has none.
     */
    private fun findRecycler(v: View) = findView(v) { it is RecyclerView } as RecyclerView?

    private fun openOwnProfile(run: AppRun): Fragment {
        val main = run.startLoggedIn(1)
        run.openUserTab(main)
        // Only the profile fragment whose parent is UserContainerFragment counts as the tab's own
        // profile.
        return fragments(main.supportFragmentManager).first { it is UserProfileFragment && it.parentFragment is UserContainerFragment }
    }

    /**
     * Pre-order depth-first: v itself is tested first, then each child subtree in index order. The
     * first match is returned, and null comes back when nothing in the tree matches.
     */
    private fun findView(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
}
