/*
 * Opens the tips list through the tips deep link on the splash activity and checks what the fake
 * backend's tips render as. The first test taps a card to open the detail. The second switches the
 * sort from popularity to recency through the bottom sheet. Both find screens by walking every
 * fragment manager recursively. Both read content as one flat list of TextView texts, so order
 * checks compare indices in that list.
 */
package com.dorritor.circle.architecture.ui.tips.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A `tips` link opens the tips list with the backend's tips of the user's regions; a card opens the tip's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TipsListTest {

    @Test
    fun tipsLinkShowsTheListAndACardOpensTheTip() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tips")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        // With isVisible, single fails unless exactly one visible list exists in the fragment
        // tree.
        val list = fragments(main.supportFragmentManager.fragments).single { it is TipsListFragment && it.isVisible }
        assertTrue(texts(list.requireView()).containsAll(listOf("Tuck the front", "Ana")))
        // The negative check: a tip present in the store that must stay out of this list.
        assertTrue(!texts(list.requireView()).contains("Roll the sleeves"))
        // the header: the title with its back arrow, the sort row's word
        assertTrue(texts(list.requireView()).containsAll(listOf(main.getString(R.string.explore_tipSection_title), main.getString(R.string.explore_title_sorting))))
        assertTrue(list.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar).navigationIcon != null)

        val cards = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The detail opened from this card must show both the title and the body text checked
        // below.
        cards.getChildAt(0).performClick()
        run.idle()
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment }
        assertTrue(detail.isVisible)
        assertTrue(texts(detail.requireView()).containsAll(listOf("Tuck the front", "Half tuck for longer legs")))
    }

    @Test
    fun pickingLatestInTheSortSheetListsTheNewestTipFirst() {
        val run = AppRun()
        // a newer tip in the user's region, and a star on the older one
        val older = run.store.tips.values.first { it.get("title").asString == "Tuck the front" }
        // deepCopy keeps the older tip's region and other fields, so only id and title differ.
        // run.store.id() supplies the fresh key the tips map is indexed by.
        val newer = older.deepCopy().apply { addProperty("id", run.store.id()); addProperty("title", "Cuff the hems") }
        run.store.tips[newer.get("id").asInt] = newer
        // The set holds user 1, giving the older tip one star, so under popularity it ranks above
        // the newer, starless copy.
        run.store.tipStars[older.get("id").asInt] = mutableSetOf(1)
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tips")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        val list = fragments(main.supportFragmentManager.fragments).single { it is TipsListFragment }
        run.idle()
        // Popular first: the most starred tip leads
        assertEquals(listOf("popularity"), run.server.lastCall("tips")!!.query["sort"])
        // indexOf gives -1 for a missing text, and the range starts at 0. The check fails if
        // either title is missing or they are reversed. For example, indices 3 and 7 pass; 7 and 3
        // fail.
        assertTrue(texts(list.requireView()).let { it.indexOf("Tuck the front") in 0 until it.indexOf("Cuff the hems") })
        // GET loads of tips before the sort change, to show that the pick triggers exactly one
        // reload.
        val loads = run.server.calls.count { it.method == "GET" && it.path == "tips" }
        list.requireView().findViewById<View>(R.id.sortViewGroup).performClick()
        run.idle()
        val sheet = fragments(main.supportFragmentManager.fragments).single { it is TipsListSortBottomSheetFragment } as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.sortLastestGroup).performClick()
        run.idle()
        // The sheet dismisses itself once a sort is picked.
        assertTrue(!sheet.isAdded)
        assertEquals(loads + 1, run.server.calls.count { it.method == "GET" && it.path == "tips" })
        // The new load asks for recency, and the newer tip now comes before the starred one.
        assertEquals(listOf("recency"), run.server.lastCall("tips")!!.query["sort"])
        assertTrue(texts(list.requireView()).let { it.indexOf("Cuff the hems") in 0 until it.indexOf("Tuck the front") })
    }

    /**
     * Flattens the fragment tree depth first, each fragment before its children, across every
     * child fragment manager.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Collects TextView texts depth first in child order, so indices follow the layout order.
     * Subclasses of TextView such as buttons count too; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
