/*
 * Walks the Instagram connect flow from the main screen. The helpers sign in, turn on the flag,
 * open the post flow and switch to its Instagram tab. They then open the connect screen and read
 * the continue link from the fake server's page. Finally they hand that link to the connect
 * screen's web view client as if the page had navigated. The connect activity's result is passed
 * back to PostActivity by hand with receiveResult, and the gallery is checked after that. The
 * optional beforeRedirect hook runs between reading the link and redirecting, so a test can change
 * the store before the backend sees the code.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.tag.TagItemFragment
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.common.FeatureFlags
import java.net.URL

/** A signed-in user connects Instagram from the post flow's Instagram tab, sees the account's posts and imports one as an outfit. */
@RunWith(RobolectricTestRunner::class)
class ConnectInstagramTest {

    /**
     * Collects every fragment of the activity in pre-order, going down each fragment's child
     * manager. Nested screens like the gallery and tag pages are found whatever their depth.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        a.supportFragmentManager.fragments.forEach { walk(it) }
        return out
    }

    /**
     * The first WebView in a depth-first search, or null when the tree has none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The session a log-in leaves (the log-in screens have tests of their own): the backend's token for [userId], kept as they keep it. */

    /** Signed in, the post tab's Instagram tab: its connect prompt. */
    private fun openInstagramTab(run: AppRun): Pair<PostActivity, View> {
        run.firstStart()
        // Signs in as user 1. The connect request later links the account to this user.
        run.signIn(1)
        // the rollout switch that shows the post flow's Instagram tab
        FeatureFlags.setFlag(run.app, "instagram_login_flag", true)
        val main = run.launch() as MainActivity
        // Tab index 2 is the post tab, which shows the choice card.
        main.mainLayout()!!.tabLayout!!.getTabAt(2)!!.select()
        run.idle()
        // the choice card: an outfit (tips are on in the backend's regions)
        fragments(main).filterIsInstance<PostSelectCardFragment>().single().requireView().findViewById<View>(R.id.outfit_container)!!.performClick()
        run.idle()
        // The outfit choice starts PostActivity through an intent. follow launches the activity
        // that the intent names, since Robolectric only records it.
        val post = run.follow(shadowOf(run.app).nextStartedActivity) as PostActivity
        run.idle()
        // Tab index 1 inside the post flow is the Instagram tab.
        post.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        run.idle()
        val gallery = fragments(post).filterIsInstance<InstagramGalleryFragment>().single().requireView()
        // Before connecting, the gallery shows the permission prompt rather than posts.
        assertEquals(post.getString(R.string.instagramLibrary_permission_title), gallery.findViewById<TextView>(R.id.title)!!.text.toString())
        return post to gallery
    }

    /** The connect button's screen; the Instagram page (the backend's stand-in) gives [link], which [beforeRedirect] may look at. */
    private fun connectThroughInstagram(run: AppRun, gallery: View, beforeRedirect: (String) -> Unit = {}): Triple<android.content.Intent, FragmentActivity, String> {
        gallery.findViewById<View>(R.id.actionButton)!!.performClick()
        run.idle()
        // The request intent is kept so the connect result can be delivered back against it later.
        val request = shadowOf(run.app).nextStartedActivity
        val connect = run.follow(request) as FragmentActivity
        run.idle()
        // the page ends at the redirect the app's web view client takes
        val web = webView(connect.window.decorView)!!
        // The fake server serves the connect page. Its continue anchor carries the redirect, with
        // the authorization code in the query.
        val page = URL(run.server.baseUrl() + "web/instagram-connect").readText()
        // Captures the href of the element with id "continue". The !! fails the test if the page
        // has no such link.
        val link = Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        beforeRedirect(link)
        // Giving the link to the client's shouldOverrideUrlLoading stands in for the page
        // navigating. The app reads the code from it and calls the backend.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        run.idle()
        return Triple(request, connect, link)
    }

    @Test
    fun connectInstagramFromThePostFlow() {
        val run = AppRun()
        val (post, gallery) = openInstagramTab(run)
        val (request, connect, link) = connectThroughInstagram(run, gallery)

        assertNotNull(run.server.lastCall("instagram/connect"))
        // The backend stores the code from the redirect as user 1's instagram value.
        assertEquals(android.net.Uri.parse(link).getQueryParameter("code"), run.store.users[1]!!.get("instagram").asString)
        assertTrue(connect.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        // The default of false means the test only passes if the extra is present and true.
        assertTrue(shadowOf(connect).resultIntent.getBooleanExtra("IS_CONNECTED", false))

        // Robolectric does not return activity results by itself. Passing them here makes the
        // gallery react to the connection.
        shadowOf(post).receiveResult(request, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)
        run.idle()
        val list = gallery.findViewById<RecyclerView>(R.id.gallery)!!
        assertEquals(View.VISIBLE, list.visibility)
        // One gallery item for each seeded media entry.
        assertEquals(run.store.seed.getAsJsonArray("instagram_media").size(), list.adapter!!.itemCount)
        // The connect prompt is hidden through the action button's parent container.
        assertEquals(View.GONE, (gallery.findViewById<View>(R.id.actionButton)!!.parent as View).visibility)

        // importing the first post: its photo is processed, then the tag screen, then the review with its caption, posted
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle()
        gallery.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        // The picked photo is uploaded as a multipart form with an image_file part before the tag
        // screen.
        assertTrue(run.server.lastCall("images")!!.body.contains("name=\"image_file\""))
        fragments(post).filterIsInstance<TagItemFragment>().single().requireView()
            .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_next, 0)
        run.idle()
        val review = fragments(post).filterIsInstance<PostOutfitUploadReviewFragment>().single().requireView()
        review.findViewById<RecyclerView>(R.id.list).let { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        // The review form is filled with the imported post's caption.
        assertEquals("Linen and sneakers", review.findViewById<EditText>(R.id.caption_edit_txt).text.toString())
        review.findViewById<View>(R.id.post).performClick()
        run.idle()
        // The new outfit is stored with that caption and belongs to user 1.
        assertTrue(run.store.outfits.values.any { it.get("caption").asString == "Linen and sneakers" && it.get("id_user_app").asInt == 1 })
    }

    @Test
    fun anInstagramAccountOfAnotherUserIsRefused() {
        val run = AppRun()
        val (post, gallery) = openInstagramTab(run)
        // Giving the same code to user 2 before the redirect makes the backend see the account as
        // linked elsewhere, so it refuses.
        val (request, connect, _) = connectThroughInstagram(run, gallery) { link ->
            run.store.users[2]!!.addProperty("instagram", android.net.Uri.parse(link).getQueryParameter("code"))
        }
        // The refusal leaves user 1 with no instagram value.
        assertEquals(null, run.store.users[1]!!.get("instagram"))
        // the backend's refusal is shown; OK closes the connect screen, not connected
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("instagram account linked to another user", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        run.idle()
        assertTrue(connect.isFinishing)
        // The default of true means this passes only if the extra is present and false.
        assertEquals(false, shadowOf(connect).resultIntent.getBooleanExtra("IS_CONNECTED", true))

        shadowOf(post).receiveResult(request, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)
        run.idle()
        // With no connection, the prompt container stays visible and no media list is requested.
        assertEquals(View.VISIBLE, (gallery.findViewById<View>(R.id.actionButton)!!.parent as View).visibility)
        assertEquals(null, run.server.lastCall("instagram/media"))
    }
}
