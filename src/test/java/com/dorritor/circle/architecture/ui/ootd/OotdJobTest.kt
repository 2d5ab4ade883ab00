package com.dorritor.circle.architecture.ui.ootd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OotdJobTest {

    @Test
    fun ootdLinkShowsTodaysOutfitsAndWeather() {
        val run = AppRun()
        run.firstStart()
        val n = run.server.calls.size
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://ootd")).setClass(run.app, SplashActivity::class.java)).setup().get()
        repeat(3) {
            realTime(2000)
            shadowOf(run.app).nextStartedActivity?.let { activity = run.follow(it) }
        }
        realTime(3000)
        println("ACT " + activity.javaClass.name)
        dump((activity as FragmentActivity).supportFragmentManager.fragments, "")
        println("TEXTS " + texts(activity.window.decorView))
        run.server.calls.drop(n).forEach { println("call ${it.method} ${it.path}") }
    }

    /** Lets [ms] of the phone's clock pass in real time, so answers from the backend arrive as they would. */
    private fun realTime(ms: Long) = repeat((ms / 20).toInt()) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun dump(fs: List<Fragment>, ind: String) {
        fs.forEach { println("$ind${it.javaClass.name} visible=${it.isVisible}"); dump(it.childFragmentManager.fragments, "$ind  ") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
