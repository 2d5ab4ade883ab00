/*
 * Opens a tip's detail by deep link as a signed-in user, picks Edit in the options dialog and
 * moves into the PostEditTipsActivity that this starts, then drives its form. One test saves a
 * title change: a PATCH, the store updated, and the activity finishing with RESULT_OK. Another
 * saves against a tip removed from the store: the form stays open and a dialog shows the server's
 * message. The last opens a photo preview from the form and closes it with back. The private
 * helpers walk the view tree to find texts and the clickable parent to press.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerFragment
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The owner of a tip picks Edit in its options, changes the title and saves; the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class EditTipTest {

    /**
     * single fails unless exactly one stored tip has this title. The id goes into the deep link
     * and the PATCH path.
     */
    private fun tipId(run: AppRun) = run.store.tips.values.single { it.get("title").asString == "Roll the sleeves" }.get("id").asInt

    /** Signs in as the tip's owner, opens the tip and picks Edit in its options. */
    private fun openEdit(run: AppRun, id: Int, owner: Int = 1): PostEditTipsActivity {
        run.firstStart()
        // Callers pass the id of the user the edit flow expects to own the tip; it defaults to 1.
        run.signIn(owner)
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        visible(main, TipsDetailFragment::class.java).binding.ivMore.performClick()
        run.idle()
        val options = visible(main, TipsOptionFragment::class.java) as DialogFragment
        // The options dialog has its own window, so its decor view is searched, not the
        // activity's.
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonEdit))
        run.idle()
        // Edit starts a new activity. Its intent is taken from the app's recorded started
        // activities and handed to run.follow, whose result must be the edit activity.
        return run.follow(shadowOf(run.app).nextStartedActivity) as PostEditTipsActivity
    }

    @Test
    fun theOwnerEditsTheTitleOfATip() {
        val run = AppRun()
        val id = tipId(run)
        val edit = openEdit(run, id)
        val form = visible(edit, EditTipsUploadReviewFragment::class.java).binding
        assertEquals("Roll the sleeves", form.tipsEditTitle.text.toString())
        assertEquals("Two turns, not three", form.tipsEditContent.text.toString())
        // an empty title can't be saved
        form.tipsEditTitle.setText("")
        assertFalse(form.postButton.isEnabled)
        form.tipsEditTitle.setText("Roll the sleeves twice")
        // Setting text again re-enables the button, so it follows each change of the title's text.
        assertTrue(form.postButton.isEnabled)
        form.postButton.performClick()
        run.idle()

        assertEquals("PATCH", run.server.lastCall("tips/$id")!!.method)
        assertEquals("Roll the sleeves twice", run.store.tips[id]!!.get("title").asString)
        // The caption was left alone and must still be the same after the PATCH.
        assertEquals("Two turns, not three", run.store.tips[id]!!.get("caption").asString)
        assertTrue(edit.isFinishing)
        // The result code set before finishing is what the activity that opened the editor
        // receives.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun aFailedSaveKeepsTheFormOpenWithTheServersMessage() {
        val run = AppRun()
        val id = tipId(run)
        val edit = openEdit(run, id)
        val form = visible(edit, EditTipsUploadReviewFragment::class.java).binding
        // the tip is deleted meanwhile
        run.store.tips.remove(id)
        form.tipsEditTitle.setText("Roll the sleeves twice")
        form.postButton.performClick()
        run.idle()
        // The request still goes out; the failure comes back from the server.
        assertEquals("PATCH", run.server.lastCall("tips/$id")!!.method)
        assertFalse(edit.isFinishing)
        // The progress overlay must be hidden again after the error, or the form would stay
        // covered.
        assertEquals(View.GONE, form.progressBarLayout.visibility)
        // the server's message, in a dialog
        val shown = views(ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        // The collected texts become the failure message, so a failure shows what the dialog said
        // instead.
        assertTrue(shown.toString(), shown.contains("no such tip"))
    }

    @Test
    fun aTapOnAPhotoOfTheFormShowsItsPreview() {
        val run = AppRun()
        val id = run.store.tips.values.single { it.get("title").asString == "Tuck the front" }.get("id").asInt
        // User 3 is signed in as this tip's owner.
        val edit = openEdit(run, id, owner = 3)
        val form = visible(edit, EditTipsUploadReviewFragment::class.java).binding
        form.imageRecyclerView.getChildAt(0).performClick()
        run.idle()
        val pager = visible(edit, TipsUploadReviewPagerFragment::class.java)
        visible(edit, TipsUploadReviewPreviewFragment::class.java)
        val toolbar = pager.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The title reads position over count of the tip's photos; one photo gives 1/1.
        assertEquals("1/1", toolbar.title.toString())
        // the only photo of a tip can't be deleted
        assertFalse(toolbar.menu.findItem(R.id.delete).isEnabled)
        // back closes the preview and shows the form again
        edit.onBackPressedDispatcher.onBackPressed()
        run.idle()
        // isAdded false means the pager was removed, not just hidden under the form.
        assertFalse(pager.isAdded)
        visible(edit, EditTipsUploadReviewFragment::class.java)
    }

    /** Clicks the view showing [text], or the nearest parent that takes clicks. */
    private fun click(root: View, text: String) {
        // first throws if no TextView shows exactly this text.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // A label usually sits inside a clickable row, so parents are climbed until one has a
        // click listener. The cast gives null past the root.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // !! fails when neither the label nor any ancestor takes clicks.
        view!!.performClick()
    }

    /**
     * The view itself first, then all its descendants depth first in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
