package com.dorritor.circle.ui.user.login

import android.view.View
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.login.china.hk.LoginHkFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: the brand accounts of Taiwan and Hong Kong log in from the log-in screen, each through its brand's page. */
@RunWith(RobolectricTestRunner::class)
class LogInVariantsTest {

    @Test
    fun taiwanUniqloAccountLogsInToTheMainScreen() {
        val run = AppRun()
        run.store.users[2]!!.addProperty("tw", "tw-ken")
        val login = run.openLogIn()
        run.chooseRegion(login, "Taiwan")
        login.findViewById<View>(R.id.lnLoginUniqlo)!!.performClick()
        run.idle()
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginTwFragment })
        run.brandPageSends(login, """{"uq":{"access_token":"ec1","refresh_token":"r1","acpf_access_token":"tw-ken"},"gu":{"access_token":"","refresh_token":"","acpf_access_token":""}}""")
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 2 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun hongKongGuAccountLogsInToTheMainScreen() {
        val run = AppRun()
        run.store.users[1]!!.addProperty("hk_gu", "gu-mika")
        val login = run.openLogIn()
        run.chooseRegion(login, "Hong Kong")
        login.findViewById<View>(R.id.lnLoginGu)!!.performClick()
        run.idle()
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginHkFragment })
        run.brandPageSends(login, """{"data":{"userId":"gu-mika","accessToken":"t1"}}""")
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 1 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }
}
