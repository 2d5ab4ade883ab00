package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.splash.SplashActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 29: a signed-in user reports another user's tip from the tip's options, with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ReportTipTest {

    @Test
    fun reportATip() {
        val run = AppRun()
        val id = run.store.tips.values.single { it.get("title").asString == "Tuck the front" }.get("id").asInt
        run.firstStart()
        run.signIn(1)
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://tip/detail?tip_id=$id"))
            .setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val detail = fragments(main.supportFragmentManager.fragments).single { it is TipsDetailFragment } as TipsDetailFragment
        detail.binding.ivMore.performClick()
        run.idle()
        val options = fragments(main.supportFragmentManager.fragments).single { it is TipsOptionFragment } as DialogFragment
        click(options.dialog!!.window!!.decorView, main.getString(R.string.shared_dialog_buttonReport))
        run.idle()

        val report = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        assertTrue(report is ReportActivity)
        val submit = report.findViewById<View>(R.id.textReport)!!
        assertEquals(false, submit.isEnabled)
        click(report.window.decorView, "Spam")
        submit.performClick()
        run.idle()
        val call = run.server.lastCall("item-comments/report")!!
        assertEquals("POST", call.method)
        val kept = run.store.reports.single()
        assertEquals("tip", kept.get("target_type").asString)
        assertEquals(id.toString(), kept.get("target_id").asString)
        assertEquals(301, kept.get("reason").asInt) // a tip is reported with the outfit reasons (code_type 3): Spam, 301
    }

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun click(root: View, text: String) {
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
