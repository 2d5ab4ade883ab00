/*
 * Opens the tip-detail screen from a tip/detail deep link through SplashActivity and checks what
 * it shows and sends: a retry after a 404, the users who starred the tip and its comments, posting
 * a comment, and the options a guest gets. Each test seeds a fresh AppRun store before launch, and
 * the app then reads that store through the fake backend. tipLink is the guest path with no
 * signIn; the comment test signs in user 1 between firstStart and launch. The fragments, views and
 * texts helpers flatten the fragment and view trees so that lookups reach nested screens and
 * labels.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.databinding.FragmentCommentBinding
import com.google.gson.JsonParser
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.user.UserActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A `tip/detail` link opens the tip; what a missing tip and a guest's options lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TipsDetailTest {

    /**
     * Runs as a guest, calling firstStart before launch; the cast fails with ClassCastException if
     * the launch does not end in a FragmentActivity.
     */
    private fun tipLink(run: AppRun, tipId: Int): FragmentActivity {
        run.firstStart()
        return run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$tipId"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
    }

    /**
     * single() fails when no tip, or more than one, has this title.
     */
    private fun tipId(run: AppRun, title: String) = run.store.tips.values.single { it.get("title").asString == title }.get("id").asInt

    @Test
    fun aMissingTipOffersTryAgainWhichShowsTheTipOnceItIsBack() {
        val run = AppRun()
        val id = tipId(run, "Tuck the front")
        // With the tip removed before launch, the backend answers 404 for it; the removed entry is
        // kept so it can be put back later.
        val tip = run.store.tips.remove(id)!!
        run.firstStart()
        // a 404 shows the server's message with a way to try again, for 3 s: the looper runs in short steps here
        var main: Activity = run.follow(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name))
        val tryAgain = main.getString(R.string.shared_connectionError_buttonTryAgain)
        // Polls for up to 400 rounds. Each round first follows any newly started activity, because
        // the splash hands over to the next one. Once the try-again label is on screen,
        // return@repeat ends the round early, so the looper is no longer advanced and the 3 s
        // message is not run past. Otherwise each round moves the main looper 50 ms and sleeps 10
        // ms so work on other threads can finish; 400 rounds give up to 20 s of looper time.
        repeat(400) {
            shadowOf(run.app).nextStartedActivity?.let { main = run.follow(it) }
            if (texts(main.window.decorView).contains(tryAgain)) return@repeat
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals("GET", run.server.lastCall("tips/$id")!!.method)
        // "no such tip" is the server's message; it and the try-again label must both be shown.
        assertTrue(texts(main.window.decorView).containsAll(listOf("no such tip", tryAgain)))

        // The tip goes back into the store before the click, so the retried GET succeeds.
        run.store.tips[id] = tip
        click(main.window.decorView, tryAgain)
        run.idle()
        // main is cast here because it was followed as a plain Activity.
        val detail = fragments((main as FragmentActivity).supportFragmentManager.fragments).single { it is TipsDetailFragment }
        assertTrue(texts(detail.requireView()).containsAll(listOf("Tuck the front", "Half tuck for longer legs", "Ana")))
    }

    @Test
    fun theTipShowsWhoStarredItAndItsComments() {
        val run = AppRun()
        val id = tipId(run, "Tuck the front")
        val ken = run.store.users.entries.single { it.value.get("username").asString == "ken" }.key
        // tipStars maps a tip id to the set of user ids that starred it; here only ken's.
        run.store.tipStars[id] = mutableSetOf(ken)
        val commentId = run.store.id()
        run.store.comments[commentId] = JsonParser.parseString("""{"id_outfit_comment": $commentId, "id_outfit": $id, "id_user_app": $ken,
            "comment_detail": "Works with a long coat too", "reply_to": 0, "deleted": false, "comment_post_datetime": 0}""").asJsonObject
        val main = tipLink(run, id)
        // The star users are requested under the outfits path with the tip's id.
        assertEquals("GET", run.server.lastCall("outfits/$id/star-users")!!.method)
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment } as TipsDetailFragment
        // Rows are read from the Groupie adapter's items directly, so this check does not depend
        // on which rows are laid out.
        val rows = (0 until detail.groupieAdapter.itemCount).map { detail.groupieAdapter.getItem(it) }
        // Exactly one TipsLikesItem row is expected, and its starUsers holds only ken's id.
        assertEquals(listOf(ken), rows.filterIsInstance<TipsLikesItem>().single().starUsers.map { it.userAppId })
        val shown = texts(detail.requireView())
        assertTrue(shown.contains("Ken likes this"))
        // The comment row is one TextView that begins with the username and ends with the comment
        // text.
        assertTrue(shown.any { it.startsWith("ken") && it.endsWith("Works with a long coat too") })
        // the list, and so its last rows (the comments, "Add a comment…"), ends above the main tab bar
        val list = detail.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val bar = (main as com.dorritor.circle.ui.main.MainActivity).mainLayout()!!.tabContent!!
        // getLocationInWindow fills [x, y], and index 1 is the top edge. For example, a list top
        // of 100 with a height of 1500 gives a bottom of 1600, which passes only if the bar's top
        // is at 1600 or lower; the message prints both numbers on failure.
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        assertTrue(bar.isShown)
        assertTrue("${listAt[1] + list.height} > ${barAt[1]}", listAt[1] + list.height <= barAt[1])
    }

    @Test
    fun aSignedInUserPostsACommentOnATip() {
        val run = AppRun()
        val id = tipId(run, "Tuck the front")
        run.firstStart()
        run.signIn(1)
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        val detail = visible(main, TipsDetailFragment::class.java)
        // the "add a comment" row opens the tip's comments
        val list = views(detail.requireView()).filterIsInstance<RecyclerView>().first { it.adapter == detail.groupieAdapter }
        val row = (0 until detail.groupieAdapter.itemCount).first { detail.groupieAdapter.getItem(it) is TipsCommentAddItem }
        // An unspecified measure and a layout 20000 px tall let the list bind every row; without a
        // layout, findViewHolderForAdapterPosition returns null even for the add row.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        run.idle()

        val comments = visible(main, CommentFragment::class.java)
        val binding = DataBindingUtil.findBinding<FragmentCommentBinding>(comments.requireView())!!
        binding.etCommentInput.setText("Trying it tomorrow")
        binding.ivCommentSend.performClick()
        run.idle()
        // Sending posts to comments; lastCall gives null, failing the !!, if nothing was sent.
        assertEquals("POST", run.server.lastCall("comments")!!.method)
        // kept on the tip, from the signed-in user, and the list shows it
        val kept = run.store.comments.values.single { it.get("comment_detail").asString == "Trying it tomorrow" }
        assertEquals(id, kept.get("id_outfit").asInt)
        // User 1 is the one signed in above.
        assertEquals(1, kept.get("id_user_app").asInt)
        assertTrue(texts(comments.requireView()).any { it.contains("Trying it tomorrow") })
    }

    @Test
    fun aGuestWhoPicksReportInTheOptionsIsAskedToLogIn() {
        val run = AppRun()
        val main = tipLink(run, tipId(run, "Tuck the front"))
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment } as TipsDetailFragment
        detail.binding.ivMore.performClick()
        run.idle()
        val options = fragments(main.supportFragmentManager.fragments).single { it is TipsOptionFragment } as DialogFragment
        // The options dialog's labels are read from its own window.
        val shown = texts(options.dialog!!.window!!.decorView)
        assertTrue(shown.containsAll(listOf(main.getString(R.string.shared_dialog_buttonBlockAccount), main.getString(R.string.shared_dialog_buttonReport))))
        // A guest gets block and report but not delete.
        assertTrue(!shown.contains(main.getString(R.string.shared_dialog_buttonDelete)))
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonReport))
        run.idle()
        // For a guest, report starts UserActivity instead of the report screen; only the recorded
        // intent's class is checked, and it is not followed.
        assertEquals(UserActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component!!.className)
    }

    /**
     * Depth first: each fragment, then all of its child fragments, recursively.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** Clicks the view showing [text], or the nearest parent that takes clicks. */
    private fun click(root: View, text: String) {
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the first ancestor with a click listener; if there is none, view becomes null
        // and the !! fails the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The text of every TextView in the subtree, in the same order as views(), empty strings
     * included.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
