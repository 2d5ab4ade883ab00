/*
 * Drives the outfit-options flows end to end under Robolectric. Each test calls openOptions, which
 * signs in as user 3, opens a For You card's outfit page, taps the image row's more button and
 * returns the run, the main activity and the single OptionDialogFragment. A test then clicks a
 * dialog row by its text and checks the fake backend (run.server calls, run.store state) or the
 * next started activity. outfitId reads the first "outfits/<digits>" call, so it needs the page's
 * detail request made first.
 */
package com.dorritor.circle.architecture.ui.explore

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.ui.post.PostEditOutfitActivity
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.databinding.OutfitImageItemBinding
import com.dorritor.circle.ui.report.ReportActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The outfit detail's options delete (For You then drops its card) or edit one's own outfit and report another user's. */
@RunWith(RobolectricTestRunner::class)
class OutfitOptionsTest {

    @Test
    fun theOwnerDeletesTheOutfitFromItsOptions() {
        val (run, main, options) = openOptions("City walk #spring")
        val id = outfitId(run)
        // rows collects every non-empty TextView in the dialog, so any extra label would break
        // this exact match.
        assertEquals(listOf("Edit", "Delete"), rows(options))
        // Delete first opens a confirmation AlertDialog; the request only goes out after its
        // positive button is clicked.
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonDelete))
        run.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        assertEquals("DELETE", run.server.lastCall("outfits/$id")!!.method)
        // The outfit stays in the store with its deleted flag set, so the !! lookup still finds
        // it.
        assertTrue(run.store.outfits[id]!!.get("deleted").asBoolean)
        // back on For You, its card is gone
        assertTrue(feedCards(main).none { texts(it).contains("City walk #spring") })
    }

    @Test
    fun aRefusedDeleteShowsItsError() {
        val (run, main, options) = openOptions("City walk #spring")
        // An entry in run.store.down makes calls to that path fail with the given message, which
        // must then appear in a showing dialog.
        run.store.down["outfits/${outfitId(run)}"] = "Outfits cannot be deleted now"
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonDelete))
        run.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        // Texts from every dialog still showing are pooled, so the check does not depend on which
        // dialog carries the error.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertTrue(shown.toString(), shown.contains("Outfits cannot be deleted now"))
    }

    @Test
    fun theOwnerOpensTheEditOfTheOutfit() {
        val (run, main, options) = openOptions("City walk #spring")
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonEdit))
        run.idle()
        // nextStartedActivity gives the intent the app asked to start; a missing KEY_OUTFIT_ID
        // yields -1 and fails the id match.
        val edit = shadowOf(run.app).nextStartedActivity
        assertEquals(PostEditOutfitActivity::class.java.name, edit.component!!.className)
        assertEquals(outfitId(run), edit.getIntExtra("KEY_OUTFIT_ID", -1))
    }

    @Test
    fun anotherUsersOutfitIsReported() {
        val (run, main, options) = openOptions("Linen day #linen #spring")
        val id = outfitId(run)
        // For an outfit the viewer does not own, Report is the only option.
        assertEquals(listOf("Report"), rows(options))
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonReport))
        run.idle()
        // run.follow turns the captured intent into the activity it starts, which must be the
        // report screen.
        val report = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        assertTrue(report is ReportActivity)
        click(report.window.decorView, "Spam")
        // After "Spam" is picked, textReport submits the report; the store must then hold exactly
        // one, of type outfit with this id.
        report.findViewById<View>(R.id.textReport)!!.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("outfits/$id/report")!!.method)
        val kept = run.store.reports.single()
        assertEquals("outfit", kept.get("target_type").asString)
        assertEquals(id.toString(), kept.get("target_id").asString)
    }

    /** Signs in as user 3 (the owner of "City walk"), opens the For You card with [caption] and taps the more button. */
    private fun openOptions(caption: String): Triple<AppRun, FragmentActivity, OptionDialogFragment> {
        val run = AppRun()
        run.firstStart()
        run.signIn(3)
        val main = run.launch() as FragmentActivity
        run.idle()
        tap(feedCards(main).first { texts(it).contains(caption) })
        run.idle()
        val page = visible(main, GalroLioPagerFragment::class.java).childFragmentManager.fragments
            .filterIsInstance<ExploreGalroLioFragment>().first { it.isResumed }
        val list = all(page.requireView()).filterIsInstance<RecyclerView>().first()
        // The image row is adapter position 1; scrolling and idling the main looper binds it so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        (DataBindingUtil.getBinding<ViewDataBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView) as OutfitImageItemBinding).ivMore.performClick()
        run.idle()
        // The options dialog is a child of the page fragment; single fails if none or several are
        // open.
        return Triple(run, main, page.childFragmentManager.fragments.filterIsInstance<OptionDialogFragment>().single())
    }

    /** The outfit cards in the rows of the For You lists. */
    private fun feedCards(main: FragmentActivity) = all(visible(main, ForYouFragment::class.java).requireView()).filterIsInstance<RecyclerView>()
        .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.flatMap { cards(it) }

    /**
     * The regex must match the whole path, so "outfits/5/report" or "outfits/5/comments" are not
     * taken.
     */
    private fun outfitId(run: AppRun) = run.server.calls.first { it.path.matches(Regex("outfits/\\d+")) }.path.substringAfter("/").toInt()

    private fun rows(options: OptionDialogFragment) =
        all(options.dialog!!.window!!.decorView).filter { it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    /**
     * A label is often a TextView inside a clickable row, so the walk climbs parents until one has
     * a click listener; if none has, view ends null and !! throws.
     */
    private fun click(root: View, text: String) {
        var view: View? = all(root).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * A hidden card is left out, but its visible descendants are still searched.
     */
    private fun cards(v: View): List<OutfitCardComponent> =
        (if (v is OutfitCardComponent && v.visibility == View.VISIBLE) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { cards(v.getChildAt(it)) } else emptyList()

    /**
     * Depth-first, each parent listed before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * A down and an up 50 ms apart at view-local (5, 5) reach the card as a real short tap rather
     * than a performClick.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
