package com.dorritor.circle.ui.usertab

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorritor.circle.AppRun
import com.fastretailing.renleria.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeUserTest {
    @Test
    fun probe() {
        val run = AppRun()
        val main = run.firstStart()
        main.findViewById<View>(R.id.mainTabUserIcon)!!.performClick()
        run.idle()
        for (c in run.server.calls) println("CALL ${c.method} ${c.path} auth=${c.authorization}")
        dump((main as FragmentActivity).supportFragmentManager, "")
        println("TEXTS " + texts(main.window.decorView).filter { it.isNotBlank() })
    }

    private fun dump(fm: FragmentManager, ind: String) {
        for (f in fm.fragments) { println("FRAG $ind${f.javaClass.name} visible=${f.isVisible}"); dump(f.childFragmentManager, "$ind  ") }
    }

    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
