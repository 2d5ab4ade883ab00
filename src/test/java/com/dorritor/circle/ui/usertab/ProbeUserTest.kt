package com.dorritor.circle.ui.usertab

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.user.login.*
import com.fastretailing.renleria.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeUserTest {
    @Test
    fun probe() {
        val run = AppRun()
        val main = run.startLoggedIn(1)
        run.server.calls.clear()
        val a = run.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("stylehintapp://user/profile?id_user_app=2")).setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity"))
        println("ACT " + a)
        for (c in run.server.calls) println("CALL ${c.method} ${c.path} auth=${c.authorization}")
        println("TEXTS " + texts(a.window.decorView).filter { it.isNotBlank() })
        for (f in fragments((a as FragmentActivity).supportFragmentManager)) println("FRAG " + f.javaClass.name + " " + f.isVisible)
    }
    private fun tree(v: View, ind: String) {
        if (v.visibility != View.VISIBLE) return
        val n = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        if (ind.length < 80) println("V $ind${v.javaClass.simpleName} $n ${(v as? TextView)?.text ?: ""} click=${v.hasOnClickListeners()}")
        if (v is ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), "$ind ")
    }
}
