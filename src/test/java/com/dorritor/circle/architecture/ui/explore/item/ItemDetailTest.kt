package com.dorritor.circle.architecture.ui.explore.item

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: an item link opens the item's detail: brand, name, colour, its comments and the outfits wearing it. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailTest {

    @Test
    fun itemLinkShowsTheItemAndItsOutfits() {
        val run = AppRun()
        run.firstStart()
        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val detail = visible(main, ItemDetailFragment::class.java)
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Northline", "Linen shirt", "01", "Comments", "Linen day #linen #spring")))
        assertEquals("GET", run.server.lastCall("items/4")!!.method)
        assertEquals("GET", run.server.lastCall("items/4/outfits")!!.method)
    }

    private fun open(run: AppRun, link: String): FragmentActivity =
        run.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
}
