package com.dorritor.circle.architecture.ui.recommenduser

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.ui.user.login.findView
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.startLoggedIn
import com.dorritor.circle.ui.user.login.texts
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The For You feed's recommended users row opens the list of recommended users; following one reaches the backend; its gender filter offers its choices. */
@RunWith(RobolectricTestRunner::class)
class RecommendUserTest {

    @Test
    fun recommendedUsersFromForYouAndFollowOne() {
        val run = AppRun()
        // The feed shows the recommended users after its tenth outfit.
        repeat(12) { run.store.addOutfit(3, "Look $it", 2, 160, "Tokyo", null, false) }
        val main = run.startLoggedIn(1)
        val forYou = fragments(main.supportFragmentManager).first { it is ForYouFragment && it.isVisible }
        val lists = mutableListOf<RecyclerView>()
        findView(forYou.requireView()) { if (it is RecyclerView) lists.add(it); false }
        val feed = lists.maxBy { it.adapter?.itemCount ?: 0 }
        val row = { findView(feed) { it.id == R.id.recommendUserLayout && it.isShown } }
        for (i in 0 until feed.adapter!!.itemCount) if (row() == null) { feed.scrollToPosition(i); run.idle(1) }
        row()!!.performClick()
        run.idle()
        val recommend = fragments(main.supportFragmentManager).last { it is RecommendUserFragment }
        assertTrue(run.server.lastCall("users/recommended") != null)
        // Mika's recommendations (the feed's women's theme): Ana, whom she does not follow yet.
        assertTrue(texts(recommend.requireView()).contains("Ana"))
        // Ana's 165 cm, answered in Mika's measurement system (inches)
        assertTrue(texts(recommend.requireView()).any { it.contains("5′ 5″") })
        findView(recommend.requireView()) { it is TextView && it.text.toString() == "Follow" && it.isShown }!!.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }.performClick()
        run.idle()
        assertEquals("POST", run.server.lastCall("users/3/follow")!!.method)
        assertTrue(run.store.follows(1, 3))
        // the gender filter's sheet offers its choices
        recommend.requireView().findViewById<View>(R.id.genderContainer).performClick()
        run.idle()
        val sheet = fragments(main.supportFragmentManager).last { it is GenderOptionDiaLogFragment }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("ALL", "WOMEN", "MEN")))
    }
}
