/*
 * Opens the edit screen for a seeded outfit as its owner (user 1), then acts on the form found in
 * the visible EditOutfitUploadReviewFragment's list. Each test checks the backend's stored outfit
 * afterwards: a changed caption is PATCHed while the other fields stay, a blank caption disables
 * the post button, and hashtags in non-Latin script are stored. The screen is configured very tall
 * so all form rows lay out at once.
 */
package com.dorritor.circle.architecture.ui.post

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The owner opens the edit form of an outfit, changes the caption and saves; the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class EditOutfitTest {

    /**
     * Finds the seeded outfit by its caption and returns its id. single() fails if no outfit, or
     * more than one, has that caption.
     */
    private fun outfitId(run: AppRun) = run.store.outfits.values.single { it.get("caption").asString == "Linen day #linen #spring" }.get("id_outfit").asInt

    /** Signs in as the outfit's owner and opens its edit form. */
    private fun openEdit(run: AppRun, id: Int): PostEditOutfitActivity {
        run.firstStart()
        run.signIn(1)
        // The edit screen is opened directly by outfit id, so it loads the outfit from the
        // backend.
        val edit = run.launch(PostEditOutfitActivity.newIntent(run.app, id)) as PostEditOutfitActivity
        run.idle()
        return edit
    }

    /**
     * The caption field is taken to be the first EditText in the form list's view tree.
     */
    private fun caption(edit: PostEditOutfitActivity): EditText =
        views(visible(edit, EditOutfitUploadReviewFragment::class.java).binding.list).filterIsInstance<EditText>().first()

    @Test
    fun theOwnerEditsTheCaptionOfAnOutfit() {
        val run = AppRun()
        val id = outfitId(run)
        val edit = openEdit(run, id)
        val form = visible(edit, EditOutfitUploadReviewFragment::class.java).binding
        // Opening the form fetches the outfit with a GET before anything is shown.
        assertEquals("GET", run.server.lastCall("outfits/$id")!!.method)
        assertEquals("Linen day #linen #spring", caption(edit).text.toString())
        // the outfit's 160 cm, shown in Mika's measurement system (inches)
        assertEquals("5′ 3″", views(form.list).filterIsInstance<TextView>().single { it.id == R.id.heightValue }.text.toString())
        caption(edit).setText("Linen day in the park #linen")
        run.idle()
        form.post.performClick()
        run.idle()

        // Saving sends a PATCH to the same outfit path.
        assertEquals("PATCH", run.server.lastCall("outfits/$id")!!.method)
        val stored = run.store.outfits[id]!!
        assertEquals("Linen day in the park #linen", stored.get("caption").asString)
        // The gender, height and place in the stored outfit are unchanged, so saving keeps the
        // fields the user did not touch.
        assertEquals(2, stored.get("style_gender").asInt)
        assertEquals(160, stored.get("height").asInt)
        assertEquals("Tokyo", stored.get("place_main_text").asString)
        assertTrue(edit.isFinishing)
        // The screen closes with RESULT_OK so its caller can refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun aBlankCaptionCannotBeSaved() {
        val run = AppRun()
        val id = outfitId(run)
        val edit = openEdit(run, id)
        val form = visible(edit, EditOutfitUploadReviewFragment::class.java).binding
        // A caption of only spaces counts as blank.
        caption(edit).setText("   ")
        run.idle()
        // The post button turns off, so no save can be sent.
        assertFalse(form.post.isEnabled)
        // No PATCH reached the server, and the stored caption is unchanged.
        assertNull(run.server.calls.firstOrNull { it.method == "PATCH" })
        assertEquals("Linen day #linen #spring", run.store.outfits[id]!!.get("caption").asString)
    }

    @Test
    fun aKoreanHashtagInTheCaptionIsSavedAsAHashtag() {
        val run = AppRun()
        val id = outfitId(run)
        val edit = openEdit(run, id)
        // The second tag is written in Korean script, and it must be stored as a hashtag just like
        // #linen.
        caption(edit).setText("Linen day #linen #\uBD04")
        run.idle()
        visible(edit, EditOutfitUploadReviewFragment::class.java).binding.post.performClick()
        run.idle()
        // Both tags are stored, so the tag after # is recognised even though it is not Latin text.
        assertEquals(2, run.store.outfits[id]!!.getAsJsonArray("hashtags").size())
    }

    /**
     * Lists the view and all its descendants in pre-order, so it also includes rows that are
     * nested inside the list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
