/*
 * Declares the navigation actions that a home-scoped deeplink can trigger, on top of BaseRouter.
 * HomeDeeplinkDispatcher overrides most of these signatures, either through DeeplinkRouter or
 * through the current tab container fragment.
 */
package com.dorritor.circle.architecture.deeplink

import android.net.Uri
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo

interface HomeRouter : BaseRouter {
    fun switchTabInHome(position: Int)
    /**
     * position selects the main tab and subPosition selects a tab inside it; the dispatcher passes
     * both to DeeplinkRouter.selectTab.
     */
    fun popAllFragmentAndChangeToSubTab(position: Int, subPosition: Int)
    fun openExploreTop()
    fun openExploreFollowing()
    fun openPost()
    fun openPostTips(uri: Uri)
    fun openHybridContainer(urls: List<String>)
    fun restartApp()
    fun openNotification(subPosition: Int)
    fun openVeldeNix()
    fun openUserProfile(uri: Uri)
    /**
     * In HomeDeeplinkDispatcher only value is forwarded; the param type is not read.
     */
    fun openFollowers(userProfileParamType: BaseRouter.UserProfileParamType, value: String)
    fun openFollowings(userProfileParamType: BaseRouter.UserProfileParamType, value: String)
    fun openTextSearchFragmentSuggestion()
    fun openHashTag(hashTagId: String, showPostButton: Boolean)
    /**
     * The id arrives as a String; the dispatcher drops it if it does not parse as an Int.
     */
    fun openGalroLio(outfitId: String)
    fun openEditProfile()
    fun openChangeUserId()
    fun openOotd(navigatePage: Int)
    fun openTipDetail(uri: Uri)
    fun openTipList()
    fun openTrendyHashTagList()
    fun openVideoList()
    fun openVideoDetail(uri: Uri)
    fun openItemDetail(idPfItem: Int)
    fun openNewPushNotification(notificationKeyInfo: NotificationKeyInfo)
    fun openAnnouncementDetail(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo)
    fun openCommentList(itemId: String)
    /**
     * replyId is nullable, so a link can point at a comment without naming a reply.
     */
    fun openCommentDetail(commentId: String, replyId: String?)
    fun openUserProfileSelf()
    fun openUserProfileSaveItem()
    fun openUserProfileMyClose()
}
