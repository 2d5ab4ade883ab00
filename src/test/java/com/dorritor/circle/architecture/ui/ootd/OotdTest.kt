package com.dorritor.circle.architecture.ui.ootd

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: an `ootd` link opens the outfit of the day, which asks the backend for the day's weather and outfits. */
@RunWith(RobolectricTestRunner::class)
class OotdTest {

    @Test
    fun ootdLinkShowsTheOutfitOfTheDay() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://ootd")).setClassName(run.app, SplashActivity::class.java.name)) as FragmentActivity
        run.idle()
        assertTrue(fragments(main.supportFragmentManager.fragments).any { it is OotdHomeFragment && it.isVisible })
        assertNotNull(run.server.lastCall("ootd"))
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}
