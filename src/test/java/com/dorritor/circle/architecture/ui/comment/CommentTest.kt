package com.dorritor.circle.architecture.ui.comment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.databinding.FragmentCommentBinding
import com.dorritor.circle.databinding.ItemCommentMentionHastagBinding
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user opens an outfit's comments from its detail and posts one; the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {

    @Test
    fun aSignedInUserPostsACommentOnAnOutfit() {
        val run = AppRun()
        run.firstStart()
        // the session a log-in leaves (the log-in screens have tests of their own), then a restart from the launcher
        run.signIn(1)
        val main = run.launch() as FragmentActivity
        run.idle()

        tap(all(visible(main, ForYouFragment::class.java).requireView()).first { it is OutfitCardComponent })
        run.idle()
        val page = page(main)
        val outfit = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path
        // the comments' row is the page's last, below the photo: the user scrolls to it
        all(page.requireView()).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        run.idle()
        all(page.requireView()).first { it is TextView && it.text.toString() == page.getString(R.string.galroLio_button_viewAllComments) }.performClick()
        run.idle()

        val comments = visible(main, CommentFragment::class.java)
        val binding = DataBindingUtil.findBinding<FragmentCommentBinding>(comments.requireView())!!
        binding.etCommentInput.setText("Love the colours")
        binding.ivCommentSend.performClick()
        run.idle()
        val post = run.server.lastCall("comments")!!
        assertEquals("POST", post.method)
        assertTrue(post.body, post.body.contains("Love the colours"))
        // the backend keeps it on that outfit, from the signed-in user, and the list shows it
        val kept = run.store.comments.values.single { it.get("comment_detail").asString == "Love the colours" }
        assertEquals(outfit.substringAfter("/").toInt(), kept.get("id_outfit").asInt)
        assertEquals(1, kept.get("id_user_app").asInt)
        val shown = texts(comments.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("Love the colours") })

        // typing a hashtag lists the matching ones (the seed's outfits are tagged #spring and #street); a pick puts it in the comment
        "So #sp".forEach { binding.etCommentInput.text!!.append(it) }
        run.idle()
        val suggestions = texts(binding.rvCommentMentionHashtagList)
        assertTrue(suggestions.toString(), suggestions.contains("#spring") && "#street" !in suggestions)
        // its row gives the number of outfits tagged with it, under the tag
        val spring = run.store.outfits.values.count { o -> o.getAsJsonArray("hashtags").any { it.asString == "spring" } }
        val row = DataBindingUtil.getBinding<ItemCommentMentionHastagBinding>(binding.rvCommentMentionHashtagList.getChildAt(0))!!
        assertEquals(comments.resources.getQuantityString(R.plurals.comment_hastagSearch_postNumber, 2, spring.toString()), row.tvCommentMentionHashtagPostsNumber.text.toString())
        assertTrue(row.tvCommentMentionHashtagPostsNumber.top >= row.tvCommentMentionHashtagTitle.bottom)
        binding.rvCommentMentionHashtagList.getChildAt(0).performClick()
        run.idle()
        assertTrue(binding.etCommentInput.text.toString(), binding.etCommentInput.text.toString().startsWith("So #spring"))
    }

    @Test
    fun aReplyIsPostedUnderItsCommentAndAnExistingReplyShows() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as FragmentActivity
        run.idle()
        tap(all(visible(main, ForYouFragment::class.java).requireView()).first { it is OutfitCardComponent })
        run.idle()
        val page = page(main)
        val outfit = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path.substringAfter("/").toInt()
        // Ken's comment on the outfit already holds Ana's reply
        fun keep(user: Int, text: String, replyTo: Int) = run.store.id().also { id ->
            run.store.comments[id] = com.google.gson.JsonParser.parseString("""{"id_outfit_comment": $id, "id_outfit": $outfit, "id_user_app": $user,
                "comment_detail": "$text", "reply_to": $replyTo, "deleted": false, "comment_post_datetime": ${com.dorritor.circle.backend.BackendStore.now()}}""").asJsonObject
        }
        val parent = keep(2, "Where is the coat from?", 0)
        keep(3, "From the spring line", parent)
        all(page.requireView()).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        run.idle()
        all(page.requireView()).first { it is TextView && it.text.toString() == page.getString(R.string.galroLio_button_viewAllComments) }.performClick()
        run.idle()

        // the comment shows with its replies' row, which opens the reply under it
        val comments = visible(main, CommentFragment::class.java)
        val binding = DataBindingUtil.findBinding<FragmentCommentBinding>(comments.requireView())!!
        all(binding.rvCommentList).first { it is TextView && it.text.toString() == comments.getString(R.string.comment_button_viewReplies) }.performClick()
        run.idle()
        assertTrue(run.server.calls.any { it.path == "outfits/$outfit/comments" && it.query["reply_to"] == listOf(parent.toString()) })
        assertEquals(listOf("Where is the coat from?", "From the spring line"), shownComments(binding))

        // a long press on the comment offers Reply; the reply is sent to it and shown under it
        val row = (0 until binding.rvCommentList.childCount).map { binding.rvCommentList.getChildAt(it) }.first { texts(it).any { t -> t.contains("Where is the coat from?") } }
        row.performLongClick()
        run.idle()
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(0))
        run.idle()
        assertTrue(binding.etCommentInput.text.toString(), binding.etCommentInput.text.toString().startsWith("@ken"))
        binding.etCommentInput.text!!.append("The linen one")
        binding.ivCommentSend.performClick()
        run.idle()
        val kept = run.store.comments.values.single { it.get("comment_detail").asString.contains("The linen one") }
        assertEquals(parent, kept.get("reply_to").asInt)
        val shown = shownComments(binding)
        assertEquals(shown.toString(), 3, shown.size)
        assertTrue(shown.toString(), shown[0] == "Where is the coat from?" && shown.drop(1).any { it.contains("The linen one") })
        // a comment of her own, then the list scrolled to its end: no page is left to ask for, and the comment shows once
        binding.etCommentInput.setText("Thanks both")
        binding.ivCommentSend.performClick()
        run.idle()
        binding.rvCommentList.scrollBy(0, binding.rvCommentList.height * 10)
        run.idle()
        val rows = (0 until binding.rvCommentList.adapter!!.itemCount).map { i ->
            binding.rvCommentList.scrollToPosition(i)
            run.idle()
            texts(binding.rvCommentList.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        assertEquals(rows.toString(), 1, rows.count { row -> row.any { it.contains("Thanks both") } })
    }

    @Test
    fun aCommentPostedOnALongThreadShowsOnce() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as FragmentActivity
        run.idle()
        tap(all(visible(main, ForYouFragment::class.java).requireView()).first { it is OutfitCardComponent })
        run.idle()
        val page = page(main)
        val outfit = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path.substringAfter("/").toInt()
        // Ken has commented 25 times, more than the screen's page of 20
        repeat(25) { n -> run.store.id().let { id -> run.store.comments[id] = com.google.gson.JsonParser.parseString("""{"id_outfit_comment": $id, "id_outfit": $outfit,
            "id_user_app": 2, "comment_detail": "Nice $n", "reply_to": 0, "deleted": false, "comment_post_datetime": ${com.dorritor.circle.backend.BackendStore.now()}}""").asJsonObject } }
        all(page.requireView()).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        run.idle()
        all(page.requireView()).first { it is TextView && it.text.toString() == page.getString(R.string.galroLio_button_viewAllComments) }.performClick()
        run.idle()
        val binding = DataBindingUtil.findBinding<FragmentCommentBinding>(visible(main, CommentFragment::class.java).requireView())!!
        binding.etCommentInput.setText("Thanks all")
        binding.ivCommentSend.performClick()
        run.idle()
        // scrolled to its end the list loads the older page: her comment shows once, at the top, and Ken's first at the end
        binding.rvCommentList.scrollBy(0, binding.rvCommentList.height * 10)
        run.idle()
        val rows = (0 until binding.rvCommentList.adapter!!.itemCount).map { i ->
            binding.rvCommentList.scrollToPosition(i)
            run.idle()
            texts(binding.rvCommentList.findViewHolderForAdapterPosition(i)!!.itemView)
        }.filter { row -> row.any { it.contains("Nice ") || it.contains("Thanks all") } }
        assertEquals(rows.toString(), 26, rows.size)
        assertEquals(rows.toString(), 1, rows.count { row -> row.any { it.contains("Thanks all") } })
        assertTrue(rows.toString(), rows.first().any { it.contains("Thanks all") } && rows.last().any { it.contains("Nice 0") })
    }

    /** The comment texts of the list's rows, top to bottom (each row shows the user's name, then the comment). */
    private fun shownComments(binding: FragmentCommentBinding): List<String> {
        val names = setOf("mika", "ken", "ana")
        return (0 until binding.rvCommentList.childCount).flatMap { texts(binding.rvCommentList.getChildAt(it)) }
            .filter { t -> names.any { t.startsWith("$it ") } }.map { it.substringAfter(" ").trim() }
    }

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
