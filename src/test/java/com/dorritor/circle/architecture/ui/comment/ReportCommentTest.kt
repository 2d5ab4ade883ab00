package com.dorritor.circle.architecture.ui.comment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.backend.BackendStore
import com.dorritor.circle.ui.report.ReportActivity
import com.fastretailing.renleria.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Job 29: a signed-in user long-presses another user's comment on an outfit and reports it with a reason. */
@RunWith(RobolectricTestRunner::class)
class ReportCommentTest {

    @Test
    fun reportAnOutfitComment() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as FragmentActivity
        run.idle()
        tap(all(visible(main, ForYouFragment::class.java).requireView()).first { it is OutfitCardComponent })
        run.idle()
        val page = visible(main, GalroLioPagerFragment::class.java).childFragmentManager.fragments.filterIsInstance<ExploreGalroLioFragment>().first { it.isResumed }
        val outfit = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path.substringAfter("/").toInt()
        // another user's comment on that outfit
        run.store.comments[900] = JsonObject().apply {
            addProperty("id_outfit_comment", 900); addProperty("id_outfit", outfit); addProperty("id_user_app", 2)
            addProperty("comment_detail", "Buy followers here"); addProperty("reply_to", 0); addProperty("deleted", false)
            addProperty("comment_post_datetime", BackendStore.now())
        }
        all(page.requireView()).first { it is TextView && it.text.toString() == page.getString(R.string.galroLio_button_viewAllComments) }.performClick()
        run.idle()

        val comments = visible(main, CommentFragment::class.java)
        all(comments.requireView()).first { it is TextView && it.text.toString().contains("Buy followers here") }.performLongClick()
        run.idle()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        val report = menu.menu.findItem(2)
        assertEquals(comments.getString(R.string.comment_option_buttonReport), report.title.toString())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(report)
        run.idle()

        val reportActivity = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        assertTrue(reportActivity is ReportActivity)
        val root = reportActivity.window.decorView
        all(root).first { it is TextView && it.text.toString() == "Spam" }.performClick()
        reportActivity.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("outfits/$outfit/comments/900/report")!!.method)
        val kept = run.store.reports.single()
        assertEquals("comment", kept.get("target_type").asString)
        assertEquals("900", kept.get("target_id").asString)
        assertEquals("401", kept.get("reason").asString) // the comment reasons (code_type 4) begin with Spam, 401
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
