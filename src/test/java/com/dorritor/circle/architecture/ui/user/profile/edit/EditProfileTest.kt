/*
 * Opens settings through SettingsRun, goes to Edit profile, and drives the location search, the
 * photo sheet (camera and library), the link field's check and the toolbar's back arrow. The tests
 * check what is PATCHed to users/me and what the store then keeps for the user. openEditProfile
 * leaves EditProfileFragment on screen. save presses the toolbar's done item and asserts that a
 * PATCH reached users/me, so each test that calls it checks both the request and the stored user.
 * back presses the toolbar's navigation ImageButton; SettingsRun's shown(), tap, find and texts do
 * the lookups.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit

import android.Manifest
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.setting.SettingFragment
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.tips.PostTipTest
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationFragment
import com.dorritor.circle.databinding.FragmentEditLocationBinding
import com.dorritor.circle.databinding.FragmentEditProfileBinding
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The edit-profile screen (settings, Edit profile) changes the location from the backend's list, and the photo from the camera or the library. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Test
    fun locationFromTheSearchIsSaved() {
        val s = openEditProfile()
        val field = DataBindingUtil.getBinding<FragmentEditProfileBinding>(s.shown().requireView())!!.tvProfileEditLocationContent
        // One timestamp serves both events; a down and an up at point (1, 1) reach the field
        // through touch dispatch rather than performClick, so any touch listener on it sees them.
        val t = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        s.run.idle()
        val search = s.shown() as EditLocationFragment
        // under the empty field, a line that says what to type (not a placeholder word)
        assertTrue(s.texts().toString(), "Text" !in s.texts() && s.run.app.getString(R.string.locationSetting_hint_text) in s.texts())
        DataBindingUtil.getBinding<FragmentEditLocationBinding>(search.requireView())!!.etProfileEditLocationSearch.setText("Tok")
        s.run.idle()
        // lastCall is null when typing sent no request to locations/suggest.
        assertTrue(s.run.server.lastCall("locations/suggest") != null)
        // Tapping a suggestion returns to the edit screen with the place filled in.
        s.tap("Tokyo, Japan")
        assertTrue(s.shown() is EditProfileFragment)
        assertTrue(s.texts().contains("Tokyo, Japan"))
        save(s)
        // The store keeps both the place id and its display text.
        assertEquals("tokyo", s.run.store.users[1]!!.get("place_id").asString)
        assertEquals("Tokyo, Japan", s.run.store.users[1]!!.get("place_main_text").asString)
        // the height, shown and sent back in Mika's measurement system (inches), stays 160 cm
        assertEquals(160, s.run.store.users[1]!!.get("height").asInt)
    }

    @Test
    fun cameraPhotoBecomesTheProfilePhoto() {
        val s = openEditProfile()
        // The permission is granted before the tap that opens the sheet.
        shadowOf(s.run.app).grantPermissions(Manifest.permission.CAMERA)
        s.shown().requireView().findViewById<View>(R.id.tv_profile_edit_chang_photo).performClick()
        s.run.idle()
        // The sheet offers the library and the camera; the camera stand-in takes the photo, which is confirmed.
        s.tap("Take a photo", org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        s.main.findViewById<View>(R.id.camera_shutter_button).performClick()
        s.run.idle()
        assertTrue(s.shown() is CameraConfirmFragment)
        s.main.findViewById<View>(R.id.camera_confirm_button).performClick()
        s.run.idle()
        assertTrue(s.shown() is EditProfileFragment)
        save(s)
        // The PATCH body holds a multipart part named profile_image_file, so the photo travels as
        // a file part.
        assertTrue(s.run.server.lastCall("users/me")!!.body.contains("name=\"profile_image_file\""))
        assertTrue(s.run.store.users[1]!!.get("user_profile_image_url").asString.isNotEmpty())
    }

    @Test
    fun libraryPhotoBecomesTheProfilePhoto() {
        val s = openEditProfile()
        // Registers PostTipTest.PhotoLibrary as the provider for MediaStore.AUTHORITY, so media
        // store queries are answered by it.
        Robolectric.setupContentProvider(PostTipTest.PhotoLibrary::class.java, MediaStore.AUTHORITY)
        shadowOf(s.run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        s.shown().requireView().findViewById<View>(R.id.tv_profile_edit_chang_photo).performClick()
        s.run.idle()
        // the library's one photo (a real JPEG) is picked and confirmed with done
        s.tap("Choose from library", org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        val library = s.shown().requireView()
        val grid = library.findViewById<RecyclerView>(R.id.gallery)
        // Measure and layout make the grid bind its first cell; without them,
        // findViewHolderForAdapterPosition(0) is null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        // Clicks the first view in the cell's tree that has a click listener, since the cell's
        // root need not take clicks itself.
        s.find(grid.findViewHolderForAdapterPosition(0)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
        s.run.idle()
        (s.find(library) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        s.run.idle()
        assertTrue(s.shown() is EditProfileFragment)
        save(s)
        assertTrue(s.run.server.lastCall("users/me")!!.body.contains("name=\"profile_image_file\""))
        assertTrue(s.run.store.users[1]!!.get("user_profile_image_url").asString.isNotEmpty())
    }

    @Test
    fun doneShowsWhileTheLinkIsValid() {
        val s = openEditProfile()
        val b = DataBindingUtil.getBinding<FragmentEditProfileBinding>(s.shown().requireView())!!
        // The item is read once, and its visibility is checked again after each edit.
        val done = b.tbProfileEdiToolbar.menu.findItem(R.id.menu_done)
        assertTrue(done.isVisible)
        assertEquals("Link", b.tilProfileEditLink.hint.toString())
        // Invalid text hides done and shows the invalid-link message.
        b.tvProfileEditLinkContent.setText("not a link")
        s.run.idle()
        assertFalse(done.isVisible)
        assertTrue(s.texts().contains(s.run.app.getString(R.string.editProfile_textFieldMessage_linkInvalid)))
        // A well-formed URL brings done back and hides the error view.
        b.tvProfileEditLinkContent.setText("https://example.com")
        s.run.idle()
        assertTrue(done.isVisible)
        assertFalse(b.tvProfileEditLinkError.isShown)
    }

    @Test
    fun theToolbarNamesTheScreenAndItsBackArrowLeadsBackToTheSettings() {
        val s = openEditProfile()
        val toolbar = DataBindingUtil.getBinding<FragmentEditProfileBinding>(s.shown().requireView())!!.tbProfileEdiToolbar
        assertEquals("Edit profile", toolbar.title)
        (s.find(toolbar) { it is ImageButton } as ImageButton).performClick()
        s.run.idle()
        assertTrue(s.shown().javaClass.name, s.shown() is SettingFragment)
    }

    /** A new sign-up (no height, no biography): the arrow leaves unasked; after a change it asks to discard. */
    @Test
    fun aNewSignUpsArrowAsksOnlyAfterAChange() {
        // SettingsRun is built by hand instead of through openEditProfile, so a newly added user
        // signs in rather than user 1.
        val s = SettingsRun()
        s.run.firstStart()
        // addUser returns the new user's JSON, and its id_user_app is the id that signs in.
        s.run.signIn(s.run.store.addUser("lin_tw", "Lin", 2, "US", "en", "lin-uuid").get("id_user_app").asInt)
        s.main = s.run.launch() as MainActivity
        s.showSettings()
        s.tap("Edit profile")
        // With no edits yet, back goes straight to settings without a dialog.
        back(s)
        assertTrue(s.shown().javaClass.name, s.shown() is SettingFragment)
        s.tap("Edit profile")
        DataBindingUtil.getBinding<FragmentEditProfileBinding>(s.shown().requireView())!!.tvProfileEditBioContent.setText("Hello")
        back(s)
        // After the bio change, back keeps EditProfileFragment and shows a dialog, read as the
        // latest one.
        assertTrue(s.shown() is EditProfileFragment)
        assertTrue(s.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Discard your changes?"))
    }

    private fun back(s: SettingsRun) {
        // The toolbar is looked up again on each call because shown() may be a new fragment
        // instance.
        val toolbar = DataBindingUtil.getBinding<FragmentEditProfileBinding>(s.shown().requireView())!!.tbProfileEdiToolbar
        (s.find(toolbar) { it is ImageButton } as ImageButton).performClick()
        s.run.idle()
    }

    private fun openEditProfile(): SettingsRun {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Edit profile")
        assertTrue(s.shown() is EditProfileFragment)
        return s
    }

    private fun save(s: SettingsRun) {
        (s.find(s.shown().requireView()) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        s.run.idle()
        // lastCall's !! fails the test when no request reached users/me.
        assertEquals("PATCH", s.run.server.lastCall("users/me")!!.method)
    }
}
