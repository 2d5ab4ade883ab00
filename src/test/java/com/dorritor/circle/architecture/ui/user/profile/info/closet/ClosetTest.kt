package com.dorritor.circle.architecture.ui.user.profile.info.closet

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.match.ColorPickerBottomDialogFragment
import com.dorritor.circle.architecture.ui.match.MatchItFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchBrandDialogFragment
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.google.android.material.tabs.TabLayout
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile's closet tab lists her closet from the backend; an item's match-it asks the backend for outfits that match it; removing items reaches the backend; an item added through the add-item screen shows in the closet. */
@RunWith(RobolectricTestRunner::class)
class ClosetTest {

    @Test
    fun closetTabListsHerItemsAndMatchItAsksForMatchingOutfits() {
        val run = AppRun()
        val (main, closet) = openCloset(run)
        assertEquals("GET", run.server.lastCall("closet")!!.method)
        val list = closet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("Northline", "Linen shirt", "Harbor", "Canvas sneakers")))
        // A tap on the first card (the linen shirt, seeded first) opens match-it from the closet.
        tap(run, list.getChildAt(0))
        val matchIt = fragments(main.supportFragmentManager).first { it is MatchItFragment && it.isResumed }
        // its header shows the item's brand and name
        assertTrue(texts(matchIt.requireView()).toString(), texts(matchIt.requireView()).containsAll(listOf("Northline", "Linen shirt")))
        val shirt = run.store.closet.values.first { it.get("item_name").asString == "Linen shirt" }.get("id_my_closet").asInt
        assertEquals("GET", run.server.lastCall("closet/items/$shirt/match-it")!!.method)
        // The colour chip opens the colour picker; picking black and applying asks for black outfits.
        matchIt.requireView().findViewById<View>(R.id.color_picker).performClick()
        run.idle()
        val picker = fragments(matchIt.childFragmentManager).first { it is ColorPickerBottomDialogFragment }.requireView()
        val colors = picker.findViewById<RecyclerView>(R.id.color_recycler)
        (0 until colors.childCount).map { colors.getChildAt(it) }.first { texts(it).contains("Black") }.performClick()
        run.idle()
        val apply = picker.findViewById<View>(R.id.result_button)
        assertTrue(apply.isEnabled)
        apply.performClick()
        run.idle()
        assertEquals(listOf("09"), run.server.lastCall("closet/items/$shirt/match-it")!!.query["color_code"])
        // The colour button shows the applied colour (its ring) instead of the palette mark.
        assertEquals(View.VISIBLE, matchIt.requireView().findViewById<View>(R.id.color_inner_ring_view).visibility)
        assertEquals(View.GONE, matchIt.requireView().findViewById<View>(R.id.default_color_palette_view).visibility)
    }

    @Test
    fun aRefusedMatchItListShowsItsError() {
        val run = AppRun()
        val (_, closet) = openCloset(run)
        val shirt = run.store.closet.values.first { it.get("item_name").asString == "Linen shirt" }.get("id_my_closet").asInt
        run.store.down["closet/items/$shirt/match-it"] = "Match-it is resting"
        tap(run, closet.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertTrue(shown.toString(), shown.contains("Match-it is resting"))
    }

    @Test
    fun removingASelectedItemReachesTheBackend() {
        val run = AppRun()
        val (_, closet) = openCloset(run)
        val list = closet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        closet.requireView().findViewById<View>(R.id.deleteButton).performClick()
        run.idle()
        tap(run, list.getChildAt(0))
        closet.requireView().findViewById<View>(R.id.removeButton).performClick()
        run.idle()
        val shirt = run.store.closet.values.count { it.get("item_name").asString == "Linen shirt" }
        // one DELETE, then the list is reloaded
        assertEquals(1, run.server.calls.count { it.method == "DELETE" && it.path == "closet" })
        assertEquals("GET", run.server.lastCall("closet")!!.method)
        assertEquals(0, shirt)
        assertEquals(1, run.store.closet.size)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun addingAnItemFromTheClosetTabListsItInTheCloset() {
        val run = AppRun()
        val (main, closet) = openCloset(run)
        // The add-item screen's search tab lists pick-up items; a tap on a row opens its "Add item" button.
        val search = openAddItemSearch(run, main, closet)
        // The first visit's tip over the search has its word (it was an empty black bar).
        val tip = search.requireParentFragment().requireView().findViewById<View>(R.id.tutorial_layout)
        assertTrue(tip.isShown && texts(tip).contains(main.getString(R.string.selectItem_tutorial_manual)))
        val results = find(search.requireView()) { it is RecyclerView && it.isShown } as RecyclerView
        // the list shows a few rows at a time: scrolled down to "Wide pants", as a user would
        while (!texts(results).contains("Wide pants") && results.canScrollVertically(1)) { results.scrollBy(0, results.height / 2); run.idle() }
        val row = (0 until results.childCount).map { results.getChildAt(it) }.first { texts(it).contains("Wide pants") }
        row.findViewById<View>(R.id.rootView).performClick()
        run.idle()
        find(results) { it is TextView && it.text == main.getString(R.string.selectItem_button_addItem) }!!.performClick()
        run.idle()
        assertTrue(run.server.calls.any { it.method == "POST" && it.path == "closet" })
        assertTrue(run.store.closet.values.any { it.get("item_name").asString == "Wide pants" })
        // Back on the closet tab, which reloaded on the added-item event.
        assertEquals("GET", run.server.lastCall("closet")!!.method)
        val list = closet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Wide pants"))
    }

    @Test
    fun pickingABrandOnTheAddItemFilterListsThatBrandsItems() {
        val run = AppRun()
        val (main, closet) = openCloset(run)
        val search = openAddItemSearch(run, main, closet)
        val filter = search.requireView().findViewById<View>(R.id.genderContainer).parent as View
        // the filter shows the gender picked (all, at first)
        assertTrue(texts(filter).toString(), texts(filter).contains(main.getString(R.string.shared_option_all_caps)))
        filter.findViewById<View>(R.id.brandContainer).performClick()
        run.idle()
        val sheet = fragments(search.childFragmentManager).first { it is ProfileSearchBrandDialogFragment }.requireView()
        val brands = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until brands.childCount).map { brands.getChildAt(it) }.first { texts(it).contains("Harbor") }.performClick()
        run.idle()
        sheet.findViewById<View>(R.id.apply).performClick()
        run.idle()
        assertEquals(listOf("Harbor"), run.server.lastCall("search/suggestions/items")!!.query["brand_name"])
        assertTrue(texts(filter).toString(), texts(filter).contains(" (1)"))
        val results = find(search.requireView()) { it is RecyclerView && it.isShown } as RecyclerView
        assertTrue(texts(results).toString(), texts(results).contains("Canvas sneakers") && !texts(results).contains("Linen shirt"))
        // its row gives the item's colour by code and name
        assertTrue(texts(results).toString(), texts(results).contains("01 White"))
    }

    @Test
    fun aLetterTypedInTheAddItemSearchIsSuggestedAndATapOnTheSuggestionSearches() {
        val run = AppRun()
        val (main, closet) = openCloset(run)
        val search = openAddItemSearch(run, main, closet)
        val box = find(search.requireView()) { it is EditText } as EditText
        box.requestFocus()
        box.setText("w")
        run.idle()
        // the suggestion row shows the word (its row crashed the app with a ClassCastException)
        val suggestions = find(search.requireView()) { it is RecyclerView && it.isShown && texts(it).contains("Wide pants") }!!
        find(suggestions) { it.hasOnClickListeners() && texts(it).contains("Wide pants") }!!.performClick()
        run.idle()
        assertEquals("Wide pants", box.text.toString())
        val results = find(search.requireView()) { it is RecyclerView && it.isShown } as RecyclerView
        assertTrue(texts(results).toString(), texts(results).contains("Wide pants") && !texts(results).contains("Canvas sneakers"))
    }

    /** Signed in as Mika: the user tab, then her profile's "My closet" tab. */
    private fun openCloset(run: AppRun): Pair<FragmentActivity, Fragment> {
        val main = run.startLoggedIn(1)
        run.openUserTab(main)
        val profile = fragments(main.supportFragmentManager).first { it.javaClass.simpleName == "UserProfileFragment" && it.isResumed }
        val tabs = find(profile.requireView()) { it is TabLayout } as TabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "My closet" }.view.performClick()
        // The pager pages to the tab; on a busy machine the backend's answers can take more than one idle.
        repeat(3) { if (fragments(profile.childFragmentManager).none { it is ClosetFragment && it.isResumed }) run.idle() else return@repeat }
        run.idle()
        return main to fragments(profile.childFragmentManager).first { it is ClosetFragment && it.isResumed }
    }

    private fun openAddItemSearch(run: AppRun, main: FragmentActivity, closet: Fragment): Fragment {
        closet.requireView().findViewById<View>(R.id.addNew).performClick()
        run.idle()
        return fragments(main.supportFragmentManager).first { it.javaClass.simpleName == "ItemDetailSearchFragment" && it.isResumed }
    }

    private fun tap(run: AppRun, v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        run.idle()
    }

    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null
}
