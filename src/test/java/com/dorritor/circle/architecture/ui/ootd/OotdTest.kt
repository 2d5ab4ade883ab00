package com.dorritor.circle.architecture.ui.ootd

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.splash.SplashActivity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChangeLocationFragmentBinding
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.ootd.today.TodayFragment
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowFragment
import com.google.android.material.tabs.TabLayout
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An `ootd` link opens the outfit of the day, which shows the day's weather and outfits from the backend. */
@RunWith(RobolectricTestRunner::class)
class OotdTest {

    @Test
    fun ootdLinkShowsTheOutfitOfTheDay() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://ootd")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val home = fragments(main.supportFragmentManager.fragments).first { it is OotdHomeFragment && it.isVisible }
        assertNotNull(run.server.lastCall("ootd"))
        // the start refreshed the session's token while it checked the app's version: no check was refused, no session-expired dialog
        assertNotNull(run.server.lastCall("auth/token/refresh"))
        val expired = run.app.getString(R.string.shared_apiError_sessionExpired)
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { expired in texts(it.window!!.decorView) })
        // today's weather at the place, and a row per theme (the outfits' hashtags) with a photo per outfit
        val today = fragments(home.childFragmentManager.fragments).first { it is TodayFragment }
        // the weather card first; the themes below it, scrolled to as a user would
        var springPhotos = 0
        val shown = texts(home.requireView()) + scrolledTexts(run, today.requireView()) {
            springPhotos = maxOf(springPhotos, photos(today.requireView(), "spring"))
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Tokyo", "24", "16", "Sunny", "linen", "spring", "street")))
        assertEquals(2, springPhotos)

        home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle()
        assertEquals(listOf("1"), run.server.lastCall("ootd")!!.query["day"])
        val tomorrow = fragments(home.childFragmentManager.fragments).first { it is TomorrowFragment }
        val tomorrowShown = scrolledTexts(run, tomorrow.requireView())
        assertTrue(tomorrowShown.toString(), tomorrowShown.containsAll(listOf("21", "14", "Rain", "spring")))
    }

    /** A refused outfit of the day tells why: the backend's message shows in a snackbar (read before it times out), in a colour that reads on its band. */
    @Test
    fun aRefusedOutfitOfTheDayShowsTheBackendsMessage() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://ootd")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val home = fragments(main.supportFragmentManager.fragments).first { it is OotdHomeFragment && it.isVisible }
        run.store.down["ootd"] = "The outfit of the day is resting"
        home.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        run.idle(0)
        assertEquals(listOf("1"), run.server.lastCall("ootd")!!.query["day"])
        val message = find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "The outfit of the day is resting" } as TextView
        var band: View = message
        while (band.javaClass.simpleName != "SnackbarLayout") band = band.parent as View
        // the band's colour as Snackbar.setBackgroundTint keeps it (its layout's backgroundTint)
        val tint = generateSequence<Class<*>>(band.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "backgroundTint" } }
            .apply { isAccessible = true }.get(band) as android.content.res.ColorStateList
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(message.currentTextColor, tint.defaultColor) >= 4.5)
    }

    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), p) } else null

    /** The texts seen scrolling the list in [view] row by row from its top; [onEach] runs at each row. */
    private fun scrolledTexts(run: AppRun, view: View, onEach: () -> Unit = {}): List<String> {
        val list = lists(view).first { (it.adapter?.itemCount ?: 0) > 0 }
        val seen = mutableListOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            run.idle()
            seen += texts(view)
            onEach()
        }
        return seen
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown photos in the theme row titled [theme]. */
    private fun photos(view: View, theme: String): Int {
        if (view !is ViewGroup) return 0
        if (view.layoutParams is RecyclerView.LayoutParams && texts(view).firstOrNull() == theme)
            return (0 until view.childCount).map { view.getChildAt(it) }.count { it is ImageView && it.visibility == View.VISIBLE }
        return (0 until view.childCount).sumOf { photos(view.getChildAt(it), theme) }
    }

    /** The place name opens Change location: a name nothing matches says so; a typed name finds its place; picking it reloads the outfit of the day there and goes back to it. */
    @Test
    fun changeLocationFindsAPlaceAndTheOutfitOfTheDayFollowsIt() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://ootd")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        val home = fragments(main.supportFragmentManager.fragments).first { it is OotdHomeFragment && it.isVisible }
        home.requireView().findViewById<View>(R.id.iconCityComponent)!!.performClick()
        run.idle()
        val change = fragments(main.supportFragmentManager.fragments).filterIsInstance<ChangeLocationFragment>().single { it.isVisible }
        val before = run.server.calls.count { it.path == "ootd" }
        val binding = DataBindingUtil.getBinding<ChangeLocationFragmentBinding>(change.requireView())!!
        val list = binding.locationList
        // a name nothing matches says so, and the field stays after the answer, so a second word searches again
        binding.etEditLocationSearch.setText("Zzz")
        run.idle()
        assertEquals(listOf(run.app.getString(R.string.shared_emptyView_title)), texts(list))
        assertTrue(binding.etEditLocationSearch.isShown && binding.etEditLocationSearch.height > 0)
        binding.etEditLocationSearch.setText("Osa")
        run.idle()
        assertEquals("Osa", run.server.lastCall("locations/suggest")!!.query["key"]!!.single())
        assertEquals(listOf("Osaka, Japan"), texts(list))
        list.getChildAt(0).findViewById<View>(R.id.clEditLocationParent).performClick()
        run.idle()
        // the outfit of the day asks again, for the place picked
        assertEquals(before + 1, run.server.calls.count { it.path == "ootd" })
        assertEquals(listOf("osaka"), run.server.lastCall("ootd")!!.query["place_id"])
        // the pick goes back to the outfit of the day, the app stays open
        assertFalse(main.isFinishing)
        assertTrue(home.isVisible)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}
