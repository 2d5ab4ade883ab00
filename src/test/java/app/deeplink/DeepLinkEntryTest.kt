/*
 * Checks each link twice: through the package manager, which resolves a browsable VIEW intent
 * against the manifest's filters, and through DeepLinkMatcher, which maps the uri to a screen id
 * or -1.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link reaches the launcher through the manifest's filters, and DeepLinkMatcher names its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkEntryTest {
    /**
     * Returns the class name of the activity that would handle the link, or null when no filter
     * matches.
     */
    private fun launcherFor(link: String): String? =
        RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
            ?.activityInfo?.name

    @Test
    fun linksOpenTheSplashAndMatchTheirScreen() {
        val links = mapOf(
            "stylehintapp://top" to SchemeSourceLinkId.TOP.id,
            "stylehintapp://outfit/detail?outfit_id=12" to SchemeSourceLinkId.OUTFIT_DETAIL.id,
            "stylehintapp://user/profile/self/mycloset" to SchemeSourceLinkId.USER_MY_CLOSET.id,
            "https://www.fashion.example/jp/ja/outfit/12" to SchemeSourceLinkId.OUTFIT_DETAIL.id,
            "https://www.fashion.example/us/en/item/7" to SchemeSourceLinkId.ITEM_DETAIL.id,
            "https://www.fashion.example/us/en/hashtag" to SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id
        )
        for ((link, id) in links) {
            // The link is the assertion message, so a failure names the link that broke.
            assertEquals(link, "com.dorritor.circle.ui.splash.SplashActivity", launcherFor(link))
            assertEquals(link, id, DeepLinkMatcher.match(Uri.parse(link)))
        }
    }

    @Test
    fun otherHostsAndSchemesAreNotTaken() {
        // A foreign host is refused by the manifest filters, while the http scheme and the unknown
        // path are refused by the matcher, which returns -1.
        assertEquals(null, launcherFor("https://www.other.example/jp/ja/outfit/12"))
        assertEquals(-1, DeepLinkMatcher.match(Uri.parse("http://www.fashion.example/jp/ja/outfit/12")))
        assertEquals(-1, DeepLinkMatcher.match(Uri.parse("stylehintapp://unknown")))
    }
}
