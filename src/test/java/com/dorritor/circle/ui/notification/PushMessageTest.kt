package com.dorritor.circle.ui.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.base.firebase.fcm.CircleFirebaseMessagingService
import com.dorritor.circle.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push: a message received by the messaging service is shown as a notification; opening it
 * starts the app at the message's target, here the notification tab. The unread flags the service
 * fetches put the red dot on the notification tab.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun pushNotificationOpensTheAppAtItsTarget() {
        val run = AppRun()
        val first = run.firstStart() as MainActivity
        val service = Robolectric.buildService(CircleFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("title", "New follower")
            putString("body", "mika followed you")
            putString("webview", "stylehintapp://notification")
        }))
        run.idle()

        // the badge the service fetched marks the notification tab: the seeded news is unread
        assertEquals("GET", run.server.lastCall("notifications/badge")!!.method)
        val dot = find(first.window.decorView) {
            it.background != null && shadowOf(it.background).createdFromResId == R.drawable.bg_notification_bottom_red_dot
        }!!
        assertEquals(View.VISIBLE, dot.visibility)
        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("mika followed you", shadowOf(shown).contentText.toString())
        // the system resolves the notification's link to the activity that handles it
        val open = shadowOf(shown.contentIntent).savedIntent
        open.setClassName(run.app, run.app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        val main = run.launch(open) as MainActivity
        run.idle()
        assertEquals(MainActivity.notificationTabIndex, main.currentTab())
    }

    /** A push whose web page link has a query of its own opens that whole link, not the part before its second parameter. */
    @Test
    fun pushWithAWebPageOpensTheWholeLink() {
        val run = AppRun()
        run.firstStart()
        val page = "https://www.stylesite.example/sale?item=12&color=blue"
        val service = Robolectric.buildService(CircleFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-2")
            putString("title", "Sale")
            putString("body", "Blue is back")
            putString("webview", page)
        }))
        run.idle()
        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        // the link the app's web host opens is its url parameter
        assertEquals(page, shadowOf(shown.contentIntent).savedIntent.data!!.getQueryParameter("url"))
    }

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
