/*
 * Drives each coupon flow end to end through the real screens: openBanner starts the app, selects
 * the second main tab and clicks the banner, and the coupon fragment then shows up as a child of
 * the search container. Each test then feeds the page's side of the handshake in directly, either
 * through the bridge handler or by calling the page's `messageHandlers` interface. It checks three
 * things: the requests the fake server recorded, the flags written to the last user in the store,
 * and the URL loaded by the newest CouponResultFragment. Views are located by a depth-first search
 * rather than by ids.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.hk.HKCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import com.smallbuer.jsbridge.core.BridgeWebView
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Web pages in the app. A discover banner opens the coupon page; once the page hands over
 * the store's access token (its bridge) the app links the account and asks for the coupon, then
 * shows the result page. An app link `stylehintapp://web?url=` opens its page in the current tab.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPageTest {

    private val token = """{"statusCode":200,"response":{"access_token":{"token":"uq-token","expire":3600}}}"""

    @Test
    fun discoverBannerOpensTheCouponPageWhichIssuesTheCoupon() {
        val run = AppRun()
        val (search, coupon) = openCouponFromBanner(run)
        // lastLoadedUrl is what the fragment passed to loadUrl. Parsing it lets the query be
        // checked apart from the path.
        val page = Uri.parse(shadowOf(webView(coupon)).lastLoadedUrl)
        assertTrue(page.toString().startsWith("https://www.outfits.example/jp/en/coupon/appdl/spring?"))
        // Exactly these two parameters are expected, so any extra one added to the coupon URL
        // fails this test. islogin is "false" because the run never signs in.
        assertEquals(setOf("deviceId", "islogin"), page.queryParameterNames)
        assertEquals("false", page.getQueryParameter("islogin"))

        (webView(coupon) as BridgeWebView).callHandler("interceptResponse", token, "")
        // Drains the queued work, so both the account-link request and the coupon request have
        // finished before the assertions below.
        run.idle()

        assertTrue(run.server.lastCall("accounts/link")!!.body.contains("\"access_token\":\"uq-token\""))
        assertEquals("GET", run.server.lastCall("coupons")!!.method)
        // The last user record in the store is the one the app created on this start; after
        // issuing, the backend marks it with coupon_eu.
        assertTrue(run.store.users.values.last().has("coupon_eu"))
        // single() also proves that only one result page was pushed into the search container.
        val result = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().single()
        assertTrue(shadowOf(webView(result)).lastLoadedUrl.endsWith("/coupon/appdl/success"))
    }

    @Test
    fun aCouponAlreadyIssuedLeadsToTheRetakePage() {
        val run = AppRun()
        val (search, coupon) = openCouponFromBanner(run)
        // Marking the user as already holding the coupon before the bridge fires makes the backend
        // answer "already issued". The app then picks the retake page instead of success.
        run.store.users.values.last().addProperty("coupon_eu", 1L)

        (webView(coupon) as BridgeWebView).callHandler("interceptResponse", token, "")
        run.idle()

        val result = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().single()
        assertTrue(shadowOf(webView(result)).lastLoadedUrl.endsWith("/coupon/appdl/retake"))
    }

    @Test
    fun webLinkOpensItsPageInTheCurrentTab() {
        val run = AppRun()
        // firstStart must run before launch, so that the deep link opens an app that is already
        // past its first-run screens.
        run.firstStart()
        // The link goes through the splash activity as a real VIEW intent would. The activity
        // returned after launch is the main screen.
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://web?url=https://www.stylesite.example/contest"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as MainActivity
        run.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ExploreContainerFragment>().single()
        // The web page is pushed into the explore tab's own fragment manager, so the current tab
        // stays selected.
        val page = tab.childFragmentManager.fragments.filterIsInstance<NewWebSchemeFragment>().single()
        assertEquals("https://www.stylesite.example/contest", shadowOf(webView(page)).lastLoadedUrl)
    }

    @Test
    fun taiwanBannerOpensTheTaiwanCouponPageWhichIssuesTheCoupon() {
        // The seeded banners are replaced by this one entry, so the only banner on the discover
        // tab points at the Taiwan coupon path.
        val run = AppRun()
        // the discover banner a user in Taiwan gets
        run.store.seed.add("banners", com.google.gson.JsonParser.parseString(
            """[{"banner_id": "3", "banner_text": "App coupon", "dest_type": 1, "dest_url": "https://www.outfit-site.example/tw/zh/coupon/appdl/spring", "image_url": "images/banner3.png"}]"""))
        val search = openBanner(run)
        // The Taiwan path is routed to its own fragment type rather than NewCouponFragment.
        val coupon = search.childFragmentManager.fragments.filterIsInstance<TWCouponFragment>().single()
        assertEquals("https://www.outfit-site.example/tw/zh/coupon/appdl/spring", shadowOf(webView(coupon)).lastLoadedUrl)

        // the brand's sign-in page hands its tokens to the page's script, which passes them on
        val message = """{"gu":{"access_token":"ec","refresh_token":"r","acpf_access_token":"gu-token","scope":""}}"""
        // The page's script talks to the app through the object registered under
        // "messageHandlers". The test looks it up by that name instead of running any JavaScript.
        val bridge = shadowOf(webView(coupon)).getJavascriptInterface("messageHandlers")!!
        // The method is called by reflection because the test does not know the interface's class.
        // It runs on its own thread, as WebView calls JavaScript interfaces off the main thread,
        // and join() makes it finish before idle().
        Thread { bridge.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(bridge, message) }.apply { start(); join() }
        run.idle()

        val call = run.server.lastCall("coupons/tw")!!
        // The request takes the token from acpf_access_token under the "gu" key and names the
        // brand from that key. The body is the failure message so a mismatch shows what was sent.
        assertTrue(call.body, call.body.contains("\"accessToken\":\"gu-token\"") && call.body.contains("\"brand\":\"GU\""))
        assertTrue(run.store.users.values.last().has("coupon_tw"))
        val result = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().single()
        // The result URL is the success path plus a guide suffix for the brand that was issued.
        assertEquals("https://www.outfit-site.example/tw/zh/coupon/appdl/success/guide_gu", shadowOf(webView(result)).lastLoadedUrl)

        // a second time the coupon was already issued: the page for that
        Thread { bridge.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(bridge, message) }.apply { start(); join() }
        run.idle()
        // A second result fragment is pushed on top of the first, so last() picks the newest.
        val again = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().last()
        assertEquals("https://www.outfit-site.example/tw/zh/coupon/appdl/previssued_gu", shadowOf(webView(again)).lastLoadedUrl)
    }

    /** The brand-one sign-in picked on the Taiwan page issues that brand's coupon; a message without its tokens shows the error page. */
    @Test
    fun taiwanBrandOneSignInIssuesItsCoupon() {
        val run = AppRun()
        run.store.seed.add("banners", com.google.gson.JsonParser.parseString(
            """[{"banner_id": "3", "banner_text": "App coupon", "dest_type": 1, "dest_url": "https://www.outfit-site.example/tw/zh/coupon/appdl/spring", "image_url": "images/banner3.png"}]"""))
        val search = openBanner(run)
        val coupon = search.childFragmentManager.fragments.filterIsInstance<TWCouponFragment>().single()
        val web = webView(coupon)
        // the user follows the page's brand-one sign-in link
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://m.brand-one.example/tw/login")
        val bridge = shadowOf(web).getJavascriptInterface("messageHandlers")!!
        // This message carries only the "uq" key, which matches the picked brand, so the coupon
        // request is sent.
        Thread { bridge.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(bridge, """{"uq":{"acpf_access_token":"uq-token"}}""") }.apply { start(); join() }
        run.idle()
        val call = run.server.lastCall("coupons/tw")!!
        assertTrue(call.body, call.body.contains("\"accessToken\":\"uq-token\"") && call.body.contains("\"brand\":\"UNIQLO\""))

        // a message without the brand-one's tokens
        Thread { bridge.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(bridge, """{"gu":{"acpf_access_token":"gu-token"}}""") }.apply { start(); join() }
        run.idle()
        val error = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().last()
        assertEquals("https://www.outfit-site.example/tw/zh/coupon/appdl/error", shadowOf(webView(error)).lastLoadedUrl)
    }

    @Test
    fun hongKongBannerOpensTheHongKongCouponPageWhichIssuesTheCoupon() {
        val run = AppRun()
        run.store.seed.add("banners", com.google.gson.JsonParser.parseString(
            """[{"banner_id": "4", "banner_text": "App coupon", "dest_type": 1, "dest_url": "https://www.outfit-site.example/hk/en/coupon/appdl/spring", "image_url": "images/banner4.png"}]"""))
        val search = openBanner(run)
        val coupon = search.childFragmentManager.fragments.filterIsInstance<HKCouponFragment>().single()
        assertEquals("https://www.outfit-site.example/hk/en/coupon/appdl/spring", shadowOf(webView(coupon)).lastLoadedUrl)

        val bridge = shadowOf(webView(coupon)).getJavascriptInterface("messageHandlers")!!
        // The Hong Kong page sends a different shape, with the token under data.accessToken. The
        // app forwards it as ec_access_token.
        Thread { bridge.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(bridge, """{"data":{"ticket":"t","accessToken":"uq-hk"}}""") }
            .apply { start(); join() }
        run.idle()

        val call = run.server.lastCall("coupons/hk")!!
        assertTrue(call.body, call.body.contains("\"ec_access_token\":\"uq-hk\"") && call.body.contains("\"brand\":\"UNIQLO\""))
        val result = search.childFragmentManager.fragments.filterIsInstance<CouponResultFragment>().single()
        // Hong Kong also ends on a success page with a brand guide suffix.
        assertEquals("https://www.outfit-site.example/hk/en/coupon/appdl/success/guide_uniqlo", shadowOf(webView(result)).lastLoadedUrl)
    }

    private fun openBanner(run: AppRun): SearchContainerFragment {
        // firstStart returns the activity it ended on, and the cast expects the main screen.
        val main = run.firstStart() as MainActivity
        // Tab index 1 is the tab whose container holds the discover banners.
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchContainerFragment>().single()
        // The banner pager is found by type, and then its first descendant with a click listener
        // is clicked. This works whatever item layout the pager uses.
        val banner = find(search.requireView()) { it is BannerViewPager<*, *> }!!
        find(banner) { it.hasOnClickListeners() }!!.performClick()
        run.idle()
        return search
    }

    private fun openCouponFromBanner(run: AppRun): Pair<SearchContainerFragment, NewCouponFragment> {
        val search = openBanner(run)
        return search to search.childFragmentManager.fragments.filterIsInstance<NewCouponFragment>().single()
    }

    /**
     * The first WebView in the page's view tree. If there is none, the cast fails and so does the
     * test.
     */
    private fun webView(page: Fragment) = find(page.requireView()) { it is WebView } as WebView

    /**
     * A pre-order, depth-first search: the view itself first, then each child in index order. It
     * returns the first match, or null once a leaf does not match.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
