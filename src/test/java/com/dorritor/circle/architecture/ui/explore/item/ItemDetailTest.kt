package com.dorritor.circle.architecture.ui.explore.item

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: an item link opens the item's detail: brand, name, colour, its comments and the outfits wearing it. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailTest {

    @Test
    fun itemLinkShowsTheItemAndItsOutfits() {
        val run = AppRun()
        run.firstStart()
        val main = open(run, "stylehintapp://item/detail?item_id=4")
        val detail = visible(main, ItemDetailFragment::class.java)
        // the rows of the list, each scrolled to in turn (the outfits are below the item's photo)
        val list = detail.requireView().findViewById<RecyclerView>(R.id.item_detail_recycler)
        val shown = (0 until list.adapter!!.itemCount).flatMap { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }.distinct()
        assertTrue(shown.toString(), shown.containsAll(listOf("Northline", "Linen shirt", "01", "Comments", "Linen day #linen #spring")))
        assertEquals("GET", run.server.lastCall("items/4")!!.method)
        assertEquals("GET", run.server.lastCall("items/4/outfits")!!.method)
    }

    private fun open(run: AppRun, link: String): FragmentActivity =
        run.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
}
