/*
 * Drives the app through AppRun to check the notification tab end to end. The tab is opened from
 * MainActivity's tab bar, and its NotificationContainerFragment hosts NotificationHomeFragment.
 * Tapping a row adds a detail fragment to the container's child fragment manager. Each test seeds
 * or changes the store, signs a user in, launches, and calls run.idle() after each interaction so
 * queued work and replies settle before views are read. Checks use the server's last call for a
 * path and the visible text of view trees, and the pages' JavaScript bridges are called by
 * reflection from a background thread.
 */
package com.dorritor.circle.ui.notification

import android.content.ClipboardManager
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementBottomSheetFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailFragment
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.hybrid.NewDropInsMigrationFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The notification tab. Its activity page lists what other users did to the signed-in
 * user's account; its news page lists the backend's announcements. Tapping a row opens what it
 * points to.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTabTest {

    @Test
    fun newsPageListsAnnouncementsAndOpensOne() {
        // firstStart returns the activity the first start ends on, here MainActivity.
        val run = AppRun()
        val main = run.firstStart() as MainActivity
        val container = openNotificationTab(run, main)
        val home = container.childFragmentManager.fragments.filterIsInstance<NotificationHomeFragment>().single()
        // Index 1 of the home's TabLayout is the news page, while the activity page is what the
        // tab shows when it opens.
        home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle()
        assertTrue(texts(home.requireView()).any { it.startsWith("Welcome") })

        clickRow(home.requireView(), "Outfit contest")
        run.idle()

        val detail = container.childFragmentManager.fragments.filterIsInstance<AnnouncementDetailFragment>().single()
        // The announcement's id is looked up in the seeded store by its title, so the request-path
        // check does not rely on a fixed id.
        val id = run.store.announcements.first { it.get("title").asString == "Outfit contest" }.get("id").asInt
        assertEquals("GET", run.server.lastCall("announcements/$id")!!.method)
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), "Outfit contest" in shown)
        // The body is matched as one whole string, so the detail must show it in a single
        // TextView.
        assertTrue(shown.toString(), "Post your look by Sunday: https://www.outfits.example/contest" in shown)
    }

    @Test
    fun activityPageListsTheUsersActivitiesAndOpensOne() {
        val run = AppRun()
        run.firstStart()
        // Ana comments on Mika's first outfit from her own phone
        val first = run.store.outfits.values.first { it.get("id_user_app").asInt == 1 }.get("id_outfit").asInt
        // The comment is posted straight to the server, outside the app, with a fresh token for
        // user 3, so it becomes another user's activity on user 1's outfit.
        val post = java.net.URL(System.getProperty("api.base_url") + "comments").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + run.store.newToken(3))
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("""{"id_outfit": $first, "comment_detail": "Lovely linen", "reply_to": 0}""".toByteArray()) }
        assertEquals(200, post.responseCode)
        // User 1 signs in only after the comment is stored, so the notifications fetched on launch
        // already include it.
        run.signIn(1)
        val main = run.launch() as MainActivity
        val container = openNotificationTab(run, main)
        val home = container.childFragmentManager.fragments.filterIsInstance<NotificationHomeFragment>().single()
        // Opening the tab requests the activity list.
        assertEquals("GET", run.server.lastCall("notifications")!!.method)
        // the seed's activities for user 1: Ken followed her, Ana liked her first outfit; then Ana's comment, with its text
        val shown = texts(home.requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("@ken started following you.") })
        assertTrue(shown.toString(), shown.any { it.startsWith("@ana liked your post.") })
        assertTrue(shown.toString(), shown.any { it.startsWith("@ana commented: Lovely linen") })
        // her comment's time reads with a space: "14 seconds ago"
        assertTrue(shown.toString(), shown.any { Regex("\\d+ (second|minute)s? ago").containsMatchIn(it) })

        // The row for user 3's like points to user 1's first outfit, so opening it must request
        // that outfit.
        clickRow(home.requireView(), "@ana liked")
        run.idle()
        val outfit = run.store.outfits.values.first { it.get("id_user_app").asInt == 1 }.get("id_outfit").asInt
        assertEquals("GET", run.server.lastCall("outfits/$outfit")!!.method)
        // the outfit page opens over the notification tab
        assertTrue(container.childFragmentManager.fragments.any { it is ExploreGalroLioFragment })
    }

    @Test
    fun activityPageSaysSoWhenTheListFailsToLoad() {
        val run = AppRun()
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as MainActivity
        // Maintenance is switched on after launch, so the main screen is already up and the
        // failure hits the notification list request.
        run.store.maintenance = true
        main.mainLayout()!!.tabLayout!!.getTabAt(MainActivity.notificationTabIndex)!!.view.performClick()
        run.idle(0)   // the message shows for a few seconds
        assertTrue(texts(main.window.decorView).contains(main.getString(R.string.notification_message_error)))
        // it lies above the tab bar, not under its icons
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)   // its slide-in
        val message = find(main.window.decorView) { it is Snackbar.SnackbarLayout }!!
        // top gives a view's y position on screen. Example: a message at 1500 with height 120 ends
        // at 1620, so the tab content must start at 1620 or lower.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue(top(message) + message.height <= top(main.mainLayout()!!.tabContent!!))
    }

    @Test
    fun directMessagePageAnswersItsScript() {
        val run = AppRun()
        val (main, container, home) = openSignedInNews(run)
        clickRow(home.requireView(), "Your data is ready")
        run.idle()

        val detail = container.childFragmentManager.fragments.filterIsInstance<AnnouncementDetailFragment>().single()
        // The store holds exactly one direct message, and single() fails if the seed has more or
        // none.
        val id = run.store.directMessages.single().get("id_direct_message").asInt
        assertEquals("GET", run.server.lastCall("direct-messages/$id")!!.method)
        val web = find(detail.requireView()) { it is WebView } as WebView
        assertEquals("https://www.outfits.example/jp/en/member/data-download", shadowOf(web).lastLoadedUrl)
        // the page's script calls the bridge the screen registered, from the page's thread
        val bridge = shadowOf(web).getJavascriptInterface("messageHandlers")!!
        // The bridge method is invoked by reflection on a separate thread and joined, as a page's
        // script would call it off the main thread. run.idle() then lets the screen's posted work
        // reach the clipboard.
        Thread { bridge.javaClass.getMethod("copyToClipboard", String::class.java).invoke(bridge, "K7-pass") }.apply { start(); join() }
        run.idle()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("K7-pass", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the phone's browser, which the sheet names
        val browser = ComponentName("org.browser", "org.browser.Browser")
        // Registering a browsable VIEW handler for http gives the package manager one browser, so
        // the sheet has an app to offer.
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // A download request from the page makes the detail open AnnouncementBottomSheetFragment
        // in its own child fragment manager.
        Thread { bridge.javaClass.getMethod("clickDownloadDataAction", String::class.java).invoke(bridge, "https://www.outfits.example/jp/en/member/data.zip") }.apply { start(); join() }
        run.idle()
        val sheet = detail.childFragmentManager.fragments.filterIsInstance<AnnouncementBottomSheetFragment>().single()
        // the sheet offers the phone's browser and copying the link
        val options = texts(sheet.requireView())
        assertTrue(options.toString(), options.containsAll(listOf("org.browser.Browser", main.getString(R.string.announcement_dialog_buttonCopyLink))))
    }

    @Test
    fun announcementLinkOpensTheAccountMoveWhichMovesThePosts() {
        val run = AppRun()
        val (main, container, home) = openSignedInNews(run)
        clickRow(home.requireView(), "Instagram log-in is ending")
        run.idle()
        // the link in the text opens the account-move page
        val detail = container.childFragmentManager.fragments.filterIsInstance<AnnouncementDetailFragment>().single()
        // The body is found by a substring of its text. Clicking its only ClickableSpan acts as
        // tapping the link.
        val body = find(detail.requireView()) { it is TextView && it.text.contains("ins_account_form") } as TextView
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).single().onClick(body)
        run.idle()
        val move = container.childFragmentManager.fragments.filterIsInstance<NewDropInsMigrationFragment>().single()
        val web = find(move.requireView()) { it is WebView } as WebView
        assertEquals("https://www.renleria.com/jp/en/ins_account_form", shadowOf(web).lastLoadedUrl)

        // the page's form sends the new account's id: one that is no number is refused in the page
        val bridge = shadowOf(web).getJavascriptInterface("AndroidHandler")!!
        // send calls receiveIDFromJS on a worker thread and waits for it, as a call from the
        // page's form would arrive.
        fun send(id: String) = Thread { bridge.javaClass.getMethod("receiveIDFromJS", String::class.java).invoke(bridge, id) }.apply { start(); join() }
        send("ken")
        run.idle()
        // A non-numeric id is answered by loading a javascript: URL that calls the page's error
        // function, and no migration request is sent.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:window.AppBridge.sendErrorMessage("))
        assertEquals(null, run.server.lastCall("accounts/drop-ins-migration"))

        send("2")
        run.idle()
        // A numeric id is posted as new_id_user_app. The store then holds no outfits for user 1,
        // and the migration fragment has been removed.
        assertTrue(run.server.lastCall("accounts/drop-ins-migration")!!.body.contains("\"new_id_user_app\":2"))
        assertTrue(run.store.outfits.values.none { it.get("id_user_app").asInt == 1 })
        assertTrue(container.childFragmentManager.fragments.none { it is NewDropInsMigrationFragment })
    }

    @Test
    fun aFollowFromTheActivityPageStaysWhenTheNextPageLoads() {
        val run = AppRun()
        run.firstStart()
        // a full page of Ana's stars on Mika's first outfit, then Ken follows her: his row comes first
        val first = run.store.outfits.values.first { it.get("id_user_app").asInt == 1 }.get("id_outfit").asInt
        // Twenty stars are stored before the follow, so the follow is the newest notification and
        // its row is listed first.
        repeat(20) { run.store.notify(1, 3, "star", first) }
        run.store.notify(1, 2, "follow", null)
        run.signIn(1)
        val main = run.launch() as MainActivity
        val home = openNotificationTab(run, main).childFragmentManager.fragments.filterIsInstance<NotificationHomeFragment>().single()
        // The first shown follow button is taken, which is the follow row's button because that
        // row comes first.
        fun kenButton() = find(home.requireView()) { it.id == R.id.notification_follow_button && it.isShown } as TextView
        kenButton().performClick()
        run.idle()
        assertEquals(main.getString(R.string.shared_user_buttonFollowing), kenButton().text.toString())
        // scrolling to the end loads the next page; Ken's row still shows her follow
        val list = find(home.requireView()) { it.id == R.id.recyclerView && it.isShown } as androidx.recyclerview.widget.RecyclerView
        // Scrolling far past the end makes the list ask for its next page. That request's since_id
        // differs from the first page's 0.
        list.scrollBy(0, 100000)
        run.idle()
        assertTrue(run.server.lastCall("notifications")!!.query["since_id"] != listOf("0"))
        list.scrollToPosition(0)
        run.idle()
        // Back at the top, the button still reads Following, so loading the next page kept the
        // follow made on this screen.
        assertEquals(main.getString(R.string.shared_user_buttonFollowing), kenButton().text.toString())
    }

    /** User 1's notification tab on its news page: the main screen, the tab's container and its home. */
    private fun openSignedInNews(run: AppRun): Triple<MainActivity, Fragment, NotificationHomeFragment> {
        run.firstStart()
        run.signIn(1)
        val main = run.launch() as MainActivity
        val container = openNotificationTab(run, main)
        val home = container.childFragmentManager.fragments.filterIsInstance<NotificationHomeFragment>().single()
        home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle()
        return Triple(main, container, home)
    }

    /** At a start with unread activity the notification tab shows its red dot before it is opened. */
    @Test
    fun theTabShowsItsDotAtAStartWithUnreadActivity() {
        val run = AppRun()
        run.firstStart()
        // Marking every seeded announcement read by user 1 leaves unread activity as the cause of
        // the dot.
        run.store.announcements.forEach { it.addProperty("read_by_1", true) }
        run.signIn(1)
        val main = run.launch() as MainActivity
        run.idle()
        // The badge is requested on launch. The dot is found by the drawable resource its
        // background was created from.
        assertEquals("GET", run.server.lastCall("notifications/badge")!!.method)
        val dot = find(main.window.decorView) {
            it.background != null && shadowOf(it.background).createdFromResId == R.drawable.bg_notification_bottom_red_dot
        }!!
        assertEquals(View.VISIBLE, dot.visibility)
    }

    private fun openNotificationTab(run: AppRun, main: MainActivity): Fragment {
        // The container is matched by exact class, so subclasses do not count, and single() fails
        // if none or several exist.
        main.mainLayout()!!.tabLayout!!.getTabAt(MainActivity.notificationTabIndex)!!.view.performClick()
        run.idle()
        return main.supportFragmentManager.fragments.single { it.javaClass == NotificationContainerFragment::class.java }
    }

    private fun clickRow(root: View, text: String) {
        var row: View = find(root) { it is TextView && it.text.startsWith(text) }!!
        // If no ancestor has a click listener, the climb stops at the root and the click lands on
        // the last view reached.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
    }

    /**
     * Searches depth-first and returns the first view, in child order, that passes test, or null
     * if none does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their subtrees are skipped and blank texts are dropped, so the
        // assertions see only visible text.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
