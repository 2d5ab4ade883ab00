package com.dorritor.circle.architecture.ui.following

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.databinding.ItemFeedOutfitBinding
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in user's Following tab lists the outfits of the users they follow; a card's star reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class FollowingTest {

    @Test
    fun theFollowingTabListsOutfitsOfFollowedUsers() {
        val run = AppRun()
        run.firstStart()
        run.signIn(2)
        run.store.follows.add("2>1")
        val main = run.launch() as FragmentActivity
        run.idle()

        val following = openFollowing(main, run)
        assertEquals("GET", run.server.lastCall("feed")!!.method)
        // the list's rows, each scrolled to in turn (a card is taller than the screen)
        val list = all(following.requireView()).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        val shown = (0 until list.adapter!!.itemCount).flatMap { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }.distinct()
        // user 1's outfit (followed) is listed with its owner; user 3's (not followed) is not
        assertTrue(shown.toString(), shown.contains("Linen day #linen #spring") && shown.contains(run.store.users[1]!!.get("nickname").asString))
        assertTrue(shown.toString(), !shown.contains("City walk #spring"))

        // the star of user 1's card stars that outfit for the signed-in user
        val id = run.store.outfits.values.first { it.get("caption").asString == "Linen day #linen #spring" }.get("id_outfit").asInt
        // scrolled to that card
        (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            (list.findViewHolderForAdapterPosition(i)?.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? ItemFeedOutfitBinding)?.feedOutfit?.idOutFit == id
        }
        card(following, id).feedOutfitStar.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("outfits/$id/star")!!.method)
        assertTrue(run.store.outfitStars[id]!!.contains(2))
        assertTrue(card(following, id).feedOutfitStar.isSelected)
    }

    /** Scrolled to its last rows, the Following list asks for the next page of a feed longer than a page (50). */
    @Test
    fun scrollingToTheEndOfTheListAsksForTheNextPage() {
        val run = AppRun()
        repeat(55) { run.store.addOutfit(1, "Look $it", 2, 160, "Tokyo", null, false) }
        run.firstStart()
        run.signIn(2)
        run.store.follows.add("2>1")
        val main = run.launch() as FragmentActivity
        run.idle()
        val following = openFollowing(main, run)
        val list = all(following.requireView()).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        assertEquals(null, run.server.lastCall("feed")!!.query["max_feed_datetime"])
        list.scrollBy(0, 1_000_000)
        run.idle()
        // the second page starts after the first page's last outfit, and its outfits are listed too
        assertEquals(1, run.server.calls.count { it.path == "feed" && it.query["max_feed_datetime"] != null })
        assertTrue(list.adapter!!.itemCount > 55)
    }

    /** A refused feed shows the backend's error instead of leaving the tab blank. */
    @Test
    fun aRefusedFeedShowsItsError() {
        val run = AppRun()
        run.firstStart()
        run.signIn(2)
        run.store.down["feed"] = "The feed is resting"
        val main = run.launch() as FragmentActivity
        run.idle()
        openFollowing(main, run)
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertTrue(shown.toString(), shown.contains("The feed is resting"))
    }

    /** The main screen's Following tab tapped: its fragment. */
    private fun openFollowing(main: FragmentActivity, run: AppRun): HomeFollowingFragment {
        val tab = all(main.window.decorView).first { it is TextView && it.text.toString() == main.getString(R.string.explore_title_following) }
        generateSequence(tab) { it.parent as? View }.first { it.isClickable }.performClick()
        run.idle()
        return visible(main, HomeFollowingFragment::class.java)
    }

    /** The card of outfit [id] in the list. */
    private fun card(following: HomeFollowingFragment, id: Int) =
        all(following.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemFeedOutfitBinding }
            .first { it.root.isShown && it.feedOutfit!!.idOutFit == id }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
