/*
 * Maps an incoming deep-link Uri to a SchemeSourceLinkId id through two Android UriMatcher tables
 * kept in the companion object, so lookups need no instance. match picks the table by scheme.
 * Https links are looked up by path under the single host that addUri registers. App-scheme links
 * are looked up by host and then path. Both tables are built once, when the companion is first
 * used, and only match reads them after that.
 */
package app.deeplink

import android.content.UriMatcher
import android.net.Uri
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId

abstract class DeepLinkMatcher {

    companion object {

        // App-scheme links: the host names the screen, the path narrows it
        private val schemeMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("top",
                null,
                SchemeSourceLinkId.TOP.id)
            addURI("outfit",
                "/detail",
                SchemeSourceLinkId.OUTFIT_DETAIL.id)
            addURI("hashtag",
                null,
                SchemeSourceLinkId.HASHTAG.id)
            addURI("user",
                "/profile",
                SchemeSourceLinkId.USER_PROFILE.id)
            addURI("user",
                "/followings",
                SchemeSourceLinkId.USER_FOLLOWINGS.id)
            addURI("user",
                "/followers",
                SchemeSourceLinkId.USER_FOLLOWERS.id)
            addURI("feed",
                null,
                SchemeSourceLinkId.FEED.id)
            addURI("notification",
                null,
                SchemeSourceLinkId.NOTIFICATION.id)
            addURI("web",
                null,
                SchemeSourceLinkId.WEB.id)
            addURI("visual-search",
                null,
                SchemeSourceLinkId.VISUAL_SEARCH.id)
            addURI("upload",
                null,
                SchemeSourceLinkId.POST_OUTFIT.id)
            addURI("text-search",
                null,
                SchemeSourceLinkId.TEXT_SEARCH.id)
            addURI("restart",
                null,
                SchemeSourceLinkId.RESTART.id)
            addURI("account",
                "/edit-profile",
                SchemeSourceLinkId.EDIT_PROFILE.id)
            addURI("account",
                "/edit-userid",
                SchemeSourceLinkId.CHANGE_USER_ID.id)

            addURI("item",
                "/detail",
                SchemeSourceLinkId.ITEM_DETAIL.id)

            addURI("announcement",
                null,
                SchemeSourceLinkId.ANNOUNCEMENT.id)

            addURI("following",
                null,
                SchemeSourceLinkId.FOLLOWING.id)

            addURI("video",
                null,
                SchemeSourceLinkId.VIDEO_LIST.id)

            addURI("video",
                "/detail",
                SchemeSourceLinkId.VIDEO_DETAIL.id)

            addURI("item",
                "/comments",
                SchemeSourceLinkId.COMMENT_LIST.id)

            addURI("item",
                "/comment/*",
                SchemeSourceLinkId.COMMENT_DETAIL.id)

            addURI("user",
                "/profile/self",
                SchemeSourceLinkId.USER_SELF.id)

            addURI("user",
                "/profile/self/saveitem",
                SchemeSourceLinkId.USER_SAVE_ITEM.id)

            addURI("user",
                "/profile/self/mycloset",
                SchemeSourceLinkId.USER_MY_CLOSET.id)

            addURI("ootd",
                null,
                SchemeSourceLinkId.OOTD_TODAY.id)

            addURI("ootd",
                "/tomorrow",
                SchemeSourceLinkId.OOTD_TOMORROW.id)

            addURI("upload",
                "/tip",
                SchemeSourceLinkId.POST_TIPS.id)

            addURI("tip",
                "/detail",
                SchemeSourceLinkId.TIP_DETAIL.id)

            addURI("tips",
                null,
                SchemeSourceLinkId.TIP_LIST.id)
        }

        // Web links: matched by path on the site host
        private val pathMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addUri("/",
                SchemeSourceLinkId.TOP.id)

            addUri("/*/*/",
                SchemeSourceLinkId.TOP.id)

            // The two leading wildcards are shared by the patterns below. For a path a/b/outfit/7
            // this gives OUTFIT_DETAIL, while a/b/outfit with no fourth segment gives HASHTAG from
            // the next entry.
            addUri("/*/*/outfit/*",
                SchemeSourceLinkId.OUTFIT_DETAIL.id)

            addUri("/*/*/outfit",
                SchemeSourceLinkId.HASHTAG.id)

            addUri("/*/*/hashtag",
                SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id)


            addUri("/*/*/user/*",
                SchemeSourceLinkId.USER_PROFILE.id)

            addUri("/*/*/item/*",
                SchemeSourceLinkId.ITEM_DETAIL.id)
        }

        /**
         * The https check runs first, so a URI that passes both checks is looked up in the path
         * table. Any other scheme returns -1, the same value as UriMatcher.NO_MATCH, so callers
         * cannot tell an unsupported scheme from an unknown path.
         */
        fun match(uri: Uri): Int {
            return when {
                uri.isHttpsScheme() -> {
                    pathMatcher.match(uri)
                }

                uri.isAppScheme() -> {
                    schemeMatcher.match(uri)
                }

                else -> {
                    -1
                }
            }
        }

    }


}
