/*
 * Checks the visual search reached from Discover's camera button. openVisualSearch opens the
 * Discover tab and the search's home. searchAPhoto also grants the camera permission, takes a
 * photo and confirms it. The results appear in Discover's tab container, and the tests read the
 * two search requests, the result tabs, a retry shown after a failed upload and the gallery's
 * permission notice. All lookups use single(), so each expects exactly one such fragment. The
 * file's own texts and lists helpers collect visible strings and every nested RecyclerView.
 */
package com.dorritor.circle.architecture.ui.veldenix

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment
import com.dorritor.circle.architecture.ui.media.VeldeNixGalleryFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraConfirmFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraFragment
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultFragment
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Discover's camera button opens the visual search; a photo taken and confirmed shows the items and outfits found. */
@RunWith(RobolectricTestRunner::class)
class VisualSearchJobTest {

    /** Discover's camera button: returns the main screen, Discover's tab container and the visual search. */
    private fun openVisualSearch(run: AppRun): Triple<MainActivity, androidx.fragment.app.Fragment, VeldeNixHomeFragment> {
        // Tab 1 of the main layout is the one that holds Discover.
        val main = run.firstStart() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        // The container is taken by its position in the activity's manager, so the test depends on
        // that fragment order.
        val container = main.supportFragmentManager.fragments[1]
        // Clicking this binding's closeButton is what opens the visual search here. single()
        // throws unless exactly one DiscoverFragment exists.
        container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().binding.closeButton.performClick()
        run.idle()
        return Triple(main, container, container.childFragmentManager.fragments.filterIsInstance<VeldeNixHomeFragment>().single())
    }

    /** Discover's camera button, a photo taken and confirmed: returns the main screen and Discover's tab container. */
    private fun searchAPhoto(run: AppRun): Pair<MainActivity, androidx.fragment.app.Fragment> {
        // The camera permission is granted before the search opens, so the camera page can be used
        // straight away.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        val (main, container, home) = openVisualSearch(run)
        // Tab 1 of the search's home is the camera page.
        home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val camera = home.childFragmentManager.fragments.filterIsInstance<VeldeNixCameraFragment>().single()
        // the first visit shows the how-to first
        camera.requireView().findViewById<View>(R.id.firstOpenVeldeNixButton)!!.performClick()
        run.idle()
        camera.requireView().findViewById<View>(R.id.cameraShutterButton)!!.performClick()
        run.idle()

        // The confirm page is added to Discover's container, not to the search's home.
        val confirm = container.childFragmentManager.fragments.filterIsInstance<VeldeNixCameraConfirmFragment>().single()
        // performIdentifierAction runs the menu's next item directly, without opening the menu.
        confirm.requireView().findViewById<Toolbar>(R.id.tool_bar)!!.menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        // Two idle passes run before returning, and the tests' checks rely on both.
        run.idle()
        return main to container
    }

    @Test
    fun photoFromTheCameraFindsItemsAndOutfits() {
        val run = AppRun()
        val (_, container) = searchAPhoto(run)
        assertNotNull(run.server.lastCall("items/search/image"))
        assertNotNull(run.server.lastCall("outfits/visual-search"))
        val result = container.childFragmentManager.fragments.filterIsInstance<VeldeNixResultFragment>().single()
        val shown = texts(result.requireView())
        // "N results" uses the store's item count, so every seeded item is expected to match the
        // photo.
        assertTrue(shown.toString(), shown.containsAll(listOf("Items", "Outfits", "${run.store.items.size} results", "Northline")))
        // the outfits tab: the outfits tagging an item found in the photo's area
        result.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle()
        // Texts are trimmed before matching, and the list is mutable so that rows seen after
        // scrolling can be added.
        val outfits = texts(result.requireView()).map { it.trim() }.toMutableList()
        // the last outfit lies below the first row: the list scrolled to it, as a user would
        val list = lists(result.requireView()).first { it.adapter is app.outfit2.OutfitsSearchResultAdapter }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        run.idle()
        // Appending after the scroll lets the check see rows from both positions. Duplicates don't
        // matter to containsAll.
        outfits += texts(result.requireView()).map { it.trim() }
        assertTrue(outfits.toString(), outfits.containsAll(listOf("3 results", "City walk #spring", "Wide pants weekend #street", "Linen day #linen #spring")))
    }

    @Test
    fun aRefusedUploadOffersRetryAboveTheTabBarAndATapSearchesAgain() {
        val run = AppRun()
        run.store.down["items/search/image"] = "Visual search is resting"
        val (main, container) = searchAPhoto(run)
        val retry = container.childFragmentManager.fragments.filterIsInstance<VeldeNixProcessImageFragment>().single().requireView().findViewById<TextView>(R.id.actionButton)
        assertEquals("Retry", retry.text.toString())
        // the tab bar is drawn over the pages: the button ends above it
        val (button, bar) = listOf(retry, main.mainLayout()!!.tabLayout!!).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        // The button's bottom edge must not pass the bar's top edge. The message shows both values
        // on failure.
        assertTrue("$button + ${retry.height} > $bar", button + retry.height <= bar)
        // Clearing the failures before the tap lets the second upload succeed.
        run.store.down.clear()
        retry.performClick()
        run.idle()
        // Exactly one result page after the retry.
        assertEquals(1, container.childFragmentManager.fragments.filterIsInstance<VeldeNixResultFragment>().size)
    }

    @Test
    fun photosAllowedInTheSystemSettingsShowOnReturn() {
        val run = AppRun()
        val (main, _, home) = openVisualSearch(run)
        val gallery = home.childFragmentManager.fragments.filterIsInstance<VeldeNixGalleryFragment>().single()
        gallery.requireView().findViewById<View>(R.id.firstOpenVeldeNixButton)!!.performClick()
        run.idle()
        // The permission notice shows while photo access is not granted.
        assertEquals(View.VISIBLE, gallery.binding.permission.root.visibility)
        // the notice's button leads to the system settings, where the photos are allowed; then back
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The activity's performPause and performResume are called through reflection, with a
        // boolean and a String, to act out leaving for the settings and coming back.
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        run.idle()
        assertEquals(View.GONE, gallery.binding.permission.root.visibility)
    }

    /**
     * Collects every RecyclerView in the tree depth-first, including views nested inside another
     * list's rows.
     */
    private fun lists(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        // A subtree that is not VISIBLE, whether INVISIBLE or GONE, adds no text.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank strings are dropped, so empty labels never appear in the lists the tests compare.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
