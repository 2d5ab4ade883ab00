package com.dorritor.circle.architecture.ui.explore.foryou

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.databinding.ItemExploreBodyBinding
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen opens on For You, whose rows are the backend's outfits. */
@RunWith(RobolectricTestRunner::class)
class ForYouTest {

    @Test
    fun forYouShowsTheBackendsOutfits() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        val explore = run.server.lastCall("outfits/explore")!!
        assertEquals("GET", explore.method)
        // the grid opens where the recommended users' answer left it if that came first: a user scrolls up
        grid(forYou).scrollToPosition(0)
        run.idle()
        val shown = texts(forYou.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen day #linen #spring", "Wide pants weekend #street", "City walk #spring")))
    }

    /** Picking a gender in the header's gender option reloads the feed with that gender's outfits only. */
    @Test
    fun genderOptionReloadsTheFeed() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        val calls = run.server.calls.count { it.path == "outfits/explore" }
        forYou.requireView().findViewById<View>(R.id.gender_option_layout)!!.performClick()
        run.idle()
        pickMen(run, main)
        assertTrue(run.server.calls.count { it.path == "outfits/explore" } > calls)
        val shown = texts(forYou.requireView())
        assertTrue(shown.toString(), shown.contains("Wide pants weekend #street") && !shown.contains("Linen day #linen #spring"))
    }

    /** Scrolling the outfit grid to its end asks for page 2; another gender picked then starts the feed again from its first page. */
    @Test
    fun scrollingTheGridAsksForPage2AndAGenderPickedThenStartsFromPage1() {
        val run = AppRun()
        // more women's outfits than a page (100) holds
        repeat(110) { run.store.addOutfit(3, "Look $it", 2, 160, "Tokyo", null, false) }
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        val grid = grid(forYou)
        // the first page (100 outfits) is in the grid before it is scrolled
        repeat(10) { if (grid.adapter!!.itemCount < 100) run.idle() }
        // the grid opens where the recommended users' answer left it (its end) if that came first: a user scrolls up
        grid.scrollToPosition(0)
        run.idle()
        assertTrue(grid.canScrollVertically(1))
        grid.scrollBy(0, 100_000)
        run.idle()
        assertEquals(listOf("2"), run.server.lastCall("outfits/explore")!!.query["page"])
        forYou.requireView().findViewById<View>(R.id.gender_option_layout)!!.performClick()
        run.idle()
        pickMen(run, main)
        assertEquals(listOf("1"), run.server.lastCall("outfits/explore")!!.query["page"])
        val shown = texts(forYou.requireView())
        assertTrue(shown.toString(), shown.contains("Wide pants weekend #street") && shown.none { it.startsWith("Look ") })
    }

    /**
     * Taps "MEN" in the open gender option dialog. Its save runs on the IO dispatcher while the tap dismisses the dialog,
     * whose view model scope then ends; a phone's IO thread writes it before the next frame, but the test's looper runs
     * the dismissal at once, so the test lets the save land first.
     */
    private fun pickMen(run: AppRun, main: FragmentActivity) {
        val dialog = visible(main, OptionDialogFragment::class.java)
        rows(dialog.requireDialog().window!!.decorView).first { texts(it).any { t -> t.equals("men", true) } }.performClick()
        val prefs = SharedPreferenceStorage(run.app)
        val until = System.currentTimeMillis() + 10_000
        while (prefs.getStringSet("KEY_GUEST_OUTFIT_GENDERS") != setOf(OutfitGender.MEN.value.toString()) && System.currentTimeMillis() < until) Thread.sleep(20)
        run.idle()
    }

    /** The outfit grid of the feed's body row. */
    private fun grid(forYou: ForYouFragment) =
        all(forYou.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemExploreBodyBinding }.single().childRecyclerView

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The option rows of the dialog (ItemOptionCommentContentBinding roots). */
    private fun rows(v: View): List<View> =
        listOfNotNull((DataBindingUtil.getBinding<ViewDataBinding>(v) as? ItemOptionCommentContentBinding)?.contentOptionLayout) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList()

    companion object {
        /** The visible fragment of [type] anywhere under [activity]. */
        fun <T : Fragment> visible(activity: FragmentActivity, type: Class<T>): T =
            all(activity.supportFragmentManager.fragments).filterIsInstance(type).first { it.isVisible }

        private fun all(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
