package com.dorritor.circle.architecture.ui.explore.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** For You's filter sheet lists the regions; a region picked there joins the feed's next call. */
@RunWith(RobolectricTestRunner::class)
class ExploreFilterTest {

    @Test
    fun aRegionPickedInTheFilterSheetJoinsTheFeedCall() {
        val run = AppRun()
        val main = run.firstStart() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        assertFalse(run.server.lastCall("outfits/explore")!!.query["country"].orEmpty().contains("Japan"))
        forYou.requireView().findViewById<View>(R.id.filter_container)!!.performClick()
        run.idle()
        val sheet = visible(main, ExploreFilterDialogFragment::class.java)
        val list = sheet.binding.mFilterRecycler
        // the region header counts the regions the feed already asks for (the app region's ten)
        assertEquals("Region(10)", texts(list.getChildAt(0)).single())

        val japan = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); run.idle()
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView) == listOf("Japan")
        }
        list.findViewHolderForAdapterPosition(japan)!!.itemView.performClick()
        run.idle()
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        assertFalse(sheet.isAdded)
        val country = run.server.lastCall("outfits/explore")!!.query["country"].orEmpty()
        assertTrue(country.toString(), country.contains("Japan") && country.size == 11)
    }

    /** The height, brand and top colour sections list the config's ranges, brands and the palette; picks narrow the feed to matching outfits. */
    @Test
    fun aBrandAndTopColourPickedInTheSheetNarrowTheFeed() {
        val run = AppRun()
        run.firstStart()
        // the next start's splash loads the remote config (its brand list)
        val main = run.launch() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        forYou.requireView().findViewById<View>(R.id.filter_container)!!.performClick()
        run.idle()
        val sheet = visible(main, ExploreFilterDialogFragment::class.java)
        val list = sheet.binding.mFilterRecycler
        fun row(label: String) = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); run.idle()
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView) == listOf(label)
        }.let { list.findViewHolderForAdapterPosition(it)!!.itemView }
        row("Northline") // both config brands are listed
        // the height section offers the config's ranges for the user's measurement system, from "≦ 22in" (imperial) on
        assertTrue((0 until list.adapter!!.itemCount).any { i ->
            list.scrollToPosition(i); run.idle()
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView).singleOrNull()?.startsWith("≦") == true
        })
        row("Harbor").performClick()
        run.idle()
        row("White").performClick()
        run.idle()
        // the picked colour is marked: a ring around its round swatch
        val white = row("White")
        val swatch = white.findViewById<View>(R.id.color_view)
        val ring = white.findViewById<View>(R.id.selected)
        assertTrue(swatch.width == swatch.height && ring.isShown && ring.width > swatch.width && ring.height > swatch.height)
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        val call = run.server.lastCall("outfits/explore")!!
        assertEquals(listOf("102"), call.query["brand_id"])
        assertEquals(listOf("01"), call.query["top_color_code"])
        val shown = texts(forYou.requireView())
        // Harbor's sneakers are in Linen day and City walk; of these only Linen day has a white top
        assertTrue(shown.toString(), "Linen day #linen #spring" in shown && "City walk #spring" !in shown && "Wide pants weekend #street" !in shown)
    }

    /** The sheet opened again shows the brand picked before as picked: "Brand(1)", and a tap on it takes it off the feed's call. */
    @Test
    fun aReopenedSheetKeepsThePickedBrand() {
        val run = AppRun()
        run.firstStart()
        val main = run.launch() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        var sheet = openSheet(run, main, forYou)
        row(run, sheet, "Harbor").performClick()
        run.idle()
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        assertEquals(listOf("102"), run.server.lastCall("outfits/explore")!!.query["brand_id"])

        sheet = openSheet(run, main, forYou)
        row(run, sheet, "Brand(1)")
        row(run, sheet, "Harbor").performClick()
        run.idle()
        row(run, sheet, "Brand")
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        assertEquals(null, run.server.lastCall("outfits/explore")!!.query["brand_id"])
    }

    /** A US user's height range is in inches: 5′ 4″ - 5′ 6″ keeps City walk (165 cm), not a 180 cm outfit. */
    @Test
    fun aHeightRangeInInchesKeepsTheOutfitsOfThatHeight() {
        val run = AppRun()
        run.store.addOutfit(3, "Tall look", 2, 180, "New York", null, false)
        run.firstStart()
        val main = run.launch() as FragmentActivity
        val forYou = visible(main, ForYouFragment::class.java)
        val sheet = openSheet(run, main, forYou)
        row(run, sheet, app.feed.model.HeightRange(64, 66).imperialLabel).performClick()
        run.idle()
        sheet.binding.mResults.actionButton.performClick()
        run.idle()
        val call = run.server.lastCall("outfits/explore")!!
        assertEquals(listOf("64"), call.query["min_height"])
        assertEquals(listOf("66"), call.query["max_height"])
        val shown = texts(forYou.requireView())
        assertTrue(shown.toString(), "City walk #spring" in shown && "Tall look" !in shown)
    }

    /** For You's filter sheet, opened from its filter button. */
    private fun openSheet(run: AppRun, main: FragmentActivity, forYou: ForYouFragment): ExploreFilterDialogFragment {
        forYou.requireView().findViewById<View>(R.id.filter_container)!!.performClick()
        run.idle()
        return visible(main, ExploreFilterDialogFragment::class.java)
    }

    /** The sheet's row showing only [label], scrolled to. */
    private fun row(run: AppRun, sheet: ExploreFilterDialogFragment, label: String): View {
        val list = sheet.binding.mFilterRecycler
        return (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); run.idle()
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView) == listOf(label)
        }.let { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
