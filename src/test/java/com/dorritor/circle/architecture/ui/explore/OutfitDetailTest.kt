package com.dorritor.circle.architecture.ui.explore

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.databinding.ItemGalroLioLikesBinding
import com.dorritor.circle.databinding.OutfitImageItemBinding
import com.dorritor.circle.databinding.OutfitLikesItemBinding
import com.dorritor.circle.databinding.OutfitTaggedItemBinding
import com.dorritor.circle.ui.explore.detail.likes.LikesFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A For You card opens the outfit detail, which shows the outfit's author and opens its comments. */
@RunWith(RobolectricTestRunner::class)
class OutfitDetailTest {

    @Test
    fun aForYouCardOpensTheOutfitWithItsAuthorAndComments() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        tap(cards(forYou.requireView()).first())
        run.idle()
        val page = page(main)
        val call = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }
        assertEquals("GET", call.method)
        // the page shows the outfit's author (the seed's nickname of its owner)
        val owner = run.store.outfits[call.path.substringAfter("/").toInt()]!!.get("id_user_app").asInt
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.contains(run.store.users[owner]!!.get("nickname").asString))

        // the comments' row is the page's last, below the photo: the user scrolls to it
        val list = all(page.requireView()).filterIsInstance<RecyclerView>().first()
        // the list, and so its last rows ("Add a comment…"), ends above the main tab bar
        val bar = (main as com.dorritor.circle.ui.main.MainActivity).mainLayout()!!.tabContent!!
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        assertTrue(bar.isShown)
        assertTrue("${listAt[1] + list.height} > ${barAt[1]}", listAt[1] + list.height <= barAt[1])
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        textView(page.requireView(), page.getString(R.string.galroLio_button_viewAllComments)).performClick()
        run.idle()
        visible(main, CommentFragment::class.java)
        assertTrue(run.server.calls.any { it.path == call.path + "/comments" })
    }

    @Test
    fun theOutfitShowsItsCaptionStarsAndTaggedItemsAndItsStarReachesTheBackend() {
        val run = AppRun()
        run.firstStart()
        run.signIn(3)
        val main = run.launch() as FragmentActivity
        run.idle()
        // the card of an outfit with tagged items
        val feedRows = all(visible(main, ForYouFragment::class.java).requireView()).filterIsInstance<RecyclerView>()
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        tap(cards(feedRows.first { texts(it).contains("Linen day #linen #spring") && cards(it).isNotEmpty() }).first())
        run.idle()
        val page = page(main)
        val path = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path
        val id = path.substringAfter("/").toInt()
        val outfit = run.store.outfits[id]!!
        // the seed's caption and the product names of its tagged items are rows of the page
        val shown = rowTexts(page)
        assertTrue(shown.toString(), shown.any { it.contains(outfit.get("caption").asString) })
        val tagged = outfit.getAsJsonArray("items").mapNotNull { run.store.items[it.asInt]?.get("product_name")?.asString }
        assertTrue(tagged.isNotEmpty())
        tagged.forEach { assertTrue("$it in $shown", shown.contains(it)) }
        // a tagged item's brand reads on the white page
        val brand = (0 until list(page).adapter!!.itemCount).firstNotNullOf { i -> list(page).scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
            all(list(page)).firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? OutfitTaggedItemBinding)?.tvBrandName?.takeIf { b -> b.text.isNotBlank() } } }
        assertTrue(ColorUtils.calculateContrast(brand.currentTextColor, Color.WHITE) >= 4.5)

        // the star on the image row stars the outfit for the signed-in user, a second tap takes it back
        val stars = run.store.outfitStars[id].orEmpty().size
        val image = row<OutfitImageItemBinding>(page, 1)
        assertEquals(if (stars == 0) "" else stars.toString(), image.tvStar.text.toString())
        image.tvStar.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("$path/star")!!.method)
        assertTrue(run.store.outfitStars[id]!!.contains(3))
        assertEquals((stars + 1).toString(), row<OutfitImageItemBinding>(page, 1).tvStar.text.toString())
        row<OutfitImageItemBinding>(page, 1).tvStar.performClick()
        run.idle()
        assertEquals("DELETE", run.server.lastCall("$path/star")!!.method)
        assertTrue(!run.store.outfitStars[id]!!.contains(3))

        // a star the backend refuses says so and leaves the outfit unstarred (it showed nothing)
        run.store.down["$path/star"] = "Stars are resting"
        row<OutfitImageItemBinding>(page, 1).tvStar.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("$path/star")!!.method)
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(refused.isShowing && texts(refused.window!!.decorView).contains("Stars are resting"))
        refused.dismiss()
        assertTrue(!run.store.outfitStars[id]!!.contains(3))
        assertEquals(if (stars == 0) "" else stars.toString(), row<OutfitImageItemBinding>(page, 1).tvStar.text.toString())
        run.store.down.remove("$path/star")

        // the likes row opens the outfit's likes list, a row per user who starred it: its @name, and Follow only for
        // users the viewer does not follow yet (the followed one reads Following, the viewer's own row offers none)
        run.store.outfitStars.computeIfAbsent(id) { HashSet() }.addAll(listOf(1, 2, 3))
        run.store.follows.add("3>2")
        val asked = run.server.calls.count { it.path == "$path/star-users" }
        row<OutfitLikesItemBinding>(page, 2).outfitStarsLayout.performClick()
        run.idle()
        val likes = visible(main, LikesFragment::class.java)
        assertTrue(run.server.calls.count { it.path == "$path/star-users" } > asked)
        val likesShown = texts(likes.requireView())
        assertTrue(likesShown.toString(), likesShown.contains(run.store.users[2]!!.get("nickname").asString))
        val likeRows = all(likes.requireView()).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemGalroLioLikesBinding }
            .associateBy { it.tvUsername.text.toString() }
        assertEquals(likeRows.keys.toString(), (1..3).map { "@" + run.store.users[it]!!.get("username").asString }.toSet(), likeRows.keys)
        fun follow(user: Int) = likeRows.getValue("@" + run.store.users[user]!!.get("username").asString).btnFollow
        assertEquals(View.VISIBLE to likes.getString(R.string.shared_user_buttonFollow), follow(1).visibility to follow(1).text.toString())
        assertEquals(View.VISIBLE to likes.getString(R.string.shared_user_buttonFollowing), follow(2).visibility to follow(2).text.toString())
        assertTrue(follow(3).visibility != View.VISIBLE)

        // the likes list's toolbar names it, and its back arrow leads back to the outfit
        val bar = all(likes.requireView()).filterIsInstance<Toolbar>().single()
        assertEquals("Likes", bar.title)
        all(bar).first { it is ImageButton }.performClick()
        run.idle()
        assertTrue(!likes.isAdded)
        assertTrue(page(main).isVisible)
    }

    /** The texts of every row of the page's list, each row scrolled to in turn. */
    private fun rowTexts(page: ExploreGalroLioFragment): List<String> {
        val list = all(page.requireView()).filterIsInstance<RecyclerView>().first()
        return (0 until list.adapter!!.itemCount).flatMap { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        }.distinct()
    }

    private fun list(page: ExploreGalroLioFragment) = all(page.requireView()).filterIsInstance<RecyclerView>().first()

    /** The binding of the page's row at [position]. */
    private inline fun <reified B : ViewDataBinding> row(page: ExploreGalroLioFragment, position: Int): B {
        val list = all(page.requireView()).filterIsInstance<RecyclerView>().first()
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return DataBindingUtil.getBinding<ViewDataBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView) as B
    }

    private fun cards(v: View): List<OutfitCardComponent> =
        (if (v is OutfitCardComponent && v.visibility == View.VISIBLE) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { cards(v.getChildAt(it)) } else emptyList()

    private fun textView(v: View, text: String): View =
        all(v).first { it is android.widget.TextView && it.text.toString() == text }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The pager's current outfit page (the page ViewPager2 lets resume). */
    private fun page(main: FragmentActivity): ExploreGalroLioFragment =
        visible(main, GalroLioPagerFragment::class.java).childFragmentManager.fragments.filterIsInstance<ExploreGalroLioFragment>().first { it.isResumed }

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
