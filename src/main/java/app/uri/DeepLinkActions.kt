/*
 * Declares navigation targets with no behaviour of their own. An implementing class decides how
 * each screen opens, and a caller picks one method and passes the values it needs: raw Uri objects
 * for profiles, tip details and videos, and Int or String ids for items, outfits, comments and
 * hashtags.
 */
package app.uri

import android.net.Uri
import com.dorritor.circle.architecture.deeplink.BaseRouter
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo

/** The screens a deep link can open, each as one call. */
interface DeepLinkActions {
    fun openMainWithLoginCheck()

    fun openWebUrls(urls: List<String>)

    fun restartApp()

    fun openHomeScreen()

    fun openFeed()

    fun openPageByIndex(index: Int)

    fun openUserProfileScreen(uri: Uri)

    fun openTipDetailLink(uri: Uri)

    fun openGalroLioScreen(outfitId: String)

    fun openFollowingList(userProfileParamType: BaseRouter.UserProfileParamType, value: String)

    fun openFollowerList(userProfileParamType: BaseRouter.UserProfileParamType, value: String)

    fun selectTab(tabIndex: Int)

    fun openVideoFeed()

    fun openSelfProfile()

    fun openUserPageScreen(userId: Int)

    fun openHashTag(hashTagId: String, isSpiderWeb: Boolean)

    fun openVideoUri(uri: Uri)

    fun openItemDetail(itemId: Int)

    fun changeUserId()

    /**
     * openItem takes the item id as a String, while openItemDetail takes an Int.
     */
    fun openItem(itemId: String)

    /**
     * id is nullable, so a caller can open a comment with commentId alone.
     */
    fun openComment(commentId: String, id: String?)

    fun editProfile()

    fun openMyCloset()

    fun openSavedItems()

    fun openStore()

    fun openItemList(subCategory: Int, mainCategory: Int)

    fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo)
}
