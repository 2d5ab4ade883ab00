/*
 * Turns a deep-link URI plus a numeric link id into navigation on the home screen. navigate
 * switches on the id. Four ids are handed back to BaseUriListener. Every other handled id calls a
 * HomeDeeplinkDispatcher method, often after reading a query parameter or path segment from the
 * URI. For notification and announcement links, the activity's intent is replaced with one
 * carrying an "OPEN_BY_DEEPLINK" extra before the notification screen is opened. Several branches
 * do nothing unless the hosting activity is a MainActivity.
 */
package com.dorritor.circle.architecture.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import com.dorritor.circle.architecture.extension.isApp
import com.dorritor.circle.architecture.extension.isHttps
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo
import com.dorritor.circle.architecture.ui.notification.NotificationTab
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.ui.main.MainActivity

/**
 * Holds the dispatcher twice, once as its own field and once through the base constructor, so
 * home-specific calls can go straight to HomeDeeplinkDispatcher.
 */
class HomeUriListener(private val dispatcherHome: HomeDeeplinkDispatcher, private val activity: Activity) : BaseUriListener(dispatcherHome) {
    /**
     * Only the four delegated ids can return the base class's result. Every other path, including
     * ids with no branch, reaches the final return false, even after navigation has been
     * dispatched.
     */
    override fun navigate(id: Int, uri: Uri): Boolean {
        when (id) {
            SchemeSourceLinkId.WEB.id,
            SchemeSourceLinkId.RESTART.id,
            SchemeSourceLinkId.EDIT_PROFILE.id,
            SchemeSourceLinkId.CHANGE_USER_ID.id -> {
                return super.navigate(id, uri)
            }

            SchemeSourceLinkId.TOP.id -> {
                dispatcherHome.openExploreTop()
            }

            SchemeSourceLinkId.USER_PROFILE.id -> {
                dispatcherHome.openUserProfile(uri)
            }

            SchemeSourceLinkId.USER_FOLLOWERS.id -> {
                // The helper returns null when an app URI lacks id_user_app, and then nothing
                // opens. For a URI that is neither app nor https it returns an empty string, which
                // is not null, so openFollowers is still called with "".
                getUserProfileParamsFromUri(uri)?.let {
                    dispatcherHome.openFollowers(BaseRouter.UserProfileParamType.USER_ID, it)
                }
            }

            SchemeSourceLinkId.USER_FOLLOWINGS.id -> {
                getUserProfileParamsFromUri(uri)?.let {
                    dispatcherHome.openFollowings(BaseRouter.UserProfileParamType.USER_ID, it)
                }
            }

            SchemeSourceLinkId.USER_SELF.id -> {
                dispatcherHome.openUserProfileSelf()
            }

            SchemeSourceLinkId.USER_SAVE_ITEM.id -> {
                dispatcherHome.openUserProfileSaveItem()
            }

            SchemeSourceLinkId.USER_MY_CLOSET.id -> {
                dispatcherHome.openUserProfileMyClose()
            }

            SchemeSourceLinkId.NOTIFICATION.id -> {
                // The old intent is replaced by a fresh Intent whose only content is this extra.
                // The extra is set first so it is already on the activity when openNotification
                // runs.
                activity.intent = Intent().apply {
                    putExtra(
                        "OPEN_BY_DEEPLINK",
                        NotificationKeyInfo(NotificationTab.TabItemType.ITEM_ACTIVITY)
                    )
                }
                dispatcherHome.openNotification(NotificationTab.TabItemType.ITEM_ACTIVITY.index)
            }

            SchemeSourceLinkId.FOLLOWING.id -> {
                dispatcherHome.popAllFragmentAndChangeToSubTab(0, 1)
            }

            SchemeSourceLinkId.VISUAL_SEARCH.id -> {
                dispatcherHome.openVeldeNix()
            }

            SchemeSourceLinkId.POST_OUTFIT.id -> {
                dispatcherHome.openPost()
            }

            SchemeSourceLinkId.POST_TIPS.id -> {
                dispatcherHome.openPostTips(uri)
            }

            SchemeSourceLinkId.TEXT_SEARCH.id -> {
                dispatcherHome.switchTabInHome(1)
            }

            SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id -> {
                dispatcherHome.openTrendyHashTagList()
            }

            SchemeSourceLinkId.ANNOUNCEMENT.id -> {
                // The whole announcement branch is a no-op unless the activity is a MainActivity
                // and the URI is an app URI. https announcement links fall through to return false
                // without acting.
                if (activity is MainActivity) {
                    when {
                        uri.isApp() -> {

                            when {
                                // A bare app link with no query parameters opens the announcement
                                // tab of notifications, using the same intent-extra step as the
                                // NOTIFICATION branch.
                                uri.queryParameterNames.isEmpty() -> {
                                    activity.intent = Intent().apply {
                                        putExtra(
                                            "OPEN_BY_DEEPLINK",
                                            NotificationKeyInfo(NotificationTab.TabItemType.ITEM_ANNOUNCEMENT)
                                        )
                                    }
                                    dispatcherHome.openNotification(NotificationTab.TabItemType.ITEM_ANNOUNCEMENT.index)
                                }
                                // id_direct_message is tested before id_announcement, so a URI
                                // carrying both opens a direct-message detail. Any other parameter
                                // set hits the empty else and does nothing.
                                uri.queryParameterNames.contains("id_direct_message") -> {
                                    // The tab switch happens before the id is parsed. A value such
                                    // as id_direct_message=abc therefore switches the tab but
                                    // opens no detail, because toIntOrNull gives null.
                                    dispatcherHome.switchTabInHome(3)
                                    uri.getQueryParameter(
                                        "id_direct_message"
                                    )?.toIntOrNull()?.let {
                                        dispatcherHome.openAnnouncementDetail(
                                            NotificationAnnouncementKeyInfo(
                                                AnnouncementType.DIRECT_MESSAGE.key,
                                                it
                                            )
                                        )
                                    }
                                }
                                uri.queryParameterNames.contains("id_announcement") -> {
                                    dispatcherHome.switchTabInHome(3)
                                    uri.getQueryParameter(
                                        "id_announcement"
                                    )?.toIntOrNull()?.let {
                                        dispatcherHome.openAnnouncementDetail(
                                            NotificationAnnouncementKeyInfo(
                                                AnnouncementType.NORMAL.key,
                                                it
                                            )
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                }
            }

            SchemeSourceLinkId.HASHTAG.id -> {
                if (activity is MainActivity) {
                    when {
                        // For https links the hashtag is always opened with the flag false.
                        // Without a hashtag parameter nothing happens.
                        uri.isHttps() -> {
                            if (uri.queryParameterNames.contains("hashtag")) {
                                dispatcherHome.openHashTag(
                                    uri.getQueryParameter("hashtag") ?: "", false)
                            }
                        }

                        else -> {
                            // For non-https links, a query parameter opens that hashtag. Without
                            // one, the trendy hashtag list opens instead.
                            if (uri.queryParameterNames.contains("query")) {
                                val query = uri.getQueryParameter("query") ?: ""
                                val postButton =
                                    if (uri.queryParameterNames.contains("post_button")) {
                                        // The flag is true only for the exact string "1". For
                                        // example, post_button=true or a missing post_button both
                                        // yield false.
                                        uri.getQueryParameter("post_button") ?: "0"
                                    } else "0"
                                dispatcherHome.openHashTag(query, postButton == "1")
                            } else {
                                dispatcherHome.openTrendyHashTagList()
                            }
                        }
                    }
                }
            }

            SchemeSourceLinkId.ITEM_DETAIL.id -> {
                if (activity is MainActivity) {
                    // The item id comes from the last path segment on https links and from item_id
                    // on app links. For example, a path ending /123 gives 123. Any non-numeric
                    // value, or another scheme, gives null and no screen opens.
                    val itemId: Int? = when {
                        uri.isHttps() -> uri.pathSegments.last()?.toIntOrNull()
                        uri.isApp() -> {
                            uri.getQueryParameter("item_id")?.toIntOrNull()
                        }

                        else -> null
                    }
                    itemId?.let {
                        dispatcherHome.openItemDetail(it)
                    }
                }
            }

            SchemeSourceLinkId.OUTFIT_DETAIL.id -> {
                if (activity is MainActivity) {
                    when {
                        uri.isHttps() -> {
                            // The outfit id is passed on as a raw string without numeric parsing,
                            // from the last path segment for https links and from outfit_id
                            // otherwise.
                            uri.lastPathSegment?.let {
                                dispatcherHome.openGalroLio(it)
                            }
                        }

                        else -> {
                            if (uri.queryParameterNames.contains("outfit_id")) {
                                uri.getQueryParameter("outfit_id")?.let {
                                    dispatcherHome.openGalroLio(it)
                                }
                            }
                        }
                    }
                }
            }

            SchemeSourceLinkId.VIDEO_LIST.id -> {
                dispatcherHome.openVideoList()
            }

            SchemeSourceLinkId.VIDEO_DETAIL.id -> {
                dispatcherHome.openVideoDetail(uri)
            }

            SchemeSourceLinkId.COMMENT_LIST.id -> {
                if (activity is MainActivity) {
                    // The item_id string is forwarded unparsed. A link without it opens nothing.
                    if (uri.queryParameterNames.contains("item_id")) {
                        uri.getQueryParameter("item_id")?.let {
                            dispatcherHome.openCommentList(it)
                        }
                    }
                }
            }

            SchemeSourceLinkId.COMMENT_DETAIL.id -> {
                if (activity is MainActivity) {
                    // The comment id is the last path segment whatever the scheme. reply_id is
                    // optional and passed as null when it is absent.
                    uri.lastPathSegment?.let {
                        val replyId: String? = uri.getQueryParameter("reply_id")
                        dispatcherHome.openCommentDetail(it, replyId)
                    }
                }
            }

            SchemeSourceLinkId.OOTD_TODAY.id -> {
                dispatcherHome.openOotd(0)
            }

            SchemeSourceLinkId.OOTD_TOMORROW.id -> {
                dispatcherHome.openOotd(1)
            }

            SchemeSourceLinkId.TIP_DETAIL.id -> {
                dispatcherHome.openTipDetail(uri)
            }

            SchemeSourceLinkId.TIP_LIST.id -> {
                dispatcherHome.openTipList()
            }

            else -> {}
        }
        return false
    }

    /**
     * Picks the profile identifier by scheme: the id_user_app query parameter for app links, the
     * last path segment for https links, and an empty string for anything else.
     */
    private fun getUserProfileParamsFromUri(uri: Uri): String? = when {
        uri.isApp() -> uri.getQueryParameter("id_user_app")
        uri.isHttps() -> uri.lastPathSegment
        else -> ""
    }
}
