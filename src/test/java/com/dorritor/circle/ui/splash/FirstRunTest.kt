/*
 * Walks the first start through SplashActivity, GetStartActivity, UserActivity and MainActivity
 * with AppRun, following each intent the app starts and idling between steps. Other tests check
 * that the region picked on get-start reaches the device log-in request, and that a second start
 * skips log-in. They also cover the update dialog when the server's minimum version is higher, and
 * the Korean terms screen after the store's term version changes. That screen's checks are its
 * links, the five ticks that enable Agree, the PUT of the acceptance and the no-network notice.
 * The private tap helper finds shown text, scrolls a RecyclerView to reach it and clicks its
 * clickable ancestor.
 */
package com.dorritor.circle.ui.splash

import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.user.login.findView
import com.dorritor.circle.ui.user.login.openGetStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog

/**
 * The first start shows the onboarding; skipping it leads to get-start, whose terms lead to
 * log-in; going on without an account (a device log-in) opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Test
    fun onboardingThenGetStartThenLogInThenMainScreen() {
        val run = AppRun()
        val splash = run.launch()
        assertTrue(splash is SplashActivity)
        // Skipping the onboarding starts GetStartActivity, which run.follow brings up from the
        // application's next started intent.
        splash.findViewById<View>(R.id.skipView)!!.performClick()
        run.idle()
        val getStart = run.follow(shadowOf(run.app).nextStartedActivity)
        assertTrue(getStart is GetStartActivity)
        run.idle()
        // Next waits for the terms to be ticked; the tick is a mark a user can see.
        assertFalse(getStart.findViewById<View>(R.id.get_start_next)!!.isEnabled)
        assertTrue(getStart.findViewById<ImageView>(R.id.get_start_read)!!.drawable != null)
        getStart.findViewById<View>(R.id.get_start_read)!!.performClick()
        assertTrue(getStart.findViewById<View>(R.id.get_start_next)!!.isEnabled)
        getStart.findViewById<View>(R.id.get_start_next)!!.performClick()
        run.idle()
        // Going on finishes get-start as log-in is started.
        assertTrue(getStart.isFinishing)
        val login = run.follow(shadowOf(run.app).nextStartedActivity)
        assertTrue(login is UserActivity)
        run.idle()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_welcome)!!.visibility)
        login.findViewById<View>(R.id.nonSignUpTv)!!.performClick()
        run.idle()
        // Going on without an account signs in with a POST to auth/device.
        assertEquals("POST", run.server.lastCall("auth/device")!!.method)
        val main = run.follow(shadowOf(run.app).nextStartedActivity)
        assertTrue(main is MainActivity)
        run.idle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("For You", "Following")))
    }

    @Test
    fun theRegionPickedOnGetStartIsTheOneSavedAndSent() {
        val run = AppRun()
        val getStart = run.openGetStart()
        // The region shown opens the region list; Japan is picked there.
        run.tap(getStart, run.app.getString(R.string.shared_option_US))
        run.tap(getStart, run.app.getString(R.string.shared_option_japan))
        assertTrue(texts(getStart.window.decorView).contains(run.app.getString(R.string.shared_option_japan)))
        getStart.findViewById<View>(R.id.get_start_read)!!.performClick()
        getStart.findViewById<View>(R.id.get_start_next)!!.performClick()
        run.idle()
        val login = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        login.findViewById<View>(R.id.nonSignUpTv)!!.performClick()
        run.idle()
        // The recorded call's region holds the code sent, so picking Japan sends JP.
        assertEquals("JP", run.server.lastCall("auth/device")!!.region)
    }

    @Test
    fun secondStartGoesStraightToTheMainScreen() {
        val run = AppRun()
        run.firstStart()
        // The calls made so far are counted, so only the second launch's calls are searched for
        // auth/device.
        val calls = run.server.calls.size
        assertTrue(run.launch() is MainActivity)
        assertEquals(null, run.server.calls.drop(calls).firstOrNull { it.path == "auth/device" })
    }

    @Test
    fun anOutdatedAppIsAskedToUpdate() {
        val run = AppRun()
        run.store.minAppVersion = "99.0"
        run.launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).any { "99.0" in it })
        // The dialog stays showing after its positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aKoreanUserAcceptsUpdatedTermsOnTheKoreanScreen() {
        val run = AppRun()
        val getStart = run.openGetStart()
        run.tap(getStart, run.app.getString(R.string.shared_option_US))
        run.tap(getStart, run.app.getString(R.string.shared_option_korea))
        getStart.findViewById<View>(R.id.get_start_read)!!.performClick()
        getStart.findViewById<View>(R.id.get_start_next)!!.performClick()
        run.idle()
        val login = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        login.findViewById<View>(R.id.nonSignUpTv)!!.performClick()
        run.idle()
        run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        // The terms change; the next start asks for them on the Korean screen.
        run.store.termVersion = "4"
        val terms = run.launch()
        assertTrue(terms is UserActivity)
        // The overseas-transfer link opens the stand-in's page for it.
        val transfer = terms.findViewById<TextView>(R.id.text9)!!
        (transfer.text as Spanned).getSpans(0, transfer.text.length, ClickableSpan::class.java).single().onClick(transfer)
        run.idle()
        val web = findView(terms.window.decorView) { it is WebView && it.isShown } as WebView
        // The link loads the base URL plus web/transfer_pii_overseas in a visible WebView, and
        // back closes that page before the next link is tried.
        assertEquals(run.server.baseUrl() + "web/transfer_pii_overseas", shadowOf(web).lastLoadedUrl)
        terms.onBackPressed()
        run.idle()
        // So does the optional (marketing) row's link.
        val optional = terms.findViewById<TextView>(R.id.text5)!!
        (optional.text as Spanned).getSpans(0, optional.text.length, ClickableSpan::class.java).single().onClick(optional)
        run.idle()
        assertEquals(run.server.baseUrl() + "web/optional_pii", shadowOf(findView(terms.window.decorView) { it is WebView && it.isShown } as WebView).lastLoadedUrl)
        terms.onBackPressed()
        run.idle()
        // In Robolectric's short window each row is scrolled to, lies whole above Agree and is ticked.
        val agree = terms.findViewById<View>(R.id.text2)!!
        val agreeAt = IntArray(2).also { agree.getLocationInWindow(it) }
        // Boxes 1, 2, 4, 5 and 6 must all be ticked. Agree is checked as disabled before each tick
        // and is expected enabled only after the fifth.
        listOf(R.id.checkBox1, R.id.checkBox2, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6).forEach {
            assertFalse(agree.isEnabled)
            val box = terms.findViewById<View>(it)!!
            // requestRectangleOnScreen scrolls the box into view. The check then requires its
            // visible rectangle to be its full height and to end at or above Agree's top.
            box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
            run.idle()
            val shown = Rect()
            assertTrue(box.getGlobalVisibleRect(shown) && shown.height() == box.height && shown.bottom <= agreeAt[1])
            box.performClick()
        }
        assertTrue(agree.isEnabled)
        agree.performClick()
        run.idle()
        val put = run.server.lastCall("auth/terms/policy")!!
        assertEquals("PUT", put.method)
        // The PUT's JSON body carries region KR, the region picked on get-start.
        assertEquals("KR", com.google.gson.JsonParser.parseString(put.body).asJsonObject.get("region").asString)
        assertTrue(terms.isFinishing)
    }

    /** With no network, the Korean terms page's Agree says so in a notice that lies whole inside the window. */
    @Test
    fun aKoreanUsersAgreeWithNoNetworkShowsItsNoticeInTheWindow() {
        val run = AppRun()
        // firstStart with the Korean label runs the first start with that region picked.
        run.firstStart(run.app.getString(R.string.shared_option_korea))
        run.store.termVersion = "4"
        val terms = run.launch()
        listOf(R.id.checkBox1, R.id.checkBox2, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6).forEach {
            terms.findViewById<View>(it)!!.performClick()
        }
        // Stopping the server makes the Agree request fail with a network error.
        run.server.stop()
        terms.findViewById<View>(R.id.text2)!!.performClick()
        run.idle(0)
        // the notice slides in (it stays two seconds)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val notice = findView(terms.window.decorView) { it is TextView && it.isShown && it.text.toString() == terms.getString(R.string.shared_apiError_network) }!!
        val at = IntArray(2).also { notice.getLocationInWindow(it) }
        // The notice must lie whole inside the window. Example: in an 800-high window, a 50-high
        // notice must start between 0 and 750.
        assertTrue(at[1].toString(), at[1] >= 0 && at[1] + notice.height <= terms.window.decorView.height)
    }

    /** Taps the shown view with [text] (or the row holding it), scrolling a list down to it as a user would. */
    private fun AppRun.tap(activity: android.app.Activity, text: String) {
        val root = activity.window.decorView
        val shown = { findView(root) { it is TextView && it.isShown && it.text.toString() == text } }
        // Up to ten half-screen scrolls of the first RecyclerView are tried. After that, the !!
        // below fails if the text is still not shown.
        repeat(10) { if (shown() == null) (findView(root) { it is RecyclerView } as RecyclerView?)?.scrollBy(0, root.height / 2) }
        var view = shown()!!
        // Climbs to the nearest ancestor with a click listener, since list rows take taps on their
        // container.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * Unlike the notification tests' helper, this one collects every TextView's text, including
     * hidden and blank ones.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
