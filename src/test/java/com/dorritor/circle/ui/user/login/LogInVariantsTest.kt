package com.dorritor.circle.ui.user.login

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.dorritor.circle.AppRun
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.login.china.hk.LoginHkFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment
import com.dorritor.circle.ui.user.login.uqjp.LoginUqJpHybridFragment
import com.dorritor.circle.ui.user.login.uqus.LoginUqUsHybridFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The brand accounts of Taiwan and Hong Kong log in from the log-in screen, each through its brand's page,
 * a Japan or US brand account through its sign-in host's page, and a Twitter account through Twitter's authenticate page;
 * a brand's sign-in page that cannot be had says so.
 */
@RunWith(RobolectricTestRunner::class)
class LogInVariantsTest {

    @Test
    fun taiwanBrandAccountLogsInToTheMainScreen() {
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
        // The two brand buttons name their accounts.
        assertTrue(texts(login.window.decorView).containsAll(listOf("Log in with UNIQLO", "Log in with GU")))
        login.findViewById<View>(R.id.lnLoginGu)!!.performClick()
        run.idle()
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginHkFragment })
        run.brandPageSends(login, """{"data":{"userId":"gu-mika","accessToken":"t1"}}""")
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 1 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun aRefusedHongKongLogInSaysLogInFailedAndOkGoesBack() {
        val run = AppRun()
        run.store.down["auth/hk"] = "Log-in is resting"
        val login = run.openLogIn()
        run.chooseRegion(login, "Hong Kong")
        login.findViewById<View>(R.id.lnLoginGu)!!.performClick()
        run.idle()
        run.brandPageSends(login, """{"data":{"userId":"gu-mika","accessToken":"t1"}}""")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(run.app.getString(R.string.shared_apiError_loginFailed)))
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        run.idle()
        // OK goes back to the log-in screen, as the toolbar's back does.
        assertTrue(!dialog.isShowing)
        assertTrue(fragments(login.supportFragmentManager).none { it is LoginHkFragment })
    }

    @Test
    fun aHongKongPageMessageWithoutAccountDataSaysLogInFailed() {
        val run = AppRun()
        val login = run.openLogIn()
        run.chooseRegion(login, "Hong Kong")
        login.findViewById<View>(R.id.lnLoginGu)!!.performClick()
        run.idle()
        run.brandPageSends(login, """{"status":"closed"}""")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(run.app.getString(R.string.shared_apiError_loginFailed)))
    }

    @Test
    fun twitterAccountLogsInToTheMainScreen() {
        val run = AppRun()
        val login = run.openLogIn()
        login.findViewById<View>(R.id.lnLoginTwitter)!!.performClick()
        run.idle()
        // Twitter's authenticate page (the stand-in's) for the request token the app got, and the callback its link ends at
        val web = webView(fragments(login.supportFragmentManager).first { it is LoginTwitterHybridFragment }.requireView())!!
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val link = Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // seed user 2 has linked the Twitter account that authorised the app
        val access = AppRun.twitter.store.twitterRequests[Uri.parse(link).getQueryParameter("oauth_token")]!!.get("access_token").asString
        run.store.users[2]!!.addProperty("twitter", access)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        run.idle()
        assertEquals(access, run.server.lastCall("auth/twitter")!!.query["oauth_token"]!!.single())
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 2 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun japanBrandAccountLogsInThroughItsSignInHost() {
        val run = AppRun()
        val login = run.openBrandSignIn("uqjp", "jp-ken", "Japan")
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginUqJpHybridFragment })
        // The sign-in host (setting brand_jp.base_url: the stand-in) gave the page of the brand's Japan accounts.
        assertEquals("JP", run.server.lastCall("v1/auth-scopes")!!.query["region"]!!.single())
        run.brandSignIn(login, "jp-ken")
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 2 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun usBrandAccountLogsInThroughItsSignInHost() {
        val run = AppRun()
        // the first start's region is the US: the log-in screen's brand button is the US brand account's
        val login = run.openBrandSignIn("uqus", "us-ken")
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginUqUsHybridFragment })
        assertEquals("US", run.server.lastCall("v1/auth-scopes")!!.query["region"]!!.single())
        run.brandSignIn(login, "us-ken")
        assertTrue(run.followAll(login) is MainActivity)
        val token = run.store.tokens.entries.first { it.value == 2 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun aBrandSignInPageThatCannotLoadSaysLogInFailed() {
        val run = AppRun()
        val login = run.openLogIn()
        // The US screen's brand account, its sign-in host (setting brand_jp.base_url) a port where nothing listens.
        System.setProperty(ApiClient.BRAND_JP_BASE_URL_SETTING, "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        login.findViewById<View>(R.id.lnLoginUniqloAndGU)!!.performClick()
        run.idle()
        assertTrue(fragments(login.supportFragmentManager).any { it is LoginUqUsHybridFragment })
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(run.app.getString(R.string.shared_apiError_loginFailed)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
        // OK goes back to the log-in screen, no session made.
        assertTrue(fragments(login.supportFragmentManager).none { it is LoginUqUsHybridFragment })
        assertTrue(run.store.tokens.isEmpty())
    }
}
