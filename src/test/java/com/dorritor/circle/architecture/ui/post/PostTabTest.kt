/*
 * Checks the post tab under Robolectric: a guest who taps it is sent to UserActivity, while a
 * signed-in user who picks an outfit reaches PostActivity with its library, camera and drafts
 * tabs. It also checks that DeeplinkRouter refuses links while the post screen runs and accepts
 * and delivers them once it stops.
 */
package com.dorritor.circle.architecture.ui.post

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.net.Uri
import android.view.View
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.media.PostGalleryFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post tab, where posting starts: a guest is sent to log in; a signed-in user gets the post screen. */
@RunWith(RobolectricTestRunner::class)
class PostTabTest {

    /**
     * Collects every fragment depth first, each before its children, so nested screens can be
     * found by type.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        a.supportFragmentManager.fragments.forEach { walk(it) }
        return out
    }

    @Test
    fun theGuestIsSentToLogInAndTheSignedInUserToThePostScreen() {
        val run = AppRun()
        // firstStart leaves the user as a guest; tab 2 is the post tab.
        val guest = run.firstStart() as MainActivity
        guest.mainLayout()!!.tabLayout!!.getTabAt(2)!!.select()
        run.idle()
        assertEquals(UserActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component!!.className)

        // the session a log-in leaves (the log-in screens have tests of their own)
        run.signIn(1)
        val main = run.launch() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(2)!!.select()
        run.idle()
        // the choice card: an outfit (tips are on in the backend's regions)
        fragments(main).filterIsInstance<PostSelectCardFragment>().single().requireView().findViewById<View>(R.id.outfit_container)!!.performClick()
        run.idle()
        // The activity is built from the intent the outfit card started and run through setup, so
        // its pause and stop can be driven by hand below.
        val postScreen = Robolectric.buildActivity(PostActivity::class.java, shadowOf(run.app).nextStartedActivity.also { assertEquals(PostActivity::class.java.name, it.component!!.className) }).setup()
        val post = postScreen.get()
        run.idle()
        val tabs = post.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf(R.string.photoLibrary_tabBar_text, R.string.camera_tabBar_text, R.string.draft_tabBar_text).map { post.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The post screen opens on its photo library.
        assertEquals(1, fragments(post).filterIsInstance<PostGalleryFragment>().size)
        // links are blocked while the post screen shows and taken again once it stops
        assertFalse(DeeplinkRouter.instance.parseDeeplink(Uri.parse("stylehintapp://top")))
        // Pausing and stopping the post screen lifts the block, so the same link is accepted.
        postScreen.pause().stop()
        assertTrue(DeeplinkRouter.instance.parseDeeplink(Uri.parse("stylehintapp://top")))
        // With a listener that accepts every link, consuming on the main screen must return true.
        assertTrue(DeeplinkRouter.instance.consumePendingDeeplink(object : DeeplinkRouter.DeeplinkListener { override fun onDeeplink(uriId: Int, uri: Uri) = true }, main))
    }
}
