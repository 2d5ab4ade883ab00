package com.dorritor.circle.architecture.ui.explore.video

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
import com.dorritor.circle.databinding.FragmentVideoCollectionsBinding
import com.dorritor.circle.databinding.FragmentVideoDetailBinding
import com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With the video feature configured for the region (remote config "video_feature_config"),
 * the video link lists the group's collections; a collection opens its detail with its outfits and items.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCollectionsTest {

    /** The remote config stand-in is one instance per process: the next test starts without this config. */
    @After
    fun clearVideoConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap<String, Any>())
    }

    @Test
    fun videoLinkListsCollectionsAndOpensOne() {
        val run = AppRun()
        val main = openVideoLink(run)
        val list = visible(main, VideoListFragment::class.java)
        assertEquals(listOf("Northline", "Spring walks", "Harbor", "Street weekend"), texts(list.requireView()))
        assertEquals("GET", run.server.lastCall("videos/summer-looks")!!.method)

        list.requireView().findViewById<RecyclerView>(R.id.video_collections)!!.getChildAt(0).performClick()
        run.idle()
        val detail = visible(main, VideoDetailFragment::class.java)
        // the collection's title, its two #spring outfits and its one related item
        assertTrue(texts(detail.requireView()).containsAll(listOf("Spring walks", "2", "1")))
        assertEquals("GET", run.server.lastCall("outfits/collections/spring-walks")!!.method)

        // the outfits indicator opens the "Outfits | Items" sheet: a row per outfit, and the items tab a row per item
        DataBindingUtil.getBinding<FragmentVideoDetailBinding>(detail.requireView())!!.outfits.performClick()
        run.idle()
        val outfits = visible(main, VideoDetailOutfitTabFragment::class.java).requireView().findViewById<RecyclerView>(R.id.outfits)
        assertEquals(2, outfits.childCount)
        val sheet = visible(main, VideoDetailTabContainerFragment::class.java).requireView()
        sheet.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        run.idle()
        val items = visible(main, VideoDetailItemTabFragment::class.java).requireView().findViewById<RecyclerView>(R.id.items)
        assertEquals(1, items.childCount)
        assertTrue(texts(items).toString(), texts(items).contains("Linen shirt"))
    }

    /** An item of the sheet opens its detail, though its product's items answer lacks keys the item has defaults for. */
    @Test
    fun anItemOfTheSheetOpensItsDetail() {
        val run = AppRun()
        val main = openVideoLink(run)
        visible(main, VideoListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.video_collections)!!.getChildAt(0).performClick()
        run.idle()
        DataBindingUtil.getBinding<FragmentVideoDetailBinding>(visible(main, VideoDetailFragment::class.java).requireView())!!.outfits.performClick()
        run.idle()
        visible(main, VideoDetailTabContainerFragment::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        run.idle()
        visible(main, VideoDetailItemTabFragment::class.java).requireView().findViewById<RecyclerView>(R.id.items).getChildAt(0).performClick()
        run.idle()
        assertEquals("GET", run.server.lastCall("items/by-product/P100")!!.method)
        visible(main, ItemDetailFragment::class.java)
    }

    /** A collection the backend refuses (withdrawn since the list loaded) shows the error message, at each refused Retry. */
    @Test
    fun aRefusedCollectionShowsTheError() {
        val run = AppRun()
        val main = openVideoLink(run)
        val list = visible(main, VideoListFragment::class.java)
        (run.store.seed.getAsJsonObject("video_groups").getAsJsonObject("summer-looks").getAsJsonArray("collections")[0] as JsonObject)
            .addProperty("key", "withdrawn")
        list.requireView().findViewById<RecyclerView>(R.id.video_collections)!!.getChildAt(0).performClick()
        run.idle()
        val detail = visible(main, VideoDetailFragment::class.java)
        assertTrue(run.server.calls.any { it.path == "outfits/collections/spring-walks" })
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(detail.getString(R.string.shared_connectionError_title), detail.getString(R.string.shared_connectionError_message))))

        // a Retry refused again shows the error again; once the collection is back, a Retry shows it
        val error = DataBindingUtil.getBinding<FragmentVideoDetailBinding>(detail.requireView())!!.includeVideoDetailError
        val retry = DataBindingUtil.getBinding<LayoutCommonEmptyErrorBinding>(error)!!.textView3
        retry.performClick()
        run.idle()
        assertEquals(2, run.server.calls.count { it.path == "outfits/collections/spring-walks" })
        assertTrue(error.isShown)
        (run.store.seed.getAsJsonObject("video_groups").getAsJsonObject("summer-looks").getAsJsonArray("collections")[0] as JsonObject)
            .addProperty("key", "spring-walks")
        retry.performClick()
        run.idle()
        assertTrue(!error.isShown && texts(detail.requireView()).contains("Spring walks"))
    }

    /** A collection group the backend refuses (none of that key) shows the error on the list. */
    @Test
    fun aRefusedListShowsTheError() {
        val run = AppRun()
        val list = visible(openVideoLink(run, "withdrawn-looks"), VideoListFragment::class.java)
        assertEquals("GET", run.server.lastCall("videos/withdrawn-looks")!!.method)
        assertTrue(texts(list.requireView()).contains(list.getString(R.string.shared_connectionError_title)))
        // a Retry refused again shows it again; once the group is there, a Retry lists its collections
        val retry = DataBindingUtil.getBinding<LayoutCommonEmptyErrorBinding>(DataBindingUtil.getBinding<FragmentVideoCollectionsBinding>(list.requireView())!!.includeVideoCollectionError)!!.textView3
        retry.performClick()
        run.idle()
        assertEquals(2, run.server.calls.count { it.path == "videos/withdrawn-looks" })
        assertTrue(texts(list.requireView()).contains(list.getString(R.string.shared_connectionError_title)))
        run.store.seed.getAsJsonObject("video_groups").add("withdrawn-looks", run.store.seed.getAsJsonObject("video_groups").get("summer-looks"))
        retry.performClick()
        run.idle()
        assertEquals(listOf("Northline", "Spring walks", "Harbor", "Street weekend"), texts(list.requireView()))
    }

    private fun openVideoLink(run: AppRun, group: String = "summer-looks"): FragmentActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("video_feature_config" to
            listOf("JP", "US", "GB", "FR", "KR", "TW", "HK").joinToString(",", "[", "]") { "{\"region\":\"$it\",\"collection_group\":[{\"key\":\"$group\"}]}" }))
        run.firstStart()
        return run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://video"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
    }

    /** Without a collection group for the region in the video config, the video link opens nothing. */
    @Test
    fun videoLinkWithoutConfigOpensNothing() {
        val run = AppRun()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("video_feature_config" to "[{\"region\":\"ZZ\",\"collection_group\":[{\"key\":\"summer-looks\"}]}]"))
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://video"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is VideoListFragment })
        assertNull(run.server.lastCall("videos/summer-looks"))
    }
}
