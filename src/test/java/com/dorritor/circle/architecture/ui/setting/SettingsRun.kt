package com.dorritor.circle.architecture.ui.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.fastretailing.renleria.R
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app to its settings as a signed-in user would get there: the first start, then the
 * Instagram log-in an anonymous user is offered (its redirect carrying the code of seeded user 1,
 * "mika"), then the profile tab's more button.
 */
class SettingsRun(val run: AppRun = AppRun()) {
    lateinit var main: MainActivity

    fun signIn(region: String? = null): MainActivity {
        run.store.users[1]!!.addProperty("instagram", "ig-mika")
        run.firstStart(region)
        val login = run.launch(Intent(run.app, UserActivity::class.java).putExtra("Login with Instagram", 2))
        val web = find(login.window.decorView) { it is WebView } as WebView
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://redirect.mobileapp?code=ig-mika")
        run.idle()
        var activity = login
        while (true) {
            val next = shadowOf(run.app).nextStartedActivity ?: break
            activity = run.follow(next)
            run.idle()
        }
        main = activity as MainActivity
        return main
    }

    /** Signs in (the app's region picked at the first start, if given), opens the profile tab and taps its more button: the settings screen. */
    fun openSettings(region: String? = null): SettingFragment {
        signIn(region)
        return showSettings()
    }

    /** On the main screen: the profile tab and its more button. */
    fun showSettings(): SettingFragment {
        main.selectTab(4)
        run.idle()
        val profile = fragments().first { it is UserProfileFragment }
        find(profile.requireView()) {
            it is ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.usersa_ic_profile_more
        }!!.performClick()
        run.idle()
        return shown() as SettingFragment
    }

    /** Every fragment of the main screen, children included. */
    fun fragments(fm: FragmentManager = main.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The screen on top of the user tab's stack. */
    fun shown(): Fragment = main.supportFragmentManager.fragments.last { it.isVisible && it.childFragmentManager.fragments.isNotEmpty() && it.javaClass.simpleName == "UserContainerFragment" }
        .childFragmentManager.fragments.last()

    /** Taps the list row (or view) that shows [text]. */
    fun tap(text: String, root: View = shown().requireView()) {
        val label = row(text, root) ?: error("no \"$text\" in ${texts(root)}")
        var row: View = label
        while (row.parent !is RecyclerView && !row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        run.idle()
    }

    /** The view showing [text], scrolling the screen's list to it when it is further down. */
    private fun row(text: String, root: View): View? {
        val label = { find(root) { it is TextView && it.isShown && it.text.toString() == text } }
        label()?.let { return it }
        val list = find(root) { it is RecyclerView } as? RecyclerView ?: return null
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            label()?.let { return it }
        }
        return null
    }

    /** Taps the button showing [text] on the dialog shown last. */
    fun tapDialog(text: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: error("no dialog")
        val root = dialog.window!!.decorView
        (find(root) { it is TextView && it.text.toString().equals(text, ignoreCase = true) } ?: error("no \"$text\" in ${texts(root)}")).performClick()
        run.idle()
    }

    fun find(v: View, p: (View) -> Boolean): View? {
        if (p(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), p)?.let { return it }
        return null
    }

    fun texts(view: View = shown().requireView()): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
