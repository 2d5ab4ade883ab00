package com.dorritor.circle.architecture.ui.explore.item

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractPostCommentBinding
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment
import com.dorritor.circle.architecture.widget.postcomment.PostCommentView
import com.dorritor.circle.databinding.ItemCommentContentBinding
import com.dorritor.circle.databinding.ItemItemDetailTitleBinding
import com.dorritor.circle.databinding.PostCommentInputBinding
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowViewRootImpl

/** An item link opens the item's detail: brand, name, colour, its comments (Ken's seeded one) and the outfits wearing it. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailTest {

    @Test
    fun itemLinkShowsTheItemAndItsOutfits() {
        val run = AppRun()
        run.firstStart()
        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val detail = visible(main, ItemDetailFragment::class.java)
        // the rows of the list, each scrolled to in turn (the outfits are below the item's photo)
        val list = detail.requireView().findViewById<RecyclerView>(R.id.item_detail_recycler)
        val shown = (0 until list.adapter!!.itemCount).flatMap { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }.distinct()
        assertTrue(shown.toString(), shown.containsAll(listOf("Northline", "Linen shirt", "01", "Comments", "Breathes well on hot days", "Linen day #linen #spring")))
        assertEquals("GET", run.server.lastCall("items/4")!!.method)
        assertEquals("GET", run.server.lastCall("items/4/outfits")!!.method)
    }

    /** The item detail's "Add a comment…" opens the item's comments, which take a comment, a reply and a like. */
    @Test
    fun itemCommentsOpenFromTheDetailAndTakeACommentAReplyAndALike() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val comments = openComments(run, main)
        val l1 = run.server.lastCall("item-comments")!!.query["l1_code"]!!.single()
        val input = DataBindingUtil.getBinding<PostCommentInputBinding>(
            DataBindingUtil.findBinding<AbstractPostCommentBinding>(comments.requireView())!!.postCommentView.getChildAt(0))!!

        // an empty comment is refused
        tap(input.post)
        run.idle()
        assertTrue(run.server.calls.none { it.method == "POST" && it.path == "item-comments" })
        input.editText.setText("Is it soft?")
        run.idle()
        tap(input.post)
        run.idle()
        val post = run.server.lastCall("item-comments")!!
        assertEquals("POST", post.method)
        assertTrue(post.body, post.body.contains("Is it soft?") && post.body.contains(l1))
        val kept = run.store.itemComments.values.single { it.toString().contains("Is it soft?") }
        assertEquals("1", kept.getAsJsonObject("author").get("id").asString)
        assertTrue(texts(comments.requireView()).toString(), texts(comments.requireView()).contains("Is it soft?"))

        // a reply to it, then a like: the reply is tapped on its row once the row holds the server's answer (its id)
        val row = { DataBindingUtil.findBinding<ItemCommentContentBinding>(all(comments.requireView()).first { it is TextView && it.text.toString() == "Is it soft?" })!! }
        repeat(20) { if (row().data?.id != kept.get("id").asString) run.idle(1) }
        assertEquals(kept.get("id").asString, row().data?.id)
        all(row().root).first { it is TextView && it.text.toString() == main.getString(R.string.comment_option_buttonReply) }.performClick()
        run.idle()
        input.editText.setText("Very soft")
        run.idle()
        tap(input.post)
        run.idle()
        val reply = run.store.itemComments.values.single { it.toString().contains("Very soft") }
        assertEquals(kept.get("id").asString, reply.get("root").asString)
        val like = row().like
        like.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("item-comments/likes")!!.method)
        assertEquals(setOf(1), run.store.itemCommentLikes[kept.get("id").asInt])
    }

    /**
     * A comment's replies: its link opens a comment without any on its no-reply row; the list shows a comment's two
     * newest replies and links to its detail, which shows the comment, its reply count and all its replies, and takes a reply.
     */
    @Test
    fun itemCommentRepliesShowInTheListAndInTheCommentsDetail() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        // Ken's seeded comment gets three replies; a second comment has none
        val ken = run.store.itemComments.values.single()
        fun keep(text: String, root: Int?) = run.store.id().also { id ->
            run.store.itemComments[id] = ken.deepCopy().apply {
                addProperty("id", "$id"); addProperty("root", "${root ?: id}"); addProperty("parent", root?.toString() ?: "0")
                getAsJsonObject("content").addProperty("message", text)
            }
        }
        listOf("Mine too", "Even in July", "Agreed").forEach { keep(it, ken.get("id").asInt) }
        val lonely = keep("Does it crease?", null)

        val single = open(run, "stylehintapp://item/comment/$lonely")
        val empty = texts(visible(single, ItemCommentDetailFragment::class.java).requireView())
        assertTrue(empty.toString(), empty.containsAll(listOf("Does it crease?", single.getString(R.string.comment_emptyReply_description))))

        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val comments = openComments(run, main).requireView()
        assertTrue(texts(comments).toString(), texts(comments).containsAll(listOf("Breathes well on hot days", "Agreed", "Even in July", "View replies")) && "Mine too" !in texts(comments))
        all(comments).first { it is TextView && it.text.toString() == "View replies" }.performClick()
        run.idle()
        assertEquals("GET", run.server.lastCall("item-comments/${ken.get("id").asString}")!!.method)
        val detail = visible(main, ItemCommentDetailFragment::class.java).requireView()
        val rows = all(detail).first { it is RecyclerView } as RecyclerView
        val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); texts(rows) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Breathes well on hot days", "All replies (3)", "Mine too", "Even in July", "Agreed")))

        // the detail's input takes a reply to the comment
        val input = DataBindingUtil.getBinding<PostCommentInputBinding>((all(detail).first { it is PostCommentView && it.isShown } as ViewGroup).getChildAt(0))!!
        input.editText.setText("Not on me")
        run.idle()
        tap(input.post)
        run.idle()
        assertEquals(ken.get("id").asString, run.store.itemComments.values.single { it.toString().contains("Not on me") }.get("root").asString)

        // a reply to a reply in the detail, then up to the list, and the list's own reply, then up to the item: once each
        // screen is left, a change of the window's visible height (as when the keyboard goes) keeps the app open, since no
        // layout listener of a screen that is gone reads its view
        val resize = { h: Int -> ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "+h${h}dp"); Shadow.extract<ShadowViewRootImpl>(main.window.decorView.parent).callDispatchResized(); run.idle() }
        val agreed = run.store.itemComments.values.single { it.getAsJsonObject("content").get("message").asString == "Agreed" }
        replyTo(run, detail, "Agreed", input, "Same here")
        val same = run.store.itemComments.values.single { it.toString().contains("Same here") }
        assertEquals(listOf(ken.get("id").asString, agreed.get("id").asString), listOf(same.get("root").asString, same.get("parent").asString))
        up(run, detail)
        resize(400)
        val list = visible(main, ItemCommentFragment::class.java)
        (all(list.requireView()).first { it is RecyclerView } as RecyclerView).scrollBy(0, 300)
        val listInput = DataBindingUtil.getBinding<PostCommentInputBinding>(DataBindingUtil.findBinding<AbstractPostCommentBinding>(list.requireView())!!.postCommentView.getChildAt(0))!!
        replyTo(run, list.requireView(), "Breathes well on hot days", listInput, "Not much")
        assertEquals(ken.get("id").asString, run.store.itemComments.values.single { it.toString().contains("Not much") }.get("root").asString)
        up(run, list.requireView())
        resize(470)
        assertTrue(!list.isAdded)
    }

    /** Taps the toolbar's back arrow of [screen]. */
    private fun up(run: AppRun, screen: View) {
        all(screen.findViewById(R.id.toolbar)).first { it is ImageButton }.performClick()
        run.idle()
    }

    /** Taps "Reply" on the row reading [text] in [screen] (its list scrolled to it), then posts [reply] from [input]. */
    private fun replyTo(run: AppRun, screen: View, text: String, input: PostCommentInputBinding, reply: String) {
        val rows = all(screen).first { it is RecyclerView } as RecyclerView
        val shown = { all(screen).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        (0 until rows.adapter!!.itemCount).firstOrNull { rows.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); shown() != null }
        val row = DataBindingUtil.findBinding<ItemCommentContentBinding>(shown()!!)!!
        all(row.root).first { it is TextView && it.text.toString() == screen.context.getString(R.string.comment_option_buttonReply) }.performClick()
        run.idle()
        input.editText.setText(reply)
        run.idle()
        tap(input.post)
        run.idle()
    }

    /** The section titles keep their places while the list scrolls: a title row reads its own title as soon as it is laid out. */
    @Test
    fun sectionTitlesStayInPlaceWhileScrolling() {
        val run = AppRun()
        run.firstStart()
        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val list = visible(main, ItemDetailFragment::class.java).requireView().findViewById<RecyclerView>(R.id.item_detail_recycler)
        val expected = mapOf(1 to R.string.itemDetail_sectionHeader_itemComments, 5 to R.string.itemDetail_sectionHeader_howToWear).mapValues { main.getString(it.value) }
        // down to the end and back, a step at a time, reading the titles on screen after each step (the list lays out as it scrolls)
        val seen = (List(20) { 200 } + List(20) { -200 }).flatMap { dy ->
            list.scrollBy(0, dy)
            (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { v ->
                (DataBindingUtil.getBinding<ViewDataBinding>(v) as? ItemItemDetailTitleBinding)?.let { list.getChildAdapterPosition(v) to it.itemDetailTitle.text.toString() }
            }
        }.distinct()
        assertEquals(expected.toList(), seen.sortedBy { it.first })
    }

    /** The item detail's "Add a comment…" (below the item's photo: the list is scrolled to it) opens the item's comments. */
    private fun openComments(run: AppRun, main: FragmentActivity): ItemCommentFragment {
        val list = visible(main, ItemDetailFragment::class.java).requireView().findViewById<RecyclerView>(R.id.item_detail_recycler)
        val hint = { all(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.comment_inputField_placeholder) } }
        (0 until list.adapter!!.itemCount).firstOrNull { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); hint() != null }
        hint()!!.performClick()
        run.idle()
        return visible(main, ItemCommentFragment::class.java)
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    private fun open(run: AppRun, link: String): FragmentActivity =
        run.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
}
