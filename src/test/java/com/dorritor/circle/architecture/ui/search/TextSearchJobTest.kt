/*
 * Drives the app under Robolectric from its first start to the Discover tab's search box, then
 * checks suggestions, searches, filters, sorting, stars and history against AppRun's server and
 * seeded store. Each test builds a fresh AppRun and calls openSearchBox. It then works on the
 * SearchSuggestionFragment found among the tab container's child fragments; a search puts a
 * SearchResultFragment in that same container. The tests read the screen through texts and
 * textView, which walk the view tree, and read requests through run.server.lastCall. run.idle()
 * follows every action so that queued work and server answers are handled before the next read.
 */
package com.dorritor.circle.architecture.ui.search

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractItemCardBinding
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingDiaLogFragment
import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From Discover's search box, typing a word shows suggestions; searching shows the matching outfits, items or users and keeps the word in the history. */
@RunWith(RobolectricTestRunner::class)
class TextSearchJobTest {

    /**
     * Suggestions, the outfits search and the history check share one run, because the history
     * entry only exists after a search has been made.
     */
    @Test
    fun typeAWordSeeSuggestionsThenSearchShowsMatchingOutfits() {
        val run = AppRun()
        val container = openSearchBox(run)
        // single() fails on zero or several matches, so exactly one suggestion screen must sit in
        // the container.
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        // the first page shows the popular keywords (the seed's hashtags)
        assertTrue(texts(suggestion.requireView()).containsAll(listOf("spring", "linen", "street")))

        suggestion.binding.searchInput.setText("spr")
        run.idle()
        // Idling a second time lets work posted during the first pass also finish before the list
        // is read.
        run.idle()
        // lastCall returns null for a path never called, so this proves the typed prefix reached
        // the suggestions endpoint.
        assertNotNull(run.server.lastCall("search/suggestions"))
        assertTrue(texts(suggestion.requireView()).contains("spring"))
        // The popular keyword disappearing shows that the list was replaced by the prefix matches,
        // not extended with them.
        assertFalse(texts(suggestion.requireView()).contains("linen"))

        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key,
        // which needs no soft keyboard.
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        assertNotNull(run.server.lastCall("search/outfits"))
        // the app's region is the US: Ana's outfit matches, Mika's "#spring" outfit (JP) does not
        val shown = texts(result.requireView())
        assertTrue(shown.contains("City walk #spring"))
        // This caption contains the word but is left out for its region, so the search is filtered
        // by region as well as by keyword.
        assertFalse(shown.contains("Linen day #linen #spring"))

        // the search box, opened again, shows the word in the search history, which can be cleared
        (container.requireActivity() as MainActivity).onBackPressed()
        run.idle()
        (container.requireActivity() as MainActivity).onBackPressed()
        run.idle()
        // After two back presses (the result, then the suggestion box), Discover is on top again,
        // and its subtitle reopens the search box.
        container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().binding.subtitleText.performClick()
        run.idle()
        val again = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        // The message argument prints every shown text if the history heading or the entry is
        // missing.
        assertTrue(texts(again.requireView()).toString(), texts(again.requireView()).containsAll(listOf("Search history", "spr")))
        // textView matches only exact, VISIBLE text, and the !! fails the test if no Clear label
        // is shown.
        textView(again.requireView(), "Clear")!!.performClick()
        run.idle()
        // The confirmation is a dialog outside the fragment's view, so the search starts from the
        // latest dialog's decor view.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")!!.performClick()
        run.idle()
        assertEquals("DELETE", run.server.lastCall("search/history")!!.method)
        // The same fragment is read again without reopening it, so the entry must disappear from
        // the live list.
        assertFalse(texts(again.requireView()).contains("spr"))
    }

    /** The items tab finds items by name; the people tab suggests users by name. */
    @Test
    fun theItemsTabFindsItemsAndThePeopleTabFindsUsers() {
        val run = AppRun()
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        // Tab index 1 is the items tab; the tab's own view is clicked because that is what a
        // finger would touch.
        suggestion.binding.tabLayout.getTabAt(1)!!.view.performClick()
        run.idle()
        suggestion.binding.searchInput.setText("shirt")
        run.idle()
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        // Query values are lists because a parameter can repeat, so the keyword is compared as a
        // one-element list.
        assertEquals(listOf("shirt"), run.server.lastCall("items/search")!!.query["keyword"])
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        // both colours of the linen shirt, no other item
        val items = texts(result.requireView())
        // Exactly two cards are expected, one per colour of the same item. A third match or a
        // missing one both fail, with the full text list as the message.
        assertEquals(items.toString(), 2, items.count { it == "Linen shirt" })
        assertFalse(items.contains("Wide pants"))

        (container.requireActivity() as MainActivity).onBackPressed()
        run.idle()
        // One back press leaves the result screen, so the earlier suggestion fragment is live
        // again and its tabs can be used.
        suggestion.binding.tabLayout.getTabAt(2)!!.view.performClick()
        run.idle()
        suggestion.binding.searchInput.setText("an")
        run.idle()
        assertNotNull(run.server.lastCall("search/suggestions/users"))
        // A user suggestion row shows both the handle and the display name.
        assertTrue(texts(suggestion.requireView()).containsAll(listOf("@ana", "Ana")))
    }

    /** A star on an item card that the server refuses is taken back: the card shows its count as before. */
    @Test
    fun aRefusedItemStarIsTakenBack() {
        val run = AppRun()
        val container = openSearchBox(run)
        // The user signs in only after the box is open, so the star below is sent as user 1.
        run.signIn(1)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.tabLayout.getTabAt(1)!!.view.performClick()
        // No idle is needed between these steps; the single idle afterwards runs all the queued
        // work in order.
        suggestion.binding.searchInput.setText("shirt")
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        // A lambda, so that each use finds the card's binding again. After the refusal the list
        // may rebind or replace the card, and a binding held from before could then be stale.
        val card = { DataBindingUtil.findBinding<AbstractItemCardBinding>(textView(result.requireView(), "Linen shirt")!!)!! }
        // The count shown before the star, for comparing after the refusal.
        val count = card().titleText.text.toString()
        // An entry in store.down makes the server refuse that path with the given message. The key
        // is built from the gesture layout's tag, which is the same id the star request path uses.
        run.store.down["items/${card().gestureLayout.tag}/star"] = "Stars are resting"
        val t = SystemClock.uptimeMillis()
        // A double tap: down and up twice, 50 ms apart, all at (5, 5) and all sharing the same
        // down time t.
        listOf(0 to MotionEvent.ACTION_DOWN, 50 to MotionEvent.ACTION_UP, 100 to MotionEvent.ACTION_DOWN, 150 to MotionEvent.ACTION_UP)
            .forEach { (dt, action) -> card().gestureLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 5f, 5f, 0)) }
        run.idle()
        // A POST proves the star was really sent, so the unchanged count below is a rollback and
        // not a star that was never sent.
        assertEquals("POST", run.server.lastCall("items/${card().gestureLayout.tag}/star")!!.method)
        assertEquals(count, card().titleText.text.toString())
    }

    /** The people tab lists the most followed users first (its rows crashed with a ClassCastException); a tap opens the user's profile. */
    @Test
    fun thePeopleTabListsTheMostFollowedUsersAndATapOpensOne() {
        val run = AppRun()
        // Each entry reads "follower>followed": user 3 gains two followers and user 2 gains one,
        // so the user with two followers should lead the list and user 2 should come second.
        run.store.follows.addAll(listOf("1>3", "2>3", "3>2"))
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.tabLayout.getTabAt(2)!!.view.performClick()
        run.idle()
        // The people tab's trending request carries this category value; like all query values, it
        // is compared as a list.
        assertEquals(listOf("3"), run.server.lastCall("search/trending")!!.query["tab_category"])
        // Handles are picked out by their leading @ and keep screen order, so take(2) gives the
        // top two rows.
        assertEquals(listOf("@ana", "@ken"), texts(suggestion.requireView()).filter { it.startsWith("@") }.take(2))

        var ken = textView(suggestion.requireView(), "@ken")!!
        // The handle label itself has no listener, so the walk climbs to the nearest ancestor that
        // is clickable: the row.
        while (!ken.hasOnClickListeners()) ken = ken.parent as View
        ken.performClick()
        run.idle()
        val profile = container.childFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single()
        // The profile receives the tapped user's id as its argument, "2" for the second row's
        // user.
        assertEquals("2", profile.requireArguments().getString("key_user_profile_params"))
        assertNotNull(run.server.lastCall("users/2"))
    }

    /**
     * Whitespace-only input counts as blank: after the search key, neither a result screen nor any
     * outfits request may appear.
     */
    @Test
    fun aBlankSearchIsRefused() {
        val run = AppRun()
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.searchInput.setText("   ")
        run.idle()
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        assertTrue(container.childFragmentManager.fragments.none { it is SearchResultFragment })
        // Any outfits call is checked, not only the last, so even a request with extra query parts
        // would fail the test.
        assertTrue(run.server.calls.none { it.path.startsWith("search/outfits") })
    }

    @Test
    fun aRegionPickedInTheResultFilterJoinsTheSearch() {
        val run = AppRun()
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.searchInput.setText("spring")
        run.idle()
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        // This is the baseline: before the filter, the out-of-region outfit is absent.
        assertFalse(texts(result.requireView()).contains("Linen day #linen #spring"))

        // The filter control opens a sheet that is added as a child fragment of the result screen.
        result.requireView().findViewById<android.view.View>(com.fastretailing.renleria.R.id.filter_container)!!.performClick()
        run.idle()
        val sheet = result.childFragmentManager.fragments.filterIsInstance<OutfitResultFilterDialogFragment>().single()
        val list = sheet.binding.mFilterRecycler
        // Each position is scrolled to and idled first, because findViewHolderForAdapterPosition
        // gives null for rows not laid out. first() fails the test if no row reads exactly Japan.
        val japan = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); run.idle()
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView) == listOf("Japan")
        }
        list.findViewHolderForAdapterPosition(japan)!!.itemView.performClick()
        run.idle()
        // Applying the sheet reruns the search with the picked regions added.
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        // the search asks again with Japan among its regions: Mika's outfit (JP) now shows
        assertTrue(run.server.lastCall("search/outfits")!!.query["region"]!!.contains("JP"))
        assertTrue(texts(result.requireView()).contains("Linen day #linen #spring"))
    }

    /** Popular lists the most starred outfit first, Newest (from the sort sheet) the latest first. */
    @Test
    fun popularListsTheMostStarredFirstAndNewestTheLatest() {
        val run = AppRun()
        // Store outfits are JSON objects; the seeded outfit with this caption is found by its
        // text.
        val old = run.store.outfits.values.first { it.get("caption").asString == "City walk #spring" }
        // outfitStars maps an outfit id to the ids of the users who starred it: two stars here.
        run.store.outfitStars[old.get("id_outfit").asInt] = mutableSetOf(1, 2)
        // Adds a second #spring outfit after the seeded one, with no stars, so popularity and
        // recency give opposite orders.
        run.store.addOutfit(3, "Spring picnic #spring", 2, 165, "New York", null, false)
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.searchInput.setText("spring")
        run.idle()
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        val captions = listOf("City walk #spring", "Spring picnic #spring")
        // The default sort sends -star_count; the expected order below puts the starred outfit
        // first.
        assertEquals(listOf("-star_count"), run.server.lastCall("search/outfits")!!.query["sort"])
        // Filtering keeps screen order, so the list compares the order of the two cards, ignoring
        // any other text.
        assertEquals(captions, texts(result.requireView()).filter { it in captions })

        // The recency control opens a SortingDiaLogFragment as a child of the result screen.
        result.requireView().findViewById<View>(com.fastretailing.renleria.R.id.recency_container)!!.performClick()
        run.idle()
        val sheet = result.childFragmentManager.fragments.filterIsInstance<SortingDiaLogFragment>().single()
        // The sort sheet is a dialog, so its options are looked for in its own window and not in
        // the result view.
        var newest = textView(sheet.requireDialog().window!!.decorView, "Newest")!!
        while (!newest.hasOnClickListeners()) newest = newest.parent as View
        newest.performClick()
        run.idle()
        assertEquals(listOf("-created_at"), run.server.lastCall("search/outfits")!!.query["sort"])
        // With -created_at, the newer outfit added above comes first, which is the popular order
        // reversed.
        assertEquals(captions.reversed(), texts(result.requireView()).filter { it in captions })
    }

    /** A word nothing matches: the result says so, its title above its message. */
    @Test
    fun aWordNothingMatchesSaysNothingWasFound() {
        val run = AppRun()
        val container = openSearchBox(run)
        val suggestion = container.childFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().single()
        suggestion.binding.searchInput.setText("zzz")
        run.idle()
        suggestion.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        val result = container.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        val title = textView(result.requireView(), "No results found")!!
        val message = textView(result.requireView(), "There is nothing to show here.")!!
        val titleAt = IntArray(2).also { title.getLocationInWindow(it) }
        val messageAt = IntArray(2).also { message.getLocationInWindow(it) }
        // getLocationInWindow fills [x, y]. The message's top must not be above the title's
        // bottom: for a title at y 100 and 40 px tall, the message must start at y 140 or lower.
        assertTrue("${messageAt[1]} < ${titleAt[1] + title.height}", messageAt[1] >= titleAt[1] + title.height)
    }

    /** The Discover tab's search box, opened from the app's start; returns the tab's container. */
    private fun openSearchBox(run: AppRun): androidx.fragment.app.Fragment {
        // firstStart launches the app as on a first start; tab index 1 is Discover.
        val main = run.firstStart() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        // The Discover tab's container is taken as the second fragment of the activity's manager,
        // so this depends on the order the tab containers are added in.
        val container = main.supportFragmentManager.fragments[1]
        container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().binding.subtitleText.performClick()
        run.idle()
        return container
    }

    /**
     * A depth-first search that returns the first visible TextView with exactly this text, in
     * child order. Only the view's own visibility is checked, so a visible label under a hidden
     * parent can still match.
     */
    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Unlike textView, this stops at any view that is not VISIBLE, so hidden subtrees give
     * nothing. Blank texts are dropped, and the depth-first order is what the order checks in the
     * tests rely on.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
