package com.dorritor.circle.architecture.ui.explore.video

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.texts
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouTest.Companion.visible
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
 * Job 16: with the video feature configured for the region (remote config "video_feature_config"),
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
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("video_feature_config" to
            listOf("JP", "US", "GB", "FR", "KR", "TW", "HK").joinToString(",", "[", "]") { "{\"region\":\"$it\",\"collection_group\":[{\"key\":\"summer-looks\"}]}" }))
        run.firstStart()
        val main = run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("stylehintapp://video"))
            .setClassName(run.app, "com.dorritor.circle.ui.splash.SplashActivity")) as FragmentActivity
        val list = visible(main, VideoListFragment::class.java)
        assertEquals(listOf("Northline", "Spring walks", "Harbor", "Street weekend"), texts(list.requireView()))
        assertEquals("GET", run.server.lastCall("videos/summer-looks")!!.method)

        list.requireView().findViewById<RecyclerView>(R.id.video_collections)!!.getChildAt(0).performClick()
        run.idle()
        val detail = visible(main, VideoDetailFragment::class.java)
        // the collection's title, its two #spring outfits and its one related item
        assertTrue(texts(detail.requireView()).containsAll(listOf("Spring walks", "2", "1")))
        assertEquals("GET", run.server.lastCall("outfits/collections/spring-walks")!!.method)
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
