package com.dorritor.circle.ui.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTabTest {

    @Test
    fun notificationTabListsActivityAndAnnouncements() {
        val run = AppRun()
        val main = run.firstStart() as MainActivity
        val me = run.store.users.values.last().get("id_user_app").asInt
        run.store.notify(me, 1, "follow", null)
        main.mainLayout()!!.tabLayout!!.getTabAt(MainActivity.notificationTabIndex)!!.view.performClick()
        run.idle()
        dump(main)
        println(texts(main.window.decorView))
        val home = main.supportFragmentManager.fragments.single { it.javaClass == NotificationContainerFragment::class.java }
            .childFragmentManager.fragments.filterIsInstance<NotificationHomeFragment>().single()
        val tabs = home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(com.fastretailing.renleria.R.id.tabLayout)!!
        tabs.getTabAt(1)!!.view.performClick()
        run.idle()
        dump(main)
        println(texts(home.requireView()))
        println(run.server.calls.map { it.method + " " + it.path })
        val row = find(home.requireView()) { it is TextView && it.text.startsWith("Welcome") }!!
        var clickable: View = row
        while (!clickable.hasOnClickListeners() && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
        run.idle()
        dump(main)
        println(run.server.calls.map { it.method + " " + it.path })
    }

    private fun dump(a: FragmentActivity) {
        fun walk(f: Fragment, d: String) { println("$d${f.javaClass.name} visible=${f.isVisible}"); f.childFragmentManager.fragments.forEach { walk(it, "$d  ") } }
        a.supportFragmentManager.fragments.forEach { walk(it, "") }
    }

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
