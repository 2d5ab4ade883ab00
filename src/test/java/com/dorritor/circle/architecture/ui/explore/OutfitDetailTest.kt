package com.dorritor.circle.architecture.ui.explore

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: a For You card opens the outfit detail, which shows the outfit's author and opens its comments. */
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

        textView(page.requireView(), page.getString(R.string.galroLio_button_viewAllComments)).performClick()
        run.idle()
        visible(main, CommentFragment::class.java)
        assertTrue(run.server.calls.any { it.path == call.path + "/comments" })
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
