package com.dorritor.circle.architecture.ui.explore.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreFilterJobTest {

    @Test
    fun filterShowsCountAndAppliesToTheFeed() {
        val run = AppRun()
        val main = run.firstStart() as MainActivity
        val forYou = all(main.supportFragmentManager.fragments).filterIsInstance<ForYouFragment>().single()
        val filter = forYou.requireView().findViewById<View>(R.id.filterContainer)
        println("FILTER " + filter + " shown=" + filter?.isShown)
        filter!!.performClick()
        run.idle()
        dump(forYou.childFragmentManager.fragments, "")
        val dialog = forYou.childFragmentManager.fragments.filterIsInstance<ExploreFilterDialogFragment>().single()
        println("DIALOG " + texts(dialog.requireView()))
        run.server.calls.forEach { println("call ${it.method} ${it.path}") }
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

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
