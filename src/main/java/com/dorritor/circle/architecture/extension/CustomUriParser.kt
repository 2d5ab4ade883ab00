/*
 * Maps an incoming deep-link Uri to a SchemeSourceLinkId code using two static UriMatcher tables.
 * One table holds https links under the production web authority, and the other holds the app's
 * own scheme, where the host names the screen. match picks the table by scheme and returns
 * UriMatcher.NO_MATCH for any other scheme or unregistered path. Both tables are built once, when
 * the companion is first used, and are only read afterwards.
 */
package com.dorritor.circle.architecture.extension

import app.deeplink.isAppScheme
import app.deeplink.isHttpsScheme
import android.content.UriMatcher
import android.net.Uri

class CustomUriParser {
    companion object {
        const val APPS_LINK_PRD_AUTHORITY = "www.app.example"
        const val APPS_LINK_STG_AUTHORITY = "stage-www.app.example"

        private val httpsUriMatcher: UriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addAppsLinkURI("/", SchemeSourceLinkId.TOP.id)
                // Each * stands for exactly one path segment, so a link such as /x/y/item/123
                // reaches ITEM_DETAIL while /x/y/item/123/more matches nothing.
                addAppsLinkURI("/*/*/", SchemeSourceLinkId.TOP.id)
                addAppsLinkURI("/*/*/outfit/*", SchemeSourceLinkId.OUTFIT_DETAIL.id)
                // Segment count separates this from the rule above: three segments ending in
                // outfit give HASHTAG, four give OUTFIT_DETAIL.
                addAppsLinkURI("/*/*/outfit", SchemeSourceLinkId.HASHTAG.id)
                addAppsLinkURI("/*/*/hashtag", SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id)
                addAppsLinkURI("/*/*/user/*", SchemeSourceLinkId.USER_PROFILE.id)
                addAppsLinkURI("/*/*/item/*", SchemeSourceLinkId.ITEM_DETAIL.id)
            }

        private val appUriMatcher: UriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // For app-scheme links the host is the authority, so a Uri with host top and no
                // path gives TOP; a null path matches only when the Uri has no path segments.
                addURI("top", null, SchemeSourceLinkId.TOP.id)
                addURI("outfit", "/detail", SchemeSourceLinkId.OUTFIT_DETAIL.id)
                addURI("hashtag", null, SchemeSourceLinkId.HASHTAG.id)
                addURI("user", "/profile", SchemeSourceLinkId.USER_PROFILE.id)
                addURI("user", "/followings", SchemeSourceLinkId.USER_FOLLOWINGS.id)
                addURI("user", "/followers", SchemeSourceLinkId.USER_FOLLOWERS.id)
                addURI("feed", null, SchemeSourceLinkId.FEED.id)
                addURI("notification", null, SchemeSourceLinkId.NOTIFICATION.id)
                addURI("web", null, SchemeSourceLinkId.WEB.id)
                addURI("visual-search", null, SchemeSourceLinkId.VISUAL_SEARCH.id)
                addURI("upload", null, SchemeSourceLinkId.POST_OUTFIT.id)
                addURI("text-search", null, SchemeSourceLinkId.TEXT_SEARCH.id)
                addURI("restart", null, SchemeSourceLinkId.RESTART.id)
                addURI("account", "/edit-profile", SchemeSourceLinkId.EDIT_PROFILE.id)
                addURI("account", "/edit-userid", SchemeSourceLinkId.CHANGE_USER_ID.id)
                addURI("item", "/detail", SchemeSourceLinkId.ITEM_DETAIL.id)
                addURI("announcement", null, SchemeSourceLinkId.ANNOUNCEMENT.id)
                addURI("following", null, SchemeSourceLinkId.FOLLOWING.id)
                addURI("video", null, SchemeSourceLinkId.VIDEO_LIST.id)
                addURI("video", "/detail", SchemeSourceLinkId.VIDEO_DETAIL.id)
                addURI("item", "/comments", SchemeSourceLinkId.COMMENT_LIST.id)
                // The * takes any single comment segment, so item/comment/42 gives COMMENT_DETAIL.
                addURI("item", "/comment/*", SchemeSourceLinkId.COMMENT_DETAIL.id)
                // Each longer profile path is its own entry; /profile alone matches only that
                // exact segment, not /profile/self.
                addURI("user", "/profile/self", SchemeSourceLinkId.USER_SELF.id)
                addURI("user", "/profile/self/saveitem", SchemeSourceLinkId.USER_SAVE_ITEM.id)
                addURI("user", "/profile/self/mycloset", SchemeSourceLinkId.USER_MY_CLOSET.id)
                addURI("ootd", null, SchemeSourceLinkId.OOTD_TODAY.id)
                addURI("ootd", "/tomorrow", SchemeSourceLinkId.OOTD_TOMORROW.id)
                addURI("upload", "/tip", SchemeSourceLinkId.POST_TIPS.id)
                addURI("tip", "/detail", SchemeSourceLinkId.TIP_DETAIL.id)
                addURI("tips", null, SchemeSourceLinkId.TIP_LIST.id)
            }

        fun match(uri: Uri): Int {
            return when {
                // Https links are looked up only in the web table, so a host such as top over
                // https yields NO_MATCH.
                uri.isHttpsScheme() -> httpsUriMatcher.match(uri)
                uri.isAppScheme() -> appUriMatcher.match(uri)
                else -> UriMatcher.NO_MATCH
            }
        }
    }
}
