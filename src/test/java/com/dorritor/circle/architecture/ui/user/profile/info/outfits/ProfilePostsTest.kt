/*
 * Checks the profile's Posts tab for the signed-in user 1. Opening the user tab alone already
 * shows the posts home. Its outfits page loads from users/1/outfits, and the tips sub-tab loads
 * from users/1/tips once clicked. Each load is confirmed through the server's recorded calls and
 * the list's adapter count.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's posts tab lists the signed-in user's outfits, and its tips sub-tab her tips. */
@RunWith(RobolectricTestRunner::class)
class ProfilePostsTest {

    @Test
    fun postsTabListsHerOutfitsAndTipsSubTabHerTips() {
        val run = AppRun()
        val main = run.startLoggedIn(1)
        run.openUserTab(main)
        // Found without clicking any profile tab, so the posts home is already in place when the
        // user tab opens.
        val posts = fragments(main.supportFragmentManager).first { it is ProfilePostHomeFragment }
        // Mika's one seeded outfit, and the counts of both sub-tabs in their titles.
        assertEquals("GET", run.server.lastCall("users/1/outfits")!!.method)
        assertEquals(1, recycler(fragments(posts.childFragmentManager).first { it is OutfitsFragment }).adapter!!.itemCount)
        assertTrue(texts(posts.requireView()).containsAll(listOf("Outfits(1)", "Tips(1)")))

        val subTabs = posts.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Index 1 is the tips sub-tab. The click is what leads to the tips request checked next.
        subTabs.getTabAt(1)!!.view.performClick()
        run.idle()
        assertEquals("GET", run.server.lastCall("users/1/tips")!!.method)
        val tips = fragments(posts.childFragmentManager).first { it is TipsFragment }
        // The seed holds one tip for user 1, and its text is checked below.
        assertEquals(1, recycler(tips).adapter!!.itemCount)
        assertTrue(texts(tips.requireView()).contains("Roll the sleeves"))
    }

    /**
     * The cast throws when the fragment's view holds no RecyclerView.
     */
    private fun recycler(f: Fragment) = findView(f.requireView()) { it is RecyclerView } as RecyclerView

    /**
     * Searches depth-first and returns the first matching view, or null.
     */
    private fun findView(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
}
