/*
 * Carries out home-screen deeplink actions for MainActivity in two ways. Some actions go straight
 * to the DeeplinkRouter singleton together with the activity and run at once. Most others post a
 * lambda on a Handler. After a 200 ms delay (500 ms for text search), the lambda fetches the
 * activity's current container fragment and, if it is a MainTabContainerListener, calls the
 * matching open method; otherwise the request is dropped silently. Some delayed actions are gated
 * first: edit profile, change user id and the comment screens need a non-anonymous user, the video
 * screens need a non-empty VideoService collection group key, and the outfit id must parse as an
 * Int.
 */
package com.dorritor.circle.architecture.deeplink

import android.net.Uri
import android.os.Handler
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.architecture.ui.video.VideoService
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainTabContainerListener
import javax.inject.Inject
import timber.log.Timber

/**
 * Routes home-scoped deeplinks either through the DeeplinkRouter singleton or, after a delay, to
 * whichever tab container fragment is current on the MainActivity.
 */
class HomeDeeplinkDispatcher @Inject constructor(
    private val activity: MainActivity,
    analyticsHelper: AnalyticsHelper,
    private val videoService: VideoService
) : BaseDeeplinkDispatcher(activity, analyticsHelper) {

    override fun switchTabInHome(position: Int) {
        // Goes to the DeeplinkRouter singleton at once, with no delay and no look at the current
        // fragment; the router gets the activity to act on.
        DeeplinkRouter.getInstance().openTab(activity, position)
    }

    override fun popAllFragmentAndChangeToSubTab(position: Int, subPosition: Int) {
        // The tab index and the sub-tab index both go to the router's selectTab in one call.
        DeeplinkRouter.getInstance()
            .selectTab(activity, position, subPosition)
    }

    override fun openNotification(subPosition: Int) {
        DeeplinkRouter.getInstance().openNotificationTab(activity, subPosition)
    }

    override fun openVeldeNix() {
        DeeplinkRouter.getInstance().openVeldeNix(activity)
    }

    override fun openPostTips(uri: Uri) {
        // The whole uri is handed over; no part of it is read here.
        DeeplinkRouter.getInstance().openPostTips(activity, uri)
    }

    override fun openPost() {
        DeeplinkRouter.getInstance().openPostOutfit(activity)
    }

    override fun openUserProfile(uri: Uri) {
        DeeplinkRouter.getInstance().openUserProfileLink(uri, activity)
    }

    override fun openFollowers(
        userProfileParamType: BaseRouter.UserProfileParamType,
        value: String
    ) {
        // The lambda calls getCurrentContainerFragment() only when it runs, 200 ms later on the
        // looper of the calling thread, so it targets whichever container is current then.
        // userProfileParamType is not read; only value is passed on.
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openFollower(
                    value,
                    true,
                    "Explore-Follower"
                )
            }, 200)
        }
    }


    override fun openFollowings(
        userProfileParamType: BaseRouter.UserProfileParamType,
        value: String
    ) {
        // Works like openFollowers, but opens the following list under its own back-stack tag;
        // userProfileParamType is again unused.
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openFollowing(
                    value,
                    true,
                    "Explore-Following"
                )
            }, 200)
        }
    }

    override fun openTextSearchFragmentSuggestion() {
        activity?.let {
            // Waits 500 ms, not the 200 ms used by the other delayed actions in this class.
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openTextSearchFragmentSuggestion(
                    true
                )
            }, 500)
        }
    }

    override fun openHashTag(hashTagId: String, showPostButton: Boolean) {
        activity?.let {
            // showPostButton is passed through as given, while the third argument is always false
            // here.
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openHashtag(
                    hashTagId,
                    showPostButton,
                    false
                )
            }, 200)
        }
    }

    override fun openGalroLio(outfitId: String) {
        activity?.let {
            // An id that is not numeric or is out of range, such as "abc" or "3000000000", throws
            // NumberFormatException and is logged, and the return leaves openGalroLio so nothing
            // is posted; "42" becomes 42.
            val outfitIdInt = try {
                outfitId.toInt()
            } catch (e: NumberFormatException) {
                Timber.d("outfit id Illegal: $outfitId !")
                return
            }
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openGalroLio(
                    1006,
                    outfitIdInt,
                    backStack = "GalroLio-GalroLio"
                )
            }, 200)
        }
    }

    /**
     * Delegates, so both deeplink names share the anonymous-user check in openEditProfile;
     * changeUserId below does the same with openChangeUserId.
     */
    override fun editProfile() = openEditProfile()

    override fun changeUserId() = openChangeUserId()

    override fun openEditProfile() {
        activity?.let {
            // Checked when the deeplink arrives, not when the post runs; for an anonymous user
            // nothing is scheduled and no feedback is given.
            if (!it.isAnonymousUser()) {
                Handler().postDelayed({
                    (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openEditProfileFragment()
                }, 200)
            }
        }
    }

    override fun openChangeUserId() {
        activity?.let {
            if (!it.isAnonymousUser()) {
                Handler().postDelayed({
                    (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openChangUserName()
                }, 200)
            }
        }
    }

    override fun openOotd(navigatePage: Int) {
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openOotdFragmentFromDeeplink(
                    navigatePage
                )
            }, 200)
        }
    }

    override fun openTipDetail(uri: Uri) {
        DeeplinkRouter.getInstance().openTipDetailLink(uri, activity)
    }

    override fun openTipList() {
        DeeplinkRouter.getInstance().openTipListPage(activity)
    }

    override fun openTrendyHashTagList() {
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openTrendyHashTagList()
            }, 200)
        }
    }

    override fun openVideoList() {
        // The key is read at call time; if it is empty, no video screen opens and nothing is
        // posted.
        if (videoService.getVideoCollectionGroupKey().isEmpty()) return

        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openVideoList()
            }, 200)
        }
    }

    override fun openVideoDetail(uri: Uri) {
        if (videoService.getVideoCollectionGroupKey().isEmpty()) return

        activity?.let {
            // For a uri whose last path segment is "123" and which has no video_url query
            // parameter, openVideoDetail receives "123" and an empty string.
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openVideoDetail(
                    "${uri.lastPathSegment}",
                    uri.getQueryParameter("video_url") ?: ""
                )
            }, 200)
        }
    }

    override fun openItemDetail(idPfItem: Int) {
        activity?.let {
            // The item id is forwarded unchanged, with fixed source and back-stack labels.
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openItemDetail(
                    idPfItem,
                    "Deeplink",
                    "ItemDetail-ItemDetail"
                )
            }, 200)
        }
    }

    override fun openNewPushNotification(notificationKeyInfo: NotificationKeyInfo) {
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openPushNotification(
                    notificationKeyInfo
                )
            }, 200)
        }
    }

    override fun openAnnouncementDetail(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo) {
        activity?.let {
            Handler().postDelayed({
                (it.getCurrentContainerFragment() as? MainTabContainerListener?)
                    ?.openNotificationAnnouncementDetail(notificationAnnouncementKeyInfo)
            }, 200)
        }
    }

    override fun openCommentList(itemId: String) {
        activity?.let {
            // Only the post is governed by the if, so anonymous users get no comment list; because
            // there are no braces, a second statement added here would run regardless.
            if (!it.isAnonymousUser())
                Handler().postDelayed({
                    (it.getCurrentContainerFragment() as? MainTabContainerListener?)?.openCommentList(
                        itemId
                    )
                }, 200)
        }
    }

    override fun openCommentDetail(commentId: String, replyId: String?) {
        activity?.let {
            // replyId may be null and is passed through as is, under the same anonymous-user gate
            // as openCommentList.
            if (!it.isAnonymousUser())
                Handler().postDelayed({
                    (it.getCurrentContainerFragment() as? MainTabContainerListener?)
                        ?.openCommentDetail(commentId, replyId)
                }, 200)
        }
    }


    override fun openUserProfileSelf() {
        // This method and the two below it each call openUserPage and differ only in which
        // OpenUserProfileType entry's type code they pass.
        DeeplinkRouter.getInstance()
            .openUserPage(activity, BaseRouter.OpenUserProfileType.USER_SELF.type)
    }

    override fun openUserProfileSaveItem() {
        DeeplinkRouter.getInstance()
            .openUserPage(activity, BaseRouter.OpenUserProfileType.SAVE_ITEM.type)
    }

    override fun openUserProfileMyClose() {
        DeeplinkRouter.getInstance()
            .openUserPage(activity, BaseRouter.OpenUserProfileType.MY_CLOSET.type)
    }


}
