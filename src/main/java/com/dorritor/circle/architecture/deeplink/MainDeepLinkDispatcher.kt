/*
 * Dispatches deep link actions for MainActivity. Each action either calls the DeeplinkRouter
 * singleton at once or posts a call to the activity's navigator 200 ms later. A posted call does
 * nothing when navigator is not a Navigator. Several actions return early for anonymous users.
 * Both video actions return early when the video collection group key is empty.
 */
package com.dorritor.circle.architecture.deeplink

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.net.Uri
import android.os.Handler
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.video.VideoService
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.ui.main.MainActivity
import logging.Logger

class MainDeepLinkDispatcher(
    private val activity: MainActivity,
    analyticsHelper: AnalyticsHelper,
    private val videoService: VideoService
) : DeepLinkDispatcher(activity, analyticsHelper) {

    override fun openPostOutfit() {
        DeeplinkRouter.getInstance().openPostOutfit(activity)
    }

    override fun openPostTips(uri: Uri) {
        DeeplinkRouter.getInstance().openPostTips(activity, uri)
    }

    /**
     * The home screen link opens the tip list page rather than selecting a tab.
     */
    override fun openHomeScreen() {
        DeeplinkRouter.getInstance().openTipListPage(activity)
    }

    override fun openFeed() {
        // Handler() with no argument binds to the calling thread's looper, so these methods must
        // run on a thread that has one, normally the main thread.
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openTrendyHashTagList()
        }, 200)
    }

    override fun openPageByIndex(index: Int) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openPage(index)
        }, 200)
    }

    override fun openUserProfileScreen(uri: Uri) {
        DeeplinkRouter.getInstance().openUserProfileLink(uri, activity)
    }

    override fun openTipDetailLink(uri: Uri) {
        DeeplinkRouter.getInstance().openTipDetailLink(uri, activity)
    }

    /**
     * The id is parsed before anything is scheduled. For example, "abc" is logged and the function
     * returns, while "42" becomes this inside apply and is passed with source code 1006.
     */
    override fun openGalroLioScreen(outfitId: String) {
        (try {
            outfitId.toInt()
        } catch (e: NumberFormatException) {
            Logger.instance.error("outfit id Illegal: $outfitId !")
            return
        }).apply {
            Handler().postDelayed({
                (activity.navigator as? Navigator)?.openGalroLio(1006, this, referrerScreenId = "GalroLio-GalroLio")
            }, 200)
        }
    }

    override fun openFollowingList(userProfileParamType: BaseRouter.UserProfileParamType, value: String) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openSearchResult( value, true, "Explore-Following")
        }, 200)
    }

    override fun openFollowerList(userProfileParamType: BaseRouter.UserProfileParamType, value: String) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openUserSearch(value, true, "Explore-Follower")
        }, 200)
    }

    override fun selectTab(tabIndex: Int) {
        DeeplinkRouter.getInstance().openTab(activity, tabIndex)
    }

    override fun openVideoFeed() {
        // The key is checked at dispatch time, before the delay, so an empty key drops the link
        // entirely.
        if (videoService.getVideoCollectionGroupKey().isEmpty()) return
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openVideoList()
        }, 200)
    }

    /**
     * Self profile, my closet and saved items all call openUserPage and differ only in the
     * OpenUserProfileType code passed: 1, 3 or 2.
     */
    override fun openSelfProfile() {
        DeeplinkRouter.getInstance().openUserPage(
            activity,
            BaseRouter.OpenUserProfileType.USER_SELF.type
        )
    }

    /**
     * The user id is handed to the router's notification tab opener.
     */
    override fun openUserPageScreen(userId: Int) {
        DeeplinkRouter.getInstance().openNotificationTab(activity, userId)
    }

    override fun openHashTag(hashTagId: String, isSpiderWeb: Boolean) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openHashtag(hashTagId, isSpiderWeb, false)
        }, 200)
    }

    override fun openVideoUri(uri: Uri) {
        if (videoService.getVideoCollectionGroupKey().isEmpty()) return
        Handler().postDelayed({
            // lastPathSegment.toString() gives the text "null" when the URI has no path segment,
            // and a missing video_url becomes empty. For example, a path ending in /77 with
            // video_url=x yields id "77" and url "x".
            val id = uri.lastPathSegment.toString()
            val videoUrl = uri.getQueryParameter("video_url").orEmpty()
            (activity.navigator as? Navigator)?.openReport(id, videoUrl)
        }, 200)
    }

    override fun openItemDetail(itemId: Int) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openItemDetail(itemId, "Deeplink","ItemDetail-ItemDetail")
        }, 200)
    }

    override fun changeUserId() {
        // Anonymous users are rejected before anything is posted. The same guard applies to
        // openItem, openComment and editProfile.
        if (activity.isAnonymousUser()) return
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openSettingsMenu()
        }, 200)
    }

    override fun openItem(itemId: String) {
        if(activity.isAnonymousUser()) return
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openCommentList(itemId)
        }, 200)
    }

    /**
     * The optional id is passed to the comment detail screen unchanged, including null.
     */
    override fun openComment(commentId: String, id: String?) {
        if(activity.isAnonymousUser()) return
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openCommentDetail(commentId, id)
        }, 200)
    }

    override fun editProfile() {
        if (activity.isAnonymousUser()) return
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openFavorites()
        }, 200)
    }

    override fun openMyCloset() {
        DeeplinkRouter.getInstance().openUserPage(
            activity,
            BaseRouter.OpenUserProfileType.MY_CLOSET.type
        )
    }

    override fun openSavedItems() {
        DeeplinkRouter.getInstance().openUserPage(
            activity,
            BaseRouter.OpenUserProfileType.SAVE_ITEM.type
        )
    }

    override fun openStore() {
        DeeplinkRouter.getInstance().openVeldeNix(activity)
    }

    override fun openItemList(subCategory: Int, mainCategory: Int) {
        // subCategory is passed before mainCategory to the router's selectTab.
        DeeplinkRouter.getInstance().selectTab(activity, subCategory, mainCategory)
    }

    override fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo) {
        Handler().postDelayed({
            (activity.navigator as? Navigator)?.openAnnouncement(notificationAnnouncementKeyInfo)
        }, 200)
    }
}
