package com.dorritor.circle.architecture.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink.isAppScheme
import app.deeplink.isHttpsScheme
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo
import com.dorritor.circle.architecture.ui.notification.NotificationTab
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.ui.main.MainActivity

/**
 * Maps each SchemeSourceLinkId to a dispatcher call. Branches handled here return false; only the
 * fallbacks to super can return anything else.
 */
class DeepLinkRouter(private val dispatcherHome: MainDeepLinkDispatcher, private val activity: Activity) : SchemeLinkHandler(dispatcherHome) {

    override fun onDeeplink(id: Int, uri: Uri): Boolean {
        when (id) {
            SchemeSourceLinkId.WEB.id,
            SchemeSourceLinkId.RESTART.id,
            SchemeSourceLinkId.EDIT_PROFILE.id,
            SchemeSourceLinkId.CHANGE_USER_ID.id -> {
                // The target link travels in the "url" query parameter. Without it, the whole uri
                // is left to super.
                var deepLink: String? = uri.getQueryParameter("url")

                // Use Super if web doesn't pass url with valid deep link
                if (deepLink == null) {
                    return super.onDeeplink(id = id, uri = uri)
                }

                // Try parse uri again if query param af_dp
                if (deepLink.contains("af_dp")) {
                    try {
                        // If parsing fails or af_dp is absent, deepLink keeps the original url
                        // value.
                        val parsedUri = Uri.parse(deepLink)
                        val afDeepLink = parsedUri.getQueryParameter("af_dp")
                        if (afDeepLink != null) {
                            deepLink = afDeepLink
                        }
                    } catch (e: Exception) {
                        // Parse link to uri fail
                    }

                    // Navigates to either the af_dp value or the url itself. Super is skipped on
                    // this path.
                    DeeplinkNavigator.getInstance().handleDeeplink(Uri.parse(deepLink), activity = activity)

                    return false
                }

                // A url without af_dp is ignored; super receives the outer uri, not the url value.
                return super.onDeeplink(id = id, uri = uri)
            }

            SchemeSourceLinkId.TOP.id -> {
                dispatcherHome.openTop()
                return false
            }

            SchemeSourceLinkId.USER_PROFILE.id -> {
                dispatcherHome.openUserProfile(uri = uri)
                return false
            }

            SchemeSourceLinkId.USER_FOLLOWERS.id -> {
                val userId = extractId(uri)

                if (userId != null) {
                    dispatcherHome.openUserFollowers(type = BaseRouter.UserProfileParamType.USER_ID, id = userId)
                }

                return false
            }

            SchemeSourceLinkId.USER_FOLLOWINGS.id -> {
                val userId = extractId(uri)

                if (userId != null) {
                    dispatcherHome.openUserFollowings(type = BaseRouter.UserProfileParamType.USER_ID, id = userId)
                }

                return false
            }

            SchemeSourceLinkId.NOTIFICATION.id -> {
                val intent = Intent().apply {
                    putExtra("OPEN_BY_DEEPLINK", NotificationKeyInfo(tab = NotificationTab.TabItemType.ITEM_ACTIVITY))
                }
                // Replaces the activity's intent, dropping its previous extras, before the
                // notification tab opens.
                activity.intent = intent
                dispatcherHome.openNotificationTab(NotificationTab.TabItemType.ITEM_ACTIVITY.index)
                return false
            }

            SchemeSourceLinkId.FOLLOWING.id -> {
                dispatcherHome.openFollowing(followingTabIndex = 0, howToFindTabIndex = 1)
                return false
            }

            SchemeSourceLinkId.VISUAL_SEARCH.id -> {
                dispatcherHome.openVeldeNix()
                return false
            }

            SchemeSourceLinkId.POST_OUTFIT.id -> {
                dispatcherHome.openPostOutfit()
                return false
            }

            SchemeSourceLinkId.POST_TIPS.id -> {
                dispatcherHome.openPostTips(uri = uri)
                return false
            }

            SchemeSourceLinkId.TEXT_SEARCH.id -> {
                dispatcherHome.selectTab(tabPosition = 1)
                return false
            }

            SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id -> {
                dispatcherHome.openTrendyHashtagList()
                return false
            }

            SchemeSourceLinkId.ANNOUNCEMENT.id -> {
                // Announcement links act only in MainActivity with the app scheme. Anything else
                // is dropped and still returns false.
                if (activity is MainActivity && isAppScheme(uri = uri)) {
                    // With no query at all, the announcement list opens instead of a detail.
                    if (uri.queryParameterNames.isEmpty()) {
                        // Check if Normal Announcement => open to Notification Announcement
                        val intent = Intent().apply {
                            putExtra("OPEN_BY_DEEPLINK", NotificationKeyInfo(tab = NotificationTab.TabItemType.ITEM_ANNOUNCEMENT))
                        }
                        (activity as MainActivity).intent = intent
                        dispatcherHome.openNotificationTab(NotificationTab.TabItemType.ITEM_ANNOUNCEMENT.index)
                    } else {
                        // id_direct_message wins when both ids are present. Tab 3 is selected even
                        // if the id is not an integer. For example, id_direct_message=abc selects
                        // the tab but opens no detail.
                        if (uri.queryParameterNames.contains("id_direct_message")) {
                            dispatcherHome.selectTab(tabPosition = 3)
                            val id = uri.getQueryParameter("id_direct_message")?.toIntOrNull()
                            if (id != null) {
                                val param = NotificationAnnouncementKeyInfo(type = AnnouncementType.DIRECT_MESSAGE.key, id = id)
                                dispatcherHome.openAnnouncementDetail(param = param)
                            }
                        } else if (uri.queryParameterNames.contains("id_announcement")) {
                            dispatcherHome.selectTab(tabPosition = 3)
                            val id = uri.getQueryParameter("id_announcement")?.toIntOrNull()
                            if (id != null) {
                                val param = NotificationAnnouncementKeyInfo(type = AnnouncementType.NORMAL.key, id = id)
                                dispatcherHome.openAnnouncementDetail(param = param)
                            }
                        }
                    }
                }
                return false
            }

            SchemeSourceLinkId.HASHTAG.id -> {
                if (activity is MainActivity) {
                    if (isHttpsScheme(uri = uri)) {
                        // An https link without a hashtag parameter does nothing. A present but
                        // empty value opens an empty hashtag.
                        if (uri.queryParameterNames.contains("hashtag")) {
                            val param = uri.getQueryParameter("hashtag") ?: ""
                            dispatcherHome.openHashtag(hashtag = param, isChecked = false)
                        }
                    } else {
                        // A non-https link without "query" falls back to the trendy hashtag list.
                        val query = if (uri.queryParameterNames.contains("query")) {
                            uri.getQueryParameter("query") ?: ""
                        } else {
                            dispatcherHome.openTrendyHashtagList()
                            return false
                        }
                        // Only the exact value "1" opens the hashtag checked. A missing parameter
                        // defaults to "0", and any other value is unchecked.
                        val postButtonValue = if (uri.queryParameterNames.contains("post_button")) {
                            uri.getQueryParameter("post_button")
                        } else {
                            "0"
                        }
                        dispatcherHome.openHashtag(hashtag = query, isChecked = postButtonValue == "1")
                    }
                }
                return false
            }

            SchemeSourceLinkId.ITEM_DETAIL.id -> {
                if (activity is MainActivity) {
                    var itemId: Int? = null
                    if (isHttpsScheme(uri = uri)) {
                        // https item links carry the id as the last path segment, e.g. ".../12345"
                        // gives 12345. A non-numeric segment leaves itemId null.
                        itemId = uri.pathSegments.last().toIntOrNull()
                    } else if (isAppScheme(uri = uri)) {
                        // For any other scheme itemId stays null, so nothing opens.
                        itemId = uri.getQueryParameter("item_id")?.toIntOrNull()
                    }

                    if (itemId != null) {
                        dispatcherHome.openItemDetail(itemId = itemId)
                    }
                }

                return false
            }

            SchemeSourceLinkId.OUTFIT_DETAIL.id -> {
                if (activity is MainActivity) {
                    if (isHttpsScheme(uri = uri)) {
                        // The outfit id is passed as a raw string with no numeric check.
                        uri.lastPathSegment?.let { dispatcherHome.openGalroLio(outfitId = it) }
                    } else if (uri.queryParameterNames.contains("outfit_id")) {
                        val outfitId = uri.getQueryParameter("outfit_id")
                        outfitId?.let { dispatcherHome.openGalroLio(outfitId = it) }
                    }
                }
                return false
            }

            SchemeSourceLinkId.VIDEO_LIST.id -> {
                dispatcherHome.openVideoList()
                return false
            }

            SchemeSourceLinkId.VIDEO_DETAIL.id -> {
                dispatcherHome.openVideoDetail(uri = uri)
                return false
            }

            SchemeSourceLinkId.COMMENT_LIST.id -> {
                if (activity is MainActivity) {
                    if (uri.queryParameterNames.contains("item_id")) {
                        // The comment list is keyed by the "item_id" parameter, passed on as the
                        // outfit id.
                        val outfitId = uri.getQueryParameter("item_id")
                        outfitId?.let {
                            dispatcherHome.openCommentList(outfitId = it)
                        }
                    }
                }
                return false
            }

            SchemeSourceLinkId.COMMENT_DETAIL.id -> {
                if (activity is MainActivity) {
                    val commentId = uri.lastPathSegment
                    if (commentId != null) {
                        val replyId = uri.getQueryParameter("reply_id")
                        // replyId is null when reply_id is absent.
                        dispatcherHome.openCommentDetail(commentId, replyId)
                    }
                }
                return false
            }

            SchemeSourceLinkId.USER_SELF.id -> {
                dispatcherHome.openSelfProfile()
                return false
            }

            SchemeSourceLinkId.USER_SAVE_ITEM.id -> {
                dispatcherHome.openSavedItems()
                return false
            }

            SchemeSourceLinkId.USER_MY_CLOSET.id -> {
                dispatcherHome.openMyCloset()
                return false
            }

            SchemeSourceLinkId.OOTD_TODAY.id -> {
                dispatcherHome.openOotd(index = 0)
                return false
            }

            SchemeSourceLinkId.OOTD_TOMORROW.id -> {
                dispatcherHome.openOotd(index = 1)
                return false
            }

            SchemeSourceLinkId.TIP_DETAIL.id -> {
                dispatcherHome.openTipDetail(uri = uri)
                return false
            }

            SchemeSourceLinkId.TIP_LIST.id -> {
                dispatcherHome.openTipList()
                return false
            }

            else -> return false
        }
    }

    /**
     * App scheme gives the id_user_app parameter (null if missing). https gives the last path
     * segment. Any other scheme gives "", which is not null, so callers still open the list with
     * an empty id.
     */
    private fun extractId(uri: Uri): String? {
        return if (isAppScheme(uri = uri)) {
            uri.getQueryParameter("id_user_app")
        } else if (isHttpsScheme(uri = uri)) {
            uri.lastPathSegment
        } else {
            ""
        }
    }
}
