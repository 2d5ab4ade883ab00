/*
 * Exercises the Discover tab of MainActivity against the store that AppRun's backend serves. Each
 * test edits that store before or during the run to shape what the rankings return. Tab fragments
 * are reached through nested fragment managers: the main tab container in the activity's manager,
 * the DiscoverFragment in its child manager, then the per-tab fragments in the DiscoverFragment's
 * own child manager. Assertions pair an entry in the server's call log with what the list
 * adapters, visible texts or latest dialog show. Helpers find a view, flatten nested fragments and
 * collect visible texts.
 */
package com.dorritor.circle.architecture.ui.discover

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagsFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import android.view.ViewGroup
import android.widget.TextView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashTagFragment
import com.dorritor.circle.architecture.ui.discover.item.DiscoverItemFragment
import com.dorritor.circle.architecture.ui.discover.outfit.DiscoverOutfitFragment
import com.dorritor.circle.architecture.ui.search.result.PopularHashtagResultFragment
import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Discover tab shows the outfit and user rankings from the backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobTest {

    @Test
    fun discoverTabShowsOutfitAndUserRankings() {
        val run = AppRun()
        // the app's region (US) ranks Ana's and, moved to the US, Mika's outfits; two stars put Mika's first
        run.store.users[1]!!.addProperty("region", "US")
        val linen = run.store.outfits.values.first { it.get("caption").asString.startsWith("Linen day") }
        // Stars are kept per outfit id as a set of user ids; users 2 and 3 give this outfit two
        // stars.
        run.store.outfitStars[linen.get("id_outfit").asInt] = mutableSetOf(2, 3)
        val main = run.firstStart() as MainActivity
        // the device's own guest, though followed, ranks among no people
        val guest = run.store.users.entries.single { it.value.get("user_type").asString == "anonymous" }.key
        // A follow is stored as a string joining two user ids with '>', here user 2 and the guest.
        run.store.follows.add("2>$guest")
        // Index 1 of the main tab bar opens Discover; clicking the tab's view selects it the way a
        // user's tap does.
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        // The DiscoverFragment sits one level down, inside a main tab fragment's child manager;
        // single also checks that exactly one exists.
        val discover = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscoverFragment>().single()

        // the outfit ranking, the first tab, shows on opening
        assertNotNull(run.server.lastCall("rankings/outfits"))
        val outfits = discover.childFragmentManager.fragments.filterIsInstance<DiscoverOutfitFragment>().single()
        // Two outfits rank; the first row's text containing "#" is the starred Linen day caption,
        // so it leads.
        assertEquals(2, outfits.binding.recyclerView.adapter!!.itemCount)
        assertEquals("Linen day #linen #spring", texts(outfits.binding.recyclerView).first { it.contains("#") })

        discover.binding.tabLayout.getTabAt(1)!!.view.performClick()
        run.idle()
        // lastCall returns null when that path was never requested, so this checks that the second
        // tab made its own request.
        assertNotNull(run.server.lastCall("rankings/users"))
        val users = discover.childFragmentManager.fragments.filterIsInstance<DiscoverUserFragment>().single()
        // Mika and Ana, not the guest
        assertEquals(2, users.binding.recyclerView.adapter!!.itemCount)
        assertTrue(texts(users.requireView()).contains("Ana"))
    }

    /** A signed-in start reads the remote config: a region it names for discover items gets the Items tab, which lists the pick-up items. */
    @Test
    fun itemsTabListsThePickUpItemsInTheRegionsTheConfigNames() {
        val run = AppRun()
        // The config value is a JSON string escaped inside the JSON entry, so the app gets a
        // string that it must parse again. It is added to the seed before the start and sign-in,
        // which read it.
        run.store.seed.getAsJsonArray("config").add(JsonParser.parseString("""{"key": "discover_show_item_regions", "value": "{\"regions\": [\"US\"]}"}"""))
        val sneakers = run.store.items.values.first { it.get("product_name").asString == "Canvas sneakers" }
        // Two stars on the sneakers, stored per item id as a set of user ids.
        run.store.itemStars[sneakers.get("id_pf_item").asInt] = mutableSetOf(2, 3)
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val discover = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscoverFragment>().single()

        // With the config naming US, tab index 1 of the Discover tabs is Items; in the first test
        // the same index opened the user ranking.
        discover.binding.tabLayout.getTabAt(1)!!.view.performClick()
        run.idle()
        assertNotNull(run.server.lastCall("items/pick-up"))
        val items = discover.childFragmentManager.fragments.filterIsInstance<DiscoverItemFragment>().single()
        // Four pick-up items in all; the starred sneakers are in the first row, whose visible
        // texts are exactly these two.
        assertEquals(4, items.binding.recyclerView.adapter!!.itemCount)
        assertEquals(listOf("Harbor", "Canvas sneakers"), texts(items.binding.recyclerView.getChildAt(0)))
    }

    @Test
    fun hashtagTabListsRankedHashtagsAndATapOpensTheirOutfits() {
        val run = AppRun()
        run.store.users[1]!!.addProperty("region", "US")
        val main = run.firstStart() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        // The second fragment in the activity's manager is used as the Discover container; the
        // hashtag result later opens in this same container's child manager.
        val container = main.supportFragmentManager.fragments[1]
        val discover = container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()

        discover.binding.tabLayout.getTabAt(2)!!.view.performClick()
        run.idle()
        assertNotNull(run.server.lastCall("rankings/hashtags"))
        val hashtags = discover.childFragmentManager.fragments.filterIsInstance<DiscoverHashTagFragment>().single()
        val list = hashtags.binding.recyclerView
        // the US outfits: Mika's (moved to the US) "#linen #spring" and Ana's "#spring"; spring ranks first
        assertEquals(listOf("#spring", "#linen"), texts(list).filter { it.startsWith("#") })

        list.getChildAt(0).performClick()
        run.idle()
        // The result screen is added to the container, next to the DiscoverFragment and not inside
        // it, so it is looked up there.
        val result = container.childFragmentManager.fragments.filterIsInstance<PopularHashtagResultFragment>().single()
        assertNotNull(run.server.lastCall("search/hashtags/outfits"))
        assertTrue(texts(result.requireView()).contains("City walk #spring"))
    }

    /** A second tap on the selected Discover tab takes it from an opened hashtag back to the rankings. */
    @Test
    fun doubleTapOnTheDiscoverTabReturnsToTheRankings() {
        val run = AppRun()
        run.store.users[1]!!.addProperty("region", "US")
        val main = run.firstStart() as MainActivity
        val tab = main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view
        tab.performClick()
        run.idle()
        val container = main.supportFragmentManager.fragments[1]
        val discover = container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        discover.binding.tabLayout.getTabAt(2)!!.view.performClick()
        run.idle()
        discover.childFragmentManager.fragments.filterIsInstance<DiscoverHashTagFragment>().single().binding.recyclerView.getChildAt(0).performClick()
        run.idle()
        assertEquals(1, container.childFragmentManager.fragments.filterIsInstance<PopularHashtagResultFragment>().size)

        // Two clicks on the already selected tab; afterwards the container must have an empty back
        // stack and only the DiscoverFragment added.
        tab.performClick()
        tab.performClick()
        run.idle()
        assertEquals(0, container.childFragmentManager.backStackEntryCount)
        assertEquals(listOf(discover), container.childFragmentManager.fragments.filter { it.isAdded })
    }

    /** The trendy hashtags link lists the hashtags; a tap opens the hashtag's outfits under the hashtag as title. */
    @Test
    fun hashtagLinkListsTrendyHashtagsAndATapOpensTheirOutfits() {
        val run = AppRun()
        run.firstStart()
        // The link is sent to SplashActivity by explicit class name, so the splash does the
        // routing; launch returns the activity the app ends on.
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fashion.example/us/en/hashtag")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val trendy = fragments(main.supportFragmentManager.fragments).filterIsInstance<TrendyHashTagsFragment>().single()
        // the app's region (US) has Ana's "#spring" outfit
        val list = trendy.requireView().findViewById<RecyclerView>(R.id.trendy_hash_tags)
        assertEquals(listOf("#spring"), texts(list))
        list.getChildAt(0).performClick()
        run.idle()
        val result = fragments(main.supportFragmentManager.fragments).filterIsInstance<PopularHashtagResultFragment>().single()
        val shown = texts(result.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("#spring", "City walk #spring", "Post now")))
        // "Post now" sits above the main tab bar, not over its tabs
        val post = find(result.requireView()) { it is TextView && it.text.toString() == "Post now" }!!
        val bar = (main as MainActivity).mainLayout()!!.tabContent!!
        // Both positions are in window coordinates, so the bottom of the Post now view (its top
        // plus its height) can be compared directly with the bar's top.
        val postAt = IntArray(2).also { post.getLocationInWindow(it) }
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        assertTrue(bar.isShown)
        assertTrue("${postAt[1] + post.height} > ${barAt[1]}", postAt[1] + post.height <= barAt[1])
        // a guest's tap opens the log-in page, as the Post tab does
        post.performClick()
        run.idle()
        // The started activity is read from Robolectric's queue; only its class name is checked.
        assertEquals(UserActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component!!.className)
    }

    /**
     * Pre-order and depth-first: a view is tested before its children, the first match wins, and
     * it returns null when nothing matches.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null

    /**
     * Each fragment comes before its own nested children, through every level of child manager, so
     * a fragment can be found however deep it sits.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** A failed ranking call shows the server's message in the error dialog; the tab stays empty. */
    @Test
    fun aFailedHashtagRankingShowsTheErrorAndNoRows() {
        val run = AppRun()
        val main = run.firstStart() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val discover = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscoverFragment>().single()
        // Set after Discover has opened but before the hashtag tab is selected, so only the
        // hashtag ranking request gets this failure message.
        run.store.down["rankings/hashtags"] = "Rankings are being updated"
        discover.binding.tabLayout.getTabAt(2)!!.view.performClick()
        run.idle()
        assertNotNull(run.server.lastCall("rankings/hashtags"))
        val hashtags = discover.childFragmentManager.fragments.filterIsInstance<DiscoverHashTagFragment>().single()
        assertEquals(0, hashtags.binding.recyclerView.adapter!!.itemCount)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Rankings are being updated"))
    }

    /**
     * Also used on lists: a RecyclerView is a ViewGroup, so only rows currently laid out as
     * children add texts, and rows off screen are missing from the result.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
