/*
 * Drives the outfit posting flow under Robolectric by clicking the app's real views. Every flow
 * starts in confirmAPhoto: it signs in user 1, opens the main screen's post tab, picks the outfit
 * card, then takes and confirms a camera photo. From there markAnAreaAndOpenItsItemPicker and
 * openTheReviewScreen carry the flow on toward tagging, drafts, processing or review. The
 * fragments and views helpers flatten the fragment and view trees so screens can be found by type.
 * Each action is followed by run.idle() so queued work settles before the next lookup, and results
 * are checked on views and on what run.server recorded and run.store holds.
 */
package com.dorritor.circle.architecture.ui.post

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.post.process.ProcessImageFragment
import com.dorritor.circle.architecture.ui.tag.BrandTagView
import com.dorritor.circle.architecture.ui.tag.TagItemFragment
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView
import com.dorritor.circle.architecture.ui.tag.detail.search.ItemDetailSearchFragment
import android.view.MotionEvent
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest
import android.os.SystemClock
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import android.view.inputmethod.EditorInfo
import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import org.junit.Test
import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Posting an outfit from the post tab: a camera photo is confirmed and sent for processing (item detection). */
@RunWith(RobolectricTestRunner::class)
class PostOutfitTest {

    /**
     * Walks depth first, adding each fragment before its children, so fragments nested in child
     * managers (tabs, sheets, pagers) can be found by type. The list includes fragments that are
     * added but not showing, which is why some lookups also check isResumed.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        a.supportFragmentManager.fragments.forEach { walk(it) }
        return out
    }

    /** Takes a photo from the post tab and confirms it; returns the post screen and the confirm screen. */
    private fun confirmAPhoto(run: AppRun): Pair<PostActivity, CameraConfirmFragment> {
        // Order matters: firstStart comes before signIn and launch. The camera permission is
        // granted up front, so the camera tab finds it already held.
        run.firstStart()
        run.signIn(1)
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        val main = run.launch() as MainActivity
        // Index 2 is the main screen's post tab. Each !! turns a missing layout or tab into an
        // immediate failure.
        main.mainLayout()!!.tabLayout!!.getTabAt(2)!!.select()
        run.idle()
        // the choice card: an outfit (tips are on in the backend's regions)
        fragments(main).filterIsInstance<PostSelectCardFragment>().single().requireView().findViewById<View>(R.id.outfit_container)!!.performClick()
        run.idle()
        // The outfit card only records an intent to start PostActivity, and run.follow turns that
        // intent into a running activity. The cast fails if some other screen was started.
        val post = run.follow(shadowOf(run.app).nextStartedActivity) as PostActivity
        run.idle()
        // Tab 1 of the post screen is the camera (PostTabTest checks the order: library, camera,
        // drafts).
        post.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        run.idle()
        post.findViewById<View>(R.id.camera_shutter_button).performClick()
        run.idle()
        // single() fails if the shutter produced no confirm screen, or more than one.
        return post to fragments(post).filterIsInstance<CameraConfirmFragment>().single()
    }

    @Test
    fun aProcessedPhotoOpensTheTagScreen() {
        val run = AppRun()
        val (post, confirm) = confirmAPhoto(run)
        // Confirming sends the photo to processing; once idle, the tag screen is expected to have
        // replaced it.
        confirm.requireView().findViewById<View>(R.id.camera_confirm_button).performClick()
        run.idle()
        // the stand-in detects no items on the photo: the tag screen says so and offers Next
        val tag = fragments(post).filterIsInstance<TagItemFragment>().single().requireView()
        assertEquals(View.VISIBLE, tag.findViewById<View>(R.id.no_matches).visibility)
        assertEquals(View.GONE, tag.findViewById<View>(R.id.crop_images_recycler).visibility)
        // With no items found, Next must still be in the toolbar menu, so an outfit can go on to
        // review untagged.
        assertTrue(tag.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_next) != null)
    }

    /**
     * Flattens a view and all its descendants, parent first; a view that is not a ViewGroup
     * contributes only itself. Used to search recycled rows and dialogs by type or text where no
     * stable id is available.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** On the tag screen a drag marks an area of the photo; its crop is listed, and its tag opens the item picker. */
    private fun markAnAreaAndOpenItsItemPicker(run: AppRun): PostActivity {
        // The single-area variant confirms a fresh photo and marks crop 0.
        val (post, confirm) = confirmAPhoto(run)
        confirm.requireView().findViewById<View>(R.id.camera_confirm_button).performClick()
        run.idle()
        markAnAreaAndOpenItsItemPicker(run, post, 0)
        return post
    }

    /** On the tag screen a drag marks another area; its crop is listed as the [crop]th, and its tag opens the item picker. */
    private fun markAnAreaAndOpenItsItemPicker(run: AppRun, post: PostActivity, crop: Int) {
        val tag = fragments(post).filterIsInstance<TagItemFragment>().single().requireView()
        // a drag over the photo marks an area: its crop is listed
        val photo = tag.findViewById<CropImageView>(R.id.crop_image_view)
        // Every event uses time 0 and goes straight to the crop view, not through the window.
        fun touch(action: Int, x: Float, y: Float) = photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // The drag's start x moves left by 0.1 of the width per crop index, and its end y moves up
        // by 0.1 of the height, so each area differs. Crop 0 runs from (0.2w, 0.2h) to (0.7w,
        // 0.8h); crop 1 runs from (0.1w, 0.2h) to (0.7w, 0.7h).
        touch(MotionEvent.ACTION_DOWN, photo.width * (0.2f - crop * 0.1f), photo.height * 0.2f)
        touch(MotionEvent.ACTION_MOVE, photo.width * 0.5f, photo.height * 0.5f)
        touch(MotionEvent.ACTION_UP, photo.width * 0.7f, photo.height * (0.8f - crop * 0.1f))
        run.idle()
        // The list is measured and laid out by hand at 1080x400 so its rows are bound and
        // findViewHolderForAdapterPosition can return them.
        val crops = tag.findViewById<RecyclerView>(R.id.crop_images_recycler).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        assertEquals(View.VISIBLE, crops.visibility)
        // Each drag adds one crop, so after marking crop n the list holds n + 1 items.
        assertEquals(crop + 1, crops.adapter!!.itemCount)
        // tapping the crop shows its tag, whose label opens the item search
        (crops.findViewHolderForAdapterPosition(crop)!!.itemView as android.view.ViewGroup).getChildAt(0).performClick()
        run.idle()
        // Several tags can sit on the photo. single picks the one whose info container is visible
        // and fails if none or more than one is.
        views(photo).filterIsInstance<BrandTagView>().single { it.findViewById<View>(R.id.tag_info_container).visibility == View.VISIBLE }
            .findViewById<View>(R.id.tag_info_container).performClick()
        run.idle()
    }

    /**
     * The long flow: crop 0 gets an item picked by search, crop 1 gets one entered by hand, the
     * outfit is posted, and then its items are found again through For You.
     */
    @Test
    fun anItemPickedBySearchAndOneEnteredByHandAreShownOnTheTagScreenAndPostedWithTheOutfit() {
        val run = AppRun()
        val post = markAnAreaAndOpenItsItemPicker(run)
        // The exact class match leaves out subclasses, and isResumed picks the instance that is
        // currently live.
        val search = fragments(post).first { it.javaClass == ItemDetailSearchFragment::class.java && it.isResumed }.requireView()
        // it opens on the user's closet items, each giving its colour by code and name
        assertTrue(ForYouTest.texts(search).toString(), ForYouTest.texts(search).contains("01 White"))
        // a word nothing matches shows the no-match row (its binding threw a ClassCastException); another word then searches
        views(search).filterIsInstance<EditText>().first().apply { setText("gumboots") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        assertTrue(ForYouTest.texts(search).toString(), ForYouTest.texts(search).contains(post.getString(R.string.shared_emptyView_title)))
        views(search).filterIsInstance<EditText>().first().apply { setText("sneakers") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        // The screen holds several lists, so the results list is chosen as the one containing the
        // item's name.
        val results = views(search).filterIsInstance<RecyclerView>().first { list -> views(list).any { (it as? android.widget.TextView)?.text == "Canvas sneakers" } }
        // Climbs from the name's TextView to the ancestor whose parent is the list, which is the
        // row itself.
        views(results).first { (it as? android.widget.TextView)?.text == "Canvas sneakers" }.let { name ->
            val row = generateSequence(name) { it.parent as? View }.first { it.parent === results }
            // the row shows the item's brand beside its name
            assertEquals("Harbor", row.findViewById<android.widget.TextView>(R.id.brandName).text.toString())
            row.findViewById<View>(R.id.rootView).performClick()
        }
        run.idle()
        // The tap adds a Tag this item button, so the list is laid out again to bind it before
        // searching for it.
        results.measure(0, 0); results.layout(0, 0, 1080, 2000)
        run.idle()
        views(results).first { (it as? android.widget.TextView)?.text == post.getString(R.string.selectItem_button_tagThisItem) }.performClick()
        run.idle()
        // back on the tag screen, a second area's item is entered by hand: its brand from the sheet, its name, "Tag this item"
        markAnAreaAndOpenItsItemPicker(run, post, 1)
        // Child index 2 of the picker opens the manual page (the brand-row test below takes the
        // same step).
        val picker = fragments(post).first { it.javaClass == com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailFragment::class.java }.requireView()
        (picker as android.view.ViewGroup).getChildAt(2).performClick()
        run.idle()
        val manual = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment>().single()
        // A 4000-pixel-tall layout binds every row of the manual form, so fixed positions can be
        // looked up.
        val rows = manual.requireView().findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        run.idle()
        // Position 3 is the brand row, which holds exactly one TextView; tapping it opens the
        // brand sheet.
        views(rows.findViewHolderForAdapterPosition(3)!!.itemView).filterIsInstance<android.widget.TextView>().single().performClick()
        run.idle()
        val sheet = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment>().single().requireView()
        // The typed text requests brand suggestions, and the first suggestion is then picked.
        sheet.findViewById<EditText>(R.id.search_view).setText("Har")
        run.idle()
        sheet.findViewById<RecyclerView>(R.id.search_list).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        // The brand pick rebinds the rows, so the list is laid out again before position 5 is
        // read.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val names = mutableListOf<String?>()
        // Records every value the result emits, so the check below can count how often the typed
        // name arrives.
        manual.binding.viewModel!!.solmeRixResult.observe(manual.viewLifecycleOwner) { names += it.itemMsg }
        // Position 5 is the item-name row with a single EditText; focus is requested first, as a
        // user's tap would give it.
        views(rows.findViewHolderForAdapterPosition(5)!!.itemView).filterIsInstance<EditText>().single().apply { requestFocus(); setText("Wool scarf") }
        run.idle()
        // the brand pick redrew the rows; the name reaches the item once, not once per drawing of its row
        assertEquals(listOf("Wool scarf"), names.filter { it == "Wool scarf" })
        // tagItem is the form's Tag this item button, which returns to the tag screen.
        manual.binding.tagItem.performClick()
        run.idle()
        // the tag screen shows both crops, each tag with its item's name
        val tag = fragments(post).filterIsInstance<TagItemFragment>().single().requireView()
        assertEquals(View.GONE, tag.findViewById<View>(R.id.no_matches).visibility)
        assertEquals(2, tag.findViewById<RecyclerView>(R.id.crop_images_recycler).adapter!!.itemCount)
        // Each BrandTagView is reduced to the texts of its TextViews, so a tag can be matched by
        // item name and brand together.
        val tags = views(tag.findViewById<CropImageView>(R.id.crop_image_view)).filterIsInstance<BrandTagView>()
            .map { t -> views(t).mapNotNull { (it as? android.widget.TextView)?.text?.toString() } }
        assertEquals(2, tags.size)
        assertTrue(tags.toString(), tags.any { "Canvas sneakers" in it } && tags.any { "Wool scarf" in it && "Harbor" in it })
        // Next, then the review's Post sends the outfit with both tagged items
        tag.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        val review = fragments(post).filterIsInstance<PostOutfitUploadReviewFragment>().single().requireView()
        review.findViewById<RecyclerView>(R.id.list).let { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        review.findViewById<EditText>(R.id.caption_edit_txt).setText("Canvas weekend")
        run.idle()
        review.findViewById<View>(R.id.post).performClick()
        run.idle()
        // lastCall gives the most recent request to the outfits path; its body must name both
        // items.
        val body = run.server.lastCall("outfits")!!.body
        assertTrue(body, body.contains("Canvas sneakers") && body.contains("Wool scarf"))
        // the posted outfit's detail (its card in a fresh main screen's For You) lists both tagged items
        val main = run.follow(android.content.Intent(run.app, MainActivity::class.java)) as FragmentActivity
        run.idle()
        // the grid opens where the recommended users' answer left it if that came first: a user scrolls up
        val lists = views(ForYouTest.visible(main, ForYouFragment::class.java).requireView()).filterIsInstance<RecyclerView>().onEach { it.scrollToPosition(0) }
        run.idle()
        // The card lists of every RecyclerView are joined, and last takes the final child whose
        // texts include the caption.
        val card = lists.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.last { ForYouTest.texts(it).contains("Canvas weekend") }
        // Down and up share one position and are 50 ms apart, so the card sees a short tap.
        val t = SystemClock.uptimeMillis()
        views(card).first { it is OutfitCardComponent }.apply {
            dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        run.idle()
        // The pager holds several pages; the resumed one is the page opened for the tapped card.
        val page = ForYouTest.visible(main, GalroLioPagerFragment::class.java).childFragmentManager.fragments.filterIsInstance<ExploreGalroLioFragment>().first { it.isResumed }
        val list = views(page.requireView()).filterIsInstance<RecyclerView>().first()
        // Scrolls to each position in turn and gathers texts from the children bound at that
        // moment, since only rows near the scroll position exist as views.
        val shown = (0 until list.adapter!!.itemCount).flatMap { i -> list.scrollToPosition(i); run.idle(); (0 until list.childCount).flatMap { ForYouTest.texts(list.getChildAt(it)) } }
        assertTrue(shown.toString(), "Canvas sneakers" in shown && "Wool scarf" in shown)
    }

    @Test
    fun aLetterTypedInTheItemSearchIsSuggestedAndATapOnTheSuggestionSearches() {
        val run = AppRun()
        val post = markAnAreaAndOpenItsItemPicker(run)
        val search = fragments(post).first { it.javaClass == ItemDetailSearchFragment::class.java && it.isResumed }.requireView()
        val box = views(search).filterIsInstance<EditText>().first()
        // Focus is given before the letter is typed, the way a user starts typing in the box.
        box.requestFocus()
        box.setText("w")
        run.idle()
        // the first letter threw a NullPointerException here: this path sets no gender text to compare with
        fun shows(v: View, text: String) = views(v).any { it.isShown && (it as? android.widget.TextView)?.text == text }
        val suggestions = views(search).filterIsInstance<RecyclerView>().first { it.isShown && shows(it, "Wide pants") }
        // The clickable view holding the suggestion is tapped, not the text view inside it.
        views(suggestions).first { it.hasOnClickListeners() && shows(it, "Wide pants") }.performClick()
        run.idle()
        assertEquals("Wide pants", box.text.toString())
        val results = views(search).filterIsInstance<RecyclerView>().first { it.isShown }
        // The visible results are filtered to the suggestion: Wide pants shows and Canvas sneakers
        // does not.
        assertTrue(shows(results, "Wide pants") && !shows(results, "Canvas sneakers"))
    }

    @Test
    fun theBrandRowOfTheManualItemPageOpensTheBrandSheetAndTheBrandPickedIsTheItems() {
        val run = AppRun()
        val post = markAnAreaAndOpenItsItemPicker(run)
        // the picker's manual tab (its second tab title)
        val picker = fragments(post).first { it.javaClass == com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailFragment::class.java }.requireView()
        (picker as android.view.ViewGroup).getChildAt(2).performClick()
        run.idle()
        val manual = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment>().single()
        val rows = manual.requireView().findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        run.idle()
        // the brand row (after the photo's title and row, the brand's title)
        fun brandRow() = views(rows.findViewHolderForAdapterPosition(3)!!.itemView).filterIsInstance<android.widget.TextView>().single()
        brandRow().performClick()
        run.idle()
        val sheet = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment>().single().requireView()
        sheet.findViewById<EditText>(R.id.search_view).setText("Har")
        run.idle()
        // query maps each parameter to a list of its values; here there is exactly one keyword,
        // the typed text.
        assertEquals(listOf("Har"), run.server.lastCall("search/suggestions/brands")!!.query["keyword"])
        val brands = sheet.findViewById<RecyclerView>(R.id.search_list).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        run.idle()
        brands.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        // Picking a brand removes the sheet from every fragment manager.
        assertTrue(fragments(post).none { it is com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment })
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        run.idle()
        // The same position now shows the picked brand's name.
        assertEquals("Harbor", brandRow().text.toString())
    }

    @Test
    fun leavingTheTagScreenKeepsThePhotoAsADraftWhenThereIsRoom() {
        val run = AppRun()
        val (post, confirm) = confirmAPhoto(run)
        confirm.requireView().findViewById<View>(R.id.camera_confirm_button).performClick()
        run.idle()
        // Exactly one tag screen exists before leaving.
        assertEquals(1, fragments(post).filterIsInstance<TagItemFragment>().size)

        // a full device: the draft is refused
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 0, 0)
        // Back on the tag screen asks whether to keep a draft; with no room, it shows the error
        // dialog instead.
        post.onBackPressedDispatcher.onBackPressed()
        run.idle()
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(post.getString(R.string.addTags_dialogSaveDraftError_message), refused.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        refused.dismiss()

        // room enough: "Save draft" stores it, the post screen closes and its drafts tab lists it
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        post.onBackPressedDispatcher.onBackPressed()
        run.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.idle()
        assertTrue(post.isFinishing)
        // A fresh PostActivity is opened; its tab 2 is drafts.
        val again = run.follow(android.content.Intent(run.app, PostActivity::class.java)) as PostActivity
        again.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        run.idle()
        assertEquals(2, again.findViewById<RecyclerView>(R.id.draftRecycler).adapter!!.itemCount)   // the header and the draft
    }

    @Test
    fun aCameraPhotoGoesToProcessingAndAFailedUploadOffersTryAgain() {
        val run = AppRun()
        val (post, confirm) = confirmAPhoto(run)
        run.store.maintenance = true   // the upload fails
        confirm.requireView().findViewById<View>(R.id.camera_confirm_button).performClick()
        run.idle()
        // The multipart body carries the photo under the form field image_file.
        assertTrue(run.server.lastCall("images")!!.body.contains("name=\"image_file\""))   // the photo was sent for detection
        val process = fragments(post).filterIsInstance<ProcessImageFragment>().single().requireView()
        // With the upload failed, the action button (try again) shows and the progress bar is
        // gone.
        assertEquals(View.VISIBLE, process.findViewById<View>(R.id.action_button).visibility)
        assertEquals(View.GONE, process.findViewById<View>(R.id.progress_bar).visibility)
    }

    /** From a confirmed photo through the tag screen's Next to the review screen; returns the post screen and the review screen. */
    private fun openTheReviewScreen(run: AppRun): Pair<PostActivity, View> {
        val (post, confirm) = confirmAPhoto(run)
        // No area is marked, so Next leads to review with an untagged photo.
        confirm.requireView().findViewById<View>(R.id.camera_confirm_button).performClick()
        run.idle()
        val tag = fragments(post).filterIsInstance<TagItemFragment>().single().requireView()
        tag.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        val review = fragments(post).filterIsInstance<PostOutfitUploadReviewFragment>().single().requireView()
        // Laying out at 4000 pixels tall binds the review rows, including the caption box and Post
        // button.
        review.findViewById<RecyclerView>(R.id.list).let { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        return post to review
    }

    @Test
    fun aTaggedPhotoIsPostedFromTheReviewScreen() {
        val run = AppRun()
        val (post, review) = openTheReviewScreen(run)
        // the review screen: a caption, then Post
        review.findViewById<EditText>(R.id.caption_edit_txt).setText("Weekend look #denim")
        run.idle()
        // the gender row's picker (the last row, below the photo and caption: scrolled to, as a user would): Kids, then OK
        review.findViewById<RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        run.idle()
        review.findViewById<View>(R.id.genderTitle).performClick()
        run.idle()
        val picker = ShadowDialog.getLatestDialog()
        // Walks the dialog's view tree level by level: each step maps the current views to their
        // children, and ifEmpty { null } ends the sequence once a level has none. flatten then
        // yields every view, and single requires exactly one NumberPicker.
        val wheel = generateSequence(listOf(picker.window!!.decorView)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.NumberPicker>().single()
        // The value is chosen by position in the displayed labels, so it follows whatever order
        // the wheel shows its options in.
        wheel.value = wheel.displayedValues.indexOf(post.getString(R.string.shared_option_kids))
        picker.findViewById<View>(R.id.positive_button).performClick()
        run.idle()
        assertEquals(post.getString(R.string.shared_option_kids), review.findViewById<android.widget.TextView>(R.id.genderValue).text.toString())
        review.findViewById<View>(R.id.post).performClick()
        run.idle()
        val body = run.server.lastCall("outfits")!!.body
        assertTrue(body, body.contains("\"caption\":\"Weekend look #denim\""))
        // The gender is sent as the numeric value of Gender.KIDS, not as its label.
        assertTrue(body, body.contains("\"style_gender\":${com.dorritor.circle.data.model.Gender.KIDS.value}"))
        // A successful post closes the post screen.
        assertTrue(post.isFinishing)
        // the user's posts now list it
        assertTrue(run.store.outfits.values.any { it.get("caption").asString == "Weekend look #denim" && it.get("id_user_app").asInt == 1 })
    }

    @Test
    fun aPlaceAndASuggestedHashtagArePickedOnTheReviewScreen() {
        val run = AppRun()
        val (post, review) = openTheReviewScreen(run)
        // typing "#" in the caption opens the hashtag sheet; the backend suggests its tags
        val caption = review.findViewById<EditText>(R.id.caption_edit_txt)
        caption.requestFocus()
        caption.setText("Weekend look #sp")
        // The cursor goes to the end and r is appended as a separate edit, typing onto the partial
        // tag as a keystroke would.
        caption.setSelection(caption.text.length)
        caption.text.append("r")
        run.idle()
        val tagSheet = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.post.upload.SearchHashTagBottomSheetFragment>().single()
        run.idle()
        val tags = tagSheet.requireView().findViewById<RecyclerView>(R.id.search_list).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        // Picking the suggestion replaces the partial tag with the full tag plus a trailing space:
        // #spr becomes #spring followed by a space.
        assertEquals("Weekend look #spring ", caption.text.toString())
        // the location row: search a place and pick the backend's suggestion
        review.findViewById<View>(R.id.locationTitle).performClick()
        run.idle()
        val placeSheet = fragments(post).filterIsInstance<com.dorritor.circle.architecture.ui.post.upload.SearchLocationBottomSheetFragment>().single().requireView()
        placeSheet.findViewById<EditText>(R.id.search_view).setText("Osa")
        run.idle()
        val places = placeSheet.findViewById<RecyclerView>(R.id.search_list).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        assertEquals("Osaka, Japan", review.findViewById<android.widget.TextView>(R.id.locationTitle).text.toString())
        review.findViewById<View>(R.id.post).performClick()
        run.idle()
        val body = run.server.lastCall("outfits")!!.body
        // The body sends the picked place by its id, and the hashtag's word along with it.
        assertTrue(body, body.contains("\"place_id\":\"osaka\""))
        assertTrue(body, body.contains("spring"))
    }

    @Test
    fun theReviewScreenPostsNoBlankCaptionAndStaysOpenWhenThePostFails() {
        val run = AppRun()
        val (post, review) = openTheReviewScreen(run)
        val caption = review.findViewById<EditText>(R.id.caption_edit_txt)
        caption.setText("   ")
        run.idle()
        // A caption of only spaces keeps Post disabled.
        assertEquals(false, review.findViewById<View>(R.id.post).isEnabled)
        caption.setText("Rainy day")
        run.idle()
        // From here the backend fails requests, so the post fails.
        run.store.maintenance = true
        review.findViewById<View>(R.id.post).performClick()
        run.idle()
        assertEquals(false, post.isFinishing)
        // After the failed post the screen stays open, and the store holds no outfit with this
        // caption.
        assertTrue(run.store.outfits.values.none { it.get("caption").asString == "Rainy day" })
    }
}
