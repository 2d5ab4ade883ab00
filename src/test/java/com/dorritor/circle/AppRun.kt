package com.dorritor.circle

import android.app.Activity
import android.content.Intent
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.backend.BackendServer
import com.dorritor.circle.backend.BackendStore
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a phone would: the backend stand-in (stubs/backend) on 127.0.0.1, the manifest's
 * Application, the launcher activity (or [launch]'s intent), then each activity the app starts in turn.
 */
class AppRun(val store: BackendStore = BackendStore()) {
    val server = BackendServer(store)
    val app = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("api.base_url", server.start(0))
        System.setProperty("twitter.base_url", twitter.baseUrl())
        // the brand log-ins' sign-in hosts are the stand-in's auth-scope and sign-in pages
        listOf(ApiClient.BRAND_JP_BASE_URL_SETTING, ApiClient.PLST_JP_BASE_URL_SETTING, ApiClient.GLOBAL_ACCOUNT_BASE_URL_SETTING)
            .forEach { System.setProperty(it, server.baseUrl()) }
        // and the JP PLST and global-account delete re-logins' hosts its re-login host
        listOf(ApiClient.PLST_JP_DELETE_BASE_URL_SETTING, ApiClient.GLOBAL_ACCOUNT_DELETE_BASE_URL_SETTING)
            .forEach { System.setProperty(it, server.baseUrl() + "re-login/") }
        // A phone starts each run in a new process: the shared client keeps no session of an earlier run.
        ApiClient.getInstance(null).apply { setToken(null); setRegion(null); setLanguage(null) }
        // nor the deep link block a post screen left (MainApplication blocks links once a post screen starts)
        com.dorritor.circle.architecture.deeplink.DeeplinkRouter.instance.unblockDeeplinks()
        // nor the time of the last click of an earlier run, which the shared click throttle would compare with this run's clock
        ui.common.ClickThrottle::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    companion object {
        /** Twitter's host (the stand-in's oauth/ pages): one per process, as the app builds its OAuth endpoints once. */
        val twitter = BackendServer(BackendStore()).also { it.start(0) }
    }

    /** Starts [intent] (the launcher's by default) and follows the activities it starts; returns the last one. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        while (true) {
            idle()
            val next = shadowOf(app).nextStartedActivity ?: return activity
            println("start: ${activity.javaClass.simpleName} -> ${next.component?.shortClassName}")
            activity = follow(next)
        }
    }

    /**
     * The first start as a user walks it: skips the onboarding, accepts get-start's terms (in [region], picked from
     * its list, if given), goes on without an account on the log-in screen; returns the activity that opens then
     * (the main screen).
     */
    fun firstStart(region: String? = null): Activity {
        val splash = launch()
        splash.findViewById<android.view.View>(com.fastretailing.renleria.R.id.skipView)!!.performClick()
        idle()
        val getStart = follow(shadowOf(app).nextStartedActivity)
        idle()
        region?.let { tap(getStart, app.getString(com.fastretailing.renleria.R.string.shared_option_US)); tap(getStart, it) }
        getStart.findViewById<android.view.View>(com.fastretailing.renleria.R.id.get_start_read)!!.performClick()
        getStart.findViewById<android.view.View>(com.fastretailing.renleria.R.id.get_start_next)!!.performClick()
        idle()
        val login = follow(shadowOf(app).nextStartedActivity)
        idle()
        login.findViewById<android.view.View>(com.fastretailing.renleria.R.id.nonSignUpTv)!!.performClick()
        idle()
        return follow(shadowOf(app).nextStartedActivity).also { idle() }
    }

    /** Leaves the session a log-in of seed user [userId] leaves (the tests' way past the log-in screens). */
    fun signIn(userId: Int) {
        val token = store.newToken(userId)
        LocalRepository(app).apply { saveAccessToken(AccessToken(token)); saveAnonymousUser(false) }
        SharedPreferenceStorage(app).userId = userId.toString()
        ApiClient.getInstance(null).setToken(token)
    }

    /** Taps the shown view with [text] (or the row holding it), scrolling a list down to it as a user would. */
    private fun tap(activity: Activity, text: String) {
        val root = activity.window.decorView
        fun find(v: android.view.View, p: (android.view.View) -> Boolean): android.view.View? =
            if (p(v)) v else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null
        val shown = { find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == text } }
        repeat(10) { if (shown() == null) (find(root) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView?)?.scrollBy(0, root.height / 2) }
        var view = shown()!!
        while (!view.hasOnClickListeners()) view = view.parent as android.view.View
        view.performClick()
        idle()
    }

    /** The activity [intent] starts, set up. */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Runs what the main looper has queued, timers of up to [seconds] included, while the app's calls come back:
     * until the backend has had no new call, and the app's background threads no work, for a second (at most
     * ten seconds of that work), however busy the machine is.
     */
    fun idle(seconds: Long = 10) {
        var quiet = 0
        var seen = server.calls.size
        repeat(200) {
            if (quiet >= 20) return
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
            Thread.sleep(50)
            val now = server.calls.size
            if (now == seen && !backgroundBusy()) quiet++ else { seen = now; quiet = 0 }
        }
    }

    /** A thread of the app's background work (coroutines, OkHttp, RxJava, Glide, executors) is running. */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { thread ->
        thread.state == Thread.State.RUNNABLE && workerThreads.any { thread.name.startsWith(it) }
    }

    private val workerThreads = listOf("DefaultDispatcher-worker", "OkHttp", "Rx", "glide", "pool-", "arch_disk_io")
}
