package com.dorritor.circle.ui.report

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.ui.report.ReportFragment
import com.dorritor.circle.backend.BackendServer
import com.dorritor.circle.backend.BackendStore
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.source.remote.network.ApiClient
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The report screen (job 29) as the option menus open it, through the hand-written graph. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    @Test
    fun userReportListsTheReasonsOfTheServer() {
        val client = ApiClient.getInstance(null)
        client.setToken(null)
        client.setToken(client.createRenleRiaService()
            .acceptTermsOfUse(LoginTokenRequest(gender = 1, nickname = "mio", username = "mio")).blockingGet().token)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("report_type_value", ReportType.USER.value)
            .putExtra("report_user_id", 1)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            shown = texts(activity.window.decorView)
            if ("Spam" in shown) return@repeat
            Thread.sleep(100)
        }
        assertTrue(activity.findContentFragment() is ReportFragment)
        assertTrue(shown.toString(), shown.containsAll(listOf("Spam", "Inappropriate", "Other")))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer(BackendStore())
            System.setProperty(ApiClient.BASE_URL_SETTING, server.start(0))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
