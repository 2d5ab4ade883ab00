/*
 * Drives the app from a tip-detail deep link, signed in as user 1, through to the report screen,
 * then checks what the fake backend records. Each test builds a fresh AppRun and seeds its store
 * before the app starts; the second test also seeds a comment by another user. The link is sent to
 * SplashActivity, and every UI step is followed by run.idle() so queued work and backend answers
 * land before the next lookup. Three private helpers flatten the fragment tree and the view tree,
 * and click the nearest clickable ancestor of a label.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.databinding.ItemTipsCommentsViewAllBinding
import com.google.gson.JsonParser
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** A signed-in user reports another user's tip from the tip's options, and a comment on a tip from its menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ReportTipTest {

    @Test
    fun reportATip() {
        val run = AppRun()
        // The id is read from the seeded store by title rather than written in, so single() fails
        // the test if no tip, or more than one, has this title.
        val id = run.store.tips.values.single { it.get("title").asString == "Tuck the front" }.get("id").asInt
        run.firstStart()
        run.signIn(1)
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        // TipsDetailFragment can sit below other fragments, so fragments() flattens every level;
        // single() also asserts that exactly one instance exists.
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment } as TipsDetailFragment
        detail.binding.ivMore.performClick()
        run.idle()
        val options = fragments(main.supportFragmentManager.fragments).single { it is TipsOptionFragment } as DialogFragment
        // The options dialog has its own window, so its labels are searched from that window's
        // decor view and not from the activity's.
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonReport))
        run.idle()

        // Robolectric only records startActivity calls; nextStartedActivity takes the recorded
        // intent, and run.follow turns it into the running ReportActivity.
        val report = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        assertTrue(report is ReportActivity)
        val submit = report.findViewById<View>(R.id.textReport)!!
        // Submit starts disabled; picking "Spam" first is what lets the click below send a
        // request.
        assertEquals(false, submit.isEnabled)
        click(report.window.decorView, "Spam")
        submit.performClick()
        run.idle()
        // lastCall gives null when no request reached that path, so the !! fails the test there; a
        // tip report also goes to item-comments/report.
        val call = run.server.lastCall("item-comments/report")!!
        assertEquals("POST", call.method)
        // single() also proves that one submit stored exactly one report.
        val kept = run.store.reports.single()
        assertEquals("tip", kept.get("target_type").asString)
        assertEquals(id.toString(), kept.get("target_id").asString)
        assertEquals(301, kept.get("reason").asInt) // a tip is reported with the outfit reasons (code_type 3): Spam, 301
    }

    @Test
    fun reportATipComment() {
        val run = AppRun()
        val id = run.store.tips.values.single { it.get("title").asString == "Tuck the front" }.get("id").asInt
        run.store.comments[900] = JsonParser.parseString("""{"id_outfit_comment": 900, "id_outfit": $id, "id_user_app": 2,
            "comment_detail": "Buy followers here", "reply_to": 0, "deleted": false, "comment_post_datetime": 0}""").asJsonObject
        run.firstStart()
        run.signIn(1)
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment } as TipsDetailFragment
        // Finds the "view all comments" row by its data binding: the first view whose binding is
        // an ItemTipsCommentsViewAllBinding rooted at that very view, so the row's root is clicked
        // rather than a child inside it.
        views(detail.requireView()).first { (DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(it) as? ItemTipsCommentsViewAllBinding)?.root == it }.performClick()
        run.idle()
        // isVisible skips CommentFragment instances that exist but are not on screen.
        val comments = fragments(main.supportFragmentManager.fragments).single { it is CommentFragment && it.isVisible }
        // A long click on the comment's text opens a PopupMenu, which Robolectric keeps as the
        // latest popup menu.
        views(comments.requireView()).first { it is TextView && it.text.toString().contains("Buy followers here") }.performLongClick()
        run.idle()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // The shadow menu has no views to click, so its item-click listener is called directly
        // with the item whose id is 2, which leads to the report screen.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        run.idle()

        val report = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        click(report.window.decorView, "Harassment")
        report.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("item-comments/report")!!.method)
        val kept = run.store.reports.single()
        // The comment is reported as its own target, with its id 900 and not the tip's id.
        assertEquals("tip_comment", kept.get("target_type").asString)
        assertEquals("900", kept.get("target_id").asString)
        assertEquals(402, kept.get("reason").asInt)
    }

    /**
     * Depth first: each fragment is followed by all of its child fragments, recursively, so the
     * list holds every nesting level.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun click(root: View, text: String) {
        // first() throws when no TextView shows exactly this text.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // Labels are often plain TextViews inside a clickable row, so the loop climbs parents
        // until one has a click listener; if none does, view ends as null and the !! below fails
        // the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
