package com.dorritor.circle.architecture.ui.explore.foryou

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: the home screen opens on For You, whose rows are the backend's outfits. */
@RunWith(RobolectricTestRunner::class)
class ForYouTest {

    @Test
    fun forYouShowsTheBackendsOutfits() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        val explore = run.server.lastCall("outfits/explore")!!
        assertEquals("GET", explore.method)
        val shown = texts(forYou.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen day #linen #spring", "Wide pants weekend #street", "City walk #spring")))
    }

    companion object {
        /** The visible fragment of [type] anywhere under [activity]. */
        fun <T : Fragment> visible(activity: FragmentActivity, type: Class<T>): T =
            all(activity.supportFragmentManager.fragments).filterIsInstance(type).first { it.isVisible }

        private fun all(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
