package com.dorritor.circle.ui.user.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.google.android.material.tabs.TabLayout
import com.fastretailing.renleria.R
import org.robolectric.Shadows.shadowOf

/** The steps of the user screens' tests: the walk to the log-in screen and an Instagram log-in, as a user taps them. */

/** Starts the app and skips the onboarding; returns the get-start screen. */
fun AppRun.openGetStart(): Activity {
    launch().findViewById<View>(R.id.skipView)!!.performClick()
    idle()
    return follow(shadowOf(app).nextStartedActivity).also { idle() }
}

/** Skips the onboarding and accepts get-start's terms, as [AppRun.firstStart] does; returns the log-in screen. */
fun AppRun.openLogIn(): FragmentActivity {
    val getStart = openGetStart()
    getStart.findViewById<View>(R.id.get_start_read)!!.performClick()
    getStart.findViewById<View>(R.id.get_start_next)!!.performClick()
    idle()
    return (follow(shadowOf(app).nextStartedActivity) as FragmentActivity).also { idle() }
}

/**
 * On the log-in screen: Instagram, "I have an account" on the tips sheet, then the Instagram page's
 * redirect with [code] as the WebView client sees it. Returns the log-in screen.
 */
fun AppRun.logInWithInstagram(login: FragmentActivity, code: String): FragmentActivity {
    login.findViewById<View>(R.id.lnLoginInstagram)!!.performClick()
    idle()
    fragments(login.supportFragmentManager).first { it is com.dorritor.circle.ui.user.login.dropins.DropInsTipsBottomSheet }
        .requireView().findViewById<View>(R.id.yse)!!.performClick()
    idle()
    val web = webView(login.window.decorView)!!
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://oauth-redirect.example/?code=$code")
    idle()
    return login
}

/** Follows the activities started until none is left; returns the last. */
fun AppRun.followAll(from: Activity): Activity {
    var activity = from
    while (true) {
        val next = shadowOf(app).nextStartedActivity ?: return activity
        activity = follow(next)
        idle()
    }
}

/** Taps the main screen's user tab (its view in the tab bar, around the profile icon); runs until the profile shows a page. */
fun AppRun.openUserTab(main: Activity) {
    var tab: View = main.findViewById(R.id.mainTabUserIcon)!!
    while (tab !is TabLayout.TabView) tab = tab.parent as View
    tab.performClick()
    repeat(5) {
        idle()
        val shown = fragments((main as FragmentActivity).supportFragmentManager)
            .any { it is UserProfileFragment && it.isResumed && it.childFragmentManager.fragments.isNotEmpty() }
        if (shown) return
    }
}

/** A seeded user who has linked Instagram account [code] logs in from the start; returns the main screen. */
fun AppRun.startLoggedIn(userId: Int, code: String = "ig-$userId"): FragmentActivity {
    store.users[userId]!!.addProperty("instagram", code)
    return followAll(logInWithInstagram(openLogIn(), code)) as FragmentActivity
}

fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

fun webView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
    else -> null
}

/** The texts of the visible views under [view]. */
fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Seed user 2 has linked the brand account [account] (its [key], e.g. "uqjp") and accepted the current terms; on the
 * log-in screen ([region] chosen first if given) the brand button is tapped. Returns the log-in screen.
 */
fun AppRun.openBrandSignIn(key: String, account: String, region: String? = null): FragmentActivity {
    store.users[2]!!.apply { addProperty(key, account); addProperty("term_version", store.termVersion) }
    val login = openLogIn()
    region?.let { chooseRegion(login, it) }
    login.findViewById<View>(R.id.lnLoginUniqloAndGU)!!.performClick()
    idle()
    return login
}

/** On the log-in screen: the region link, [region]'s row in the list, then its policy confirmed. */
fun AppRun.chooseRegion(login: FragmentActivity, region: String) {
    login.findViewById<View>(R.id.tv_login_change_region)!!.performClick()
    idle()
    val list = findView(login.window.decorView) { it is androidx.recyclerview.widget.RecyclerView && it.isShown } as androidx.recyclerview.widget.RecyclerView
    val shown = { findView(login.window.decorView) { it is TextView && it.text.toString() == region && it.isShown } }
    for (i in 0 until list.adapter!!.itemCount) if (shown() == null) { list.scrollToPosition(i); idle(1) }
    var row = shown()!!
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    idle()
    (findView(login.window.decorView) { it is android.widget.CheckBox && it.isShown } as android.widget.CheckBox).isChecked = true
    login.findViewById<View>(R.id.button)!!.performClick()
    idle()
}

/** The brand's log-in page in the screen's WebView loads, then posts [message] to the app's `messageHandlers`. */
fun AppRun.brandPageSends(login: FragmentActivity, message: String) {
    val web = webView(login.window.decorView)!!
    val url = shadowOf(web).lastLoadedUrl
    shadowOf(web).webViewClient.onPageStarted(web, url, null)
    shadowOf(web).webViewClient.onPageFinished(web, url)
    val handler = shadowOf(web).getJavascriptInterface("messageHandlers")
    handler.javaClass.getMethod("onMessageIntercept", String::class.java).invoke(handler, message)
    idle()
}

/**
 * On a brand's sign-in page (the stand-in's) in the screen's WebView: signs in as [account] with its form, then
 * the page's link on to the app's redirect, as the WebView client sees it.
 */
fun AppRun.brandSignIn(login: FragmentActivity, account: String) {
    val web = webView(login.window.decorView)!!
    val page = java.net.URL(shadowOf(web).lastLoadedUrl + "&account=" + account).readText()
    val link = android.net.Uri.parse(Regex("id=\"continue\" href=\"([^\"]+)\"").find(page)!!.groupValues[1])
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
    idle()
}

fun findView(v: View, p: (View) -> Boolean): View? =
    if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
