/*
 * Walks the real screens from sign-in to the report screen for a comment seeded straight into the
 * backend store, then submits a reason. openReport does the shared walk and returns the report
 * activity, the outfit id parsed from the first outfit call, and the main activity. Each test
 * picks a reason by its visible label and taps the report button. It then reads AppRun's server
 * log and store to check the request, the stored report, or that nothing was kept.
 */
package com.dorritor.circle.architecture.ui.comment

import android.app.Activity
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
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** A signed-in user long-presses another user's comment on an outfit and reports it with a reason. */
@RunWith(RobolectricTestRunner::class)
class ReportCommentTest {

    @Test
    fun reportAnOutfitComment() {
        val run = AppRun()
        // Only the first two parts of the Triple are taken; the main activity is not needed here.
        val (report, outfit) = openReport(run)
        pick(report, "Spam")
        report.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        // The path carries the seeded comment's fixed id 900 and the outfit parsed in openReport,
        // so the call matches only for that comment on that outfit.
        assertEquals("POST", run.server.lastCall("outfits/$outfit/comments/900/report")!!.method)
        val kept = run.store.reports.single()
        assertEquals("comment", kept.get("target_type").asString)
        assertEquals("900", kept.get("target_id").asString)
        assertEquals(401, kept.get("reason").asInt) // the comment reasons (code_type 4) begin with Spam, 401
    }

    @Test
    fun aCommentDeletedMeanwhileCannotBeReported() {
        val run = AppRun()
        val (report, _) = openReport(run)
        pick(report, "Harassment")
        // Changed after the reason is picked but before sending, so only the submit request meets
        // the deleted comment.
        run.store.comments[900]!!.addProperty("deleted", true)   // its author deletes it
        report.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        assertEquals(0, run.store.reports.size)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("no such comment"))
        assertTrue(!report.isFinishing)
    }

    @Test
    fun theCommentsStayOpenAfterAReport() {
        val run = AppRun()
        val (report, _, main) = openReport(run)
        pick(report, "Spam")
        report.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        assertTrue(report.isFinishing)
        // Hands the finished report's result code and intent back to the main activity, matched by
        // the intent that started the report. The main activity's result handling then runs before
        // the comment screen is checked.
        shadowOf(main).receiveResult(report.intent, shadowOf(report).resultCode, shadowOf(report).resultIntent)
        run.idle()
        assertTrue(visible(main, CommentFragment::class.java).isResumed)
    }

    /** Signs in, opens the first outfit's comments, where another user has commented, and picks Report in that comment's menu. */
    private fun openReport(run: AppRun): Triple<Activity, Int, FragmentActivity> {
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as FragmentActivity
        run.idle()
        tap(all(visible(main, ForYouFragment::class.java).requireView()).first { it is OutfitCardComponent })
        run.idle()
        // The pager also keeps neighbouring outfit pages as child fragments; only the current one
        // is resumed, so first picks it.
        val page = visible(main, GalroLioPagerFragment::class.java).childFragmentManager.fragments.filterIsInstance<ExploreGalroLioFragment>().first { it.isResumed }
        // The first call whose path is outfits/ followed by digits is the opened outfit's detail;
        // its id is the text after the slash.
        val outfit = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path.substringAfter("/").toInt()
        // Seeded after the outfit page has loaded but before the comments screen opens, so that
        // screen's list request finds it. Its author is user 2, not the signed-in user 1.
        run.store.comments[900] = JsonObject().apply {
            addProperty("id_outfit_comment", 900); addProperty("id_outfit", outfit); addProperty("id_user_app", 2)
            addProperty("comment_detail", "Buy followers here"); addProperty("reply_to", 0); addProperty("deleted", false)
            addProperty("comment_post_datetime", BackendStore.now())
        }
        // the comments' row is the page's last, below the photo: the user scrolls to it
        all(page.requireView()).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        run.idle()
        all(page.requireView()).first { it is TextView && it.text.toString() == page.getString(R.string.galroLio_button_viewAllComments) }.performClick()
        run.idle()

        val comments = visible(main, CommentFragment::class.java)
        // Found by a contains match on its text, since the row's TextView may hold more than the
        // comment.
        all(comments.requireView()).first { it is TextView && it.text.toString().contains("Buy followers here") }.performLongClick()
        run.idle()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // Item id 2 is taken to be Report; the title check fails straight away if the menu's ids
        // change.
        val item = menu.menu.findItem(2)
        assertEquals(comments.getString(R.string.comment_option_buttonReport), item.title.toString())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        run.idle()
        // nextStartedActivity removes the intent the app last started from Robolectric's queue;
        // follow gets that intent and returns the activity it brings up.
        val report = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        assertTrue(report is ReportActivity)
        return Triple(report, outfit, main)
    }

    /**
     * Clicks the first TextView, in depth-first order, whose text equals the reason exactly; it
     * throws if no label matches.
     */
    private fun pick(report: Activity, reason: String) =
        all(report.window.decorView).first { it is TextView && it.text.toString() == reason }.performClick()

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * A down and then an up 50 ms later at (5, 5) in the view's own coordinates. Sending real
     * touch events, rather than calling performClick, runs the card's touch handling.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
