package com.dorritor.circle.architecture.ui.tips

import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewFragment
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerFragment
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewFragment
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.openUserTab
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.tag.BrandTagView
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsFragment
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailFragment
import com.dorritor.circle.architecture.ui.tips.detail.search.PostTipsItemDetailSearchFragment
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsUploadReviewFragment
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryFragment
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialPageFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A signed-in user opens the tip posting (`upload/tip` link), reads the tutorial, picks a photo of the camera
 * roll, goes on past the add-tags screen to the review form and posts the tip; the backend keeps it and the tips
 * list shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
// real image decoding: the add-tags screen reads the photo's size and pixels
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostTipTest {

    /** The phone's photo library: one photo in the "Camera" bucket, answered for every media query. */
    class PhotoLibrary : ContentProvider() {
        companion object {
            /** The photo itself, a 600x800 JPEG. */
            val photo: File by lazy {
                File.createTempFile("look", ".jpg").apply {
                    outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            val values = mapOf(
                MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to photo.path,
                MediaStore.MediaColumns.BUCKET_ID to 7L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera",
                MediaStore.MediaColumns.DISPLAY_NAME to "look.jpg", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg",
                MediaStore.MediaColumns.SIZE to 1024L, MediaStore.MediaColumns.DATE_TAKEN to 1L
            )
            return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
        }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun fragments(a: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        a.supportFragmentManager.fragments.forEach { walk(it) }
        return out
    }

    private fun <T : View> find(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun theSignedInUserPostsATipWithAPhotoOfTheCameraRoll() {
        val run = AppRun()
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        run.firstStart()
        // the session a log-in leaves (the log-in screens have tests of their own); she measures in centimetres
        run.signIn(1)
        run.store.users[1]!!.addProperty("unit", 0)
        com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage(run.app).measurementSystemValue = 0

        val post = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://upload/tip"))
            .setClassName(run.app, SplashActivity::class.java.name)) as PostTipsActivity
        // the tutorial first; its get-start button opens the camera roll
        val page = fragments(post).filterIsInstance<PostTipsTutorialPageFragment>().single()
        find(page.requireView(), MaterialButton::class.java)!!.performClick()
        run.idle()
        val library = fragments(post).filterIsInstance<PostTipsLibraryFragment>().single()
        // a tap on the photo itself shows it large; back closes the preview
        library.requireView().findViewById<RecyclerView>(R.id.gallery).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        visible(post, PostTipsPreviewFragment::class.java)
        post.onBackPressedDispatcher.onBackPressed()
        run.idle()
        val root = library.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.gallery)
        val next = root.findViewById<GalleryCustomToolbar>(R.id.toolbar).menu.findItem(R.id.menu_next)
        assertEquals(1, grid.adapter!!.itemCount)
        assertFalse(next.isEnabled)

        // checking the photo numbers it 1, puts it in the strip of picked photos and enables next
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkBoxRoot).performClick()
        run.idle()
        assertTrue(next.isEnabled)
        assertEquals(1, root.findViewById<RecyclerView>(R.id.galleryScale).adapter!!.itemCount)

        // next: the add-tags screen readies the photo, then its next opens the review form
        library.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        val tags = visible(post, PostTipsAddTagsFragment::class.java).requireView()
        assertEquals("1/1", tags.findViewById<Toolbar>(R.id.toolbar).title.toString())
        val done = tags.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_done)
        assertTrue(done.isEnabled)
        assertEquals("1/1", tags.findViewById<Toolbar>(R.id.toolbar).title.toString())
        tags.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        run.idle()

        // the review form: a title, then post; the photo goes up first, then the tip
        val form = visible(post, PostTipsUploadReviewFragment::class.java).binding
        assertFalse(form.postButton.isEnabled)
        // her height, with its unit
        assertEquals("160" + post.getString(R.string.explore_cm_label), form.heightValue.text.toString())
        // a tap on the photo shows it large; back closes the preview
        form.imageRecyclerView.getChildAt(0).performClick()
        run.idle()
        visible(post, TipsUploadReviewPreviewFragment::class.java)
        assertEquals("1/1", visible(post, TipsUploadReviewPagerFragment::class.java).requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        post.onBackPressedDispatcher.onBackPressed()
        run.idle()
        visible(post, PostTipsUploadReviewFragment::class.java)
        form.tipsEditTitle.setText("Cuff the jeans once")
        form.postButton.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("images")!!.method)
        assertEquals("POST", run.server.lastCall("tips")!!.method)
        val tip = run.store.tips.values.single { it.get("title").asString == "Cuff the jeans once" }
        assertEquals(1, tip.get("id_user_app").asInt)
        assertTrue(post.isFinishing)

        // the tips list loads it: it is in the user's region (a later `tips` link is not routed, the app blocks
        // links once a post screen has started)
        assertEquals(run.store.users[1]!!.get("region").asString, tip.get("region").asString)
        // the app started again, signed in: her profile's posts tab lists it under Tips
        val main = run.launch() as FragmentActivity
        run.openUserTab(main)
        val posts = fragments(main).first { it is ProfilePostHomeFragment }
        posts.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        run.idle()
        assertTrue(texts(fragments(main).first { it is TipsFragment }.requireView()).contains("Cuff the jeans once"))
    }

    /** From the app's start to the add-tags screen, one photo of the camera roll picked; its first tag is placed on it. */
    private fun toAddTags(run: AppRun): PostTipsActivity {
        Robolectric.setupContentProvider(PhotoLibrary::class.java, MediaStore.AUTHORITY)
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        run.firstStart()
        run.signIn(1)
        val post = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://upload/tip"))
            .setClassName(run.app, SplashActivity::class.java.name)) as PostTipsActivity
        find(fragments(post).filterIsInstance<PostTipsTutorialPageFragment>().single().requireView(), MaterialButton::class.java)!!.performClick()
        run.idle()
        val root = fragments(post).filterIsInstance<PostTipsLibraryFragment>().single().requireView()
        val grid = root.findViewById<RecyclerView>(R.id.gallery).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkBoxRoot).performClick()
        run.idle()
        root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        return post
    }

    /** A tap on the placed tag opens the item picker; a keyword typed in its search box is searched. */
    private fun searchForTheTag(run: AppRun, post: PostTipsActivity, keyword: String): View {
        val tag = find(visible(post, PostTipsAddTagsFragment::class.java).requireView(), BrandTagView::class.java)!!
        tag.findViewById<View>(R.id.tag_info_container).performClick()
        run.idle()
        visible(post, TipsTagItemDetailFragment::class.java)
        val search = fragments(post).filterIsInstance<PostTipsItemDetailSearchFragment>().single().requireView()
        find(search, EditText::class.java)!!.apply { setText(keyword) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.idle()
        assertEquals(listOf(keyword), run.server.lastCall("items/search")!!.query["keyword"])
        return search
    }

    @Test
    fun aPlacedTagIsGivenAnItemFoundInTheSearch() {
        val run = AppRun()
        val post = toAddTags(run)
        val results = find(searchForTheTag(run, post, "sneakers"), RecyclerView::class.java)!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        // one item matches: its row, tapped, opens with the button that tags it
        val row = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).contains("Harbor"))
        // its colour: the code and the name
        assertTrue(texts(row).contains("01 White"))
        // its chip takes the palette colour, and the holder chip other rows load keeps its grey
        assertEquals(Color.parseColor("#FFE0E0E0"), (androidx.core.content.ContextCompat.getDrawable(post, R.drawable.bg_post_color_chip_holder) as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        row.findViewWithTag<View>("normal").performClick()
        run.idle()
        results.measure(0, 0); results.layout(0, 0, 1080, 2000)
        find(results, MaterialButton::class.java)!!.performClick()
        run.idle()

        // back on the add-tags screen (still one photo), the posted tip carries the item on its photo
        val tags = visible(post, PostTipsAddTagsFragment::class.java).requireView()
        assertEquals("1/1", tags.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // the tag on the photo (drawn anew with the screen) shows the picked item
        assertEquals(listOf("Harbor", "Canvas sneakers"), texts(find(tags, BrandTagView::class.java)!!))
        tags.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        run.idle()
        val form = visible(post, PostTipsUploadReviewFragment::class.java).binding
        form.tipsEditTitle.setText("Canvas for the weekend")
        form.postButton.performClick()
        run.idle()
        val tip = run.store.tips.values.single { it.get("title").asString == "Canvas for the weekend" }
        val tagged = tip.getAsJsonArray("images")[0].asJsonObject.getAsJsonArray("detection_item").single().asJsonObject
        assertEquals("Canvas sneakers", tagged.get("product_name").asString)
        assertEquals("Harbor", tagged.get("brand_name").asString)
    }

    /** A failed item search shows the server's message in the error dialog and leaves the list empty. */
    @Test
    fun aFailedItemSearchShowsTheError() {
        val run = AppRun()
        val post = toAddTags(run)
        run.store.down["items/search"] = "Item search is resting"
        val search = searchForTheTag(run, post, "sneakers")
        assertEquals(0, find(search, RecyclerView::class.java)!!.adapter!!.itemCount)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Item search is resting"))
    }
}
