package com.dorritor.circle.architecture.ui.tips.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: a `tips` link opens the tips list with the backend's tips; a card opens the tip's detail. */
@RunWith(RobolectricTestRunner::class)
class TipsListTest {

    @Test
    fun tipsLinkShowsTheTipsList() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tips")).setClassName(run.app, SplashActivity::class.java.name))
        run.idle()
        println("activity: ${main.javaClass.name}")
        println("fragments: " + fragments((main as FragmentActivity).supportFragmentManager.fragments).map { it.javaClass.simpleName + ":" + it.isVisible })
        println("calls: " + run.server.calls.map { it.method + " " + it.path + " " + it.region })
        println("texts: " + texts(main.window.decorView))
        assertTrue(fragments(main.supportFragmentManager.fragments).any { it is TipsListFragment && it.isVisible })
        assertTrue(texts(main.window.decorView).contains("Tuck the front"))
    }

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
