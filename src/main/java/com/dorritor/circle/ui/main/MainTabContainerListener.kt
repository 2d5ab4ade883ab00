package com.dorritor.circle.ui.main

import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.setting.region.RegionType

import java.util.ArrayList

/**
 * MainTabContainerListener
 *
 * Interface from MainTabItem fragment container which handles all logic
 * navigation to another fragment, activity, dialog.
 */
internal interface MainTabContainerListener {

    /**
     * open camera confirm screen with file image
     * @param [galleryImage] to show image confirm
     */
    fun openCameraConfirmScreen(galleryImage: GalleryImage)

    /**
     * open camera confirm screen
     */
    fun openCameraConfirm(
        dimensionRatio: CameraRatioType = CameraRatioType.RATIO_3_4,
        hintMessage: String? = null,
        from: String? = null,
        isShowMask: Boolean? = null
    )

    /**
     * open confirm process screen
     * @param [galleryImage] image confirm
     * @param [gender] gender confirm
     */
    fun openProcessScreen(galleryImage: GalleryImage, gender: Gender)

    /**
     * open edit profile fragment
     */
    fun openEditProfileFragment()

    /**
     * open add bio screen
     * @param [requestCode] for when call back
     */
    fun openAddBio(requestCode: Int)

    /**
     * open edit profile with camera roll
     */
    fun openEditProfileCameraRoll()

    /**
     * open follower fragment
     * @param [isOpenFromUrlScheme] open deeplink
     * @param [backStack] name fragment back screen
     */
    fun openFollower(
        userAppId: String,
        isOpenFromUrlScheme: Boolean = false,
        backStack: String? = null
    )

    /**
     * open following fragment
     * @param [isOpenFromUrlScheme] open deeplink
     * @param [backStack] name fragment back screen
     */
    fun openFollowing(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String)

    /**
     * open recommend fragment to follow people
     * @param [backStack] name fragment back screen
     * @param [comeFrom] type user come from
     * @param [genderValue] filter data
     * @param [regions] filtered region
     * @param [recency] filter data
     */
    fun openRecommendUser(
        backStack: String,
        comeFrom: Int,
        genderValue: Int,
        regions: List<RegionType>,
        recency: Int
    )

    /**
     * open notification push detail
     * @param notificationKeyInfo - params detail
     */
    fun openPushNotification(notificationKeyInfo: NotificationKeyInfo)

    /**
     * open notification push setting screen
     */
    fun openPushNotificationSetting()

    /**
     * open item detail screen
     * @param idFrItem
     * @param utmSource - params detail
     * @param backStack - params detail
     * @param outfitId
     * @param brandName
     * @param productName
     */
    fun openItemDetail(idFrItem: Int, utmSource: String, backStack: String,
                       outfitId: Int? = null, brandName: String? = null, productName: String? = null)

    /**
     * open trendy hashtag list fragment
     * @param [genderValue] filter data
     * @param [selectALlRegion] filter data
     */
    fun openTrendyHashTagList(genderValue: Int? = null, selectALlRegion: Boolean? = null)

    /**
     * open hashtag fragment
     * @param [hashtag] data
     * @param [isShowPostButton] check is show post button
     * @param [popupAllFragmentsFromStack] check pop backstack all fragment
     * @param genderValue
     * @param selectALlRegion
     */
    fun openHashtag(
        hashtag: String,
        isShowPostButton: Boolean = false,
        popupAllFragmentsFromStack: Boolean = false,
        genderValue: Int = 0,
        selectALlRegion: Boolean = true
    )

    /**
     * open visual search screen
     * @param [width] image width
     * @param [height] image height
     * @param [galleryImageSelected] data image
     */
    fun openVeldeNixResult(width: Int, height: Int, galleryImageSelected: GalleryImage)

    /**
     * open comment list screen
     * @param [itemId] item id
     */
    fun openCommentList(itemId: String, showKeyboard: Boolean = false)

    /**
     * open comment detail screen
     * @param [commentId] comment id
     */
    fun openCommentDetail(commentId: String, replyId: String? = null)

    /**
     * open tips list screen
     * @param [region] filtered regions
     */
    fun openTipsList(region: List<RegionType> = emptyList())

    /**
     * open tip detail screen
     * @param [requestCode] for when call back
     * @param [tipsId] tip id
     * @param [isFromPushNotification] check click from notificatoin
     * @param [tagItemId] data
     * @param [dataSyncKey] data
     * @param [backStack] name fragment back screen
     * @param [fragmentHashCode] name fragment to pop back stack
     */
    fun openTipsDetail(
        requestCode: Int,
        tipsId: Int,
        isFromPushNotification: Boolean = false,
        tagItemId: Int = -1,
        dataSyncKey: String? = null,
        backStack: String? = null,
        fragmentHashCode: Int = -1
    )

    /**
     * open outfit detail screen
     * @param [requestCode] for when call back
     * @param [outfitId] data confirm
     * @param [isFromPushNotification] check click from notificatoin
     * @param [tagItemId] data
     * @param [backStack] name fragment back screen
     * @param [fragmentHashCode] name fragment to pop back stack
     */
    fun openGalroLio(
        requestCode: Int,
        outfitId: Int,
        isFromPushNotification: Boolean = false,
        tagItemId: Int = -1,
        backStack: String? = null,
        fragmentHashCode: Int = -1
    )

    /**
     * open outfit detail screen with animation
     * @param [requestCode] for when call back
     * @param [outfitId] data confirm
     * @param [outfits] list outfits
     * @param [dataSyncKey] data
     * @param [isFromPushNotification] check click from notificatoin
     * @param [tagItemId] data
     * @param [backStack] name fragment back screen
     * @param [outfitImageUrl]data
     * @param fragmentHashCode
     */
    fun openGalroLioWithAnimation(
        requestCode: Int,
        outfitId: Int,
        outfits: List<OutfitCardModel>,
        dataSyncKey: String,
        isFromPushNotification: Boolean = false,
        tagItemId: Int = -1,
        backStack: String? = null,
        outfitImageUrl: String? = null,
        fragmentHashCode: Int = -1
    )

    /**
     * open outfit or tip comment screen
     * @param [outfitId] data confirm
     * @param [isFromNotification] check click from notificatoin
     * @param [sinceId] comment id
     * @param [replyTo] user name
     * @param [backStack] name fragment back screen
     * @param [isShowKeyBoard] check show keyboard
     * @param [commentType] comment type
     */
    fun openOutfitOrTipComment(
        outfitId: Int,
        isFromNotification: Boolean = false,
        sinceId: Int = -1,
        replyTo: Int = 0,
        backStack: String? = null,
        isShowKeyBoard: Boolean = false,
        commentType: CommentPageType = CommentPageType.OUTFIT
    )

    /**
     * open user profile fragment
     * @param [requestCode] for when call back
     * @param [isUserId] is user id
     * @param [userProfileParams] user information (id or deeplink)
     * @param [isOpenFromUrlScheme] is deeplink
     * @param [backStack] name fragment back screen
     */
    fun openUserProfile(
        requestCode: Int,
        isUserId: Boolean = true,
        userProfileParams: String,
        isOpenFromUrlScheme: Boolean = false,
        backStack: String?
    )

    /**
     * back to first screen base tab
     */
    fun backToFirstScreen()

    /**
     * is backing to first screen base tab
     */
    fun isBackingFirstScreen(): Boolean

    /**
     * open change location screen
     */
    fun openChangeLocation()

    /**
     * open settings tab screen
     * @param [backStack] name fragment back screen
     */
    fun openSetting(backStack: String)

    /**
     * open setting account information screen
     */
    fun openSettingAccountInformation()

    /**
     * open data download screen
     */
    fun openDataDownload()

    /**
     * open change user name screen
     */
    fun openChangUserName()

    /**
     * open measurement system screen
     */
    fun openMeasurementSystem()

    /**
     * open change country screen
     * @param [requestCode] constant key
     * @param regionType
     */
    fun openChangCountryConfirm(requestCode: Int, regionType: RegionType)

    /**
     * open language screen
     */
    fun openLanguageFragment()

    /**
     * open open country screen
     */
    fun openCountryFragment()

    /**
     * open camera roll
     */
    fun openClosetSolmeRixImageFromLocal()

    /**
     * open closet manual tagged item
     * @param [idItem] selected item
     * @param matchItItemDetail
     * @param fragmentHashCode
     */
    fun openClosetManualTab(
        idItem: Int,
        matchItItemDetail: MatchItItemDetail,
        fragmentHashCode: Int
    )

    /**
     * open edit item screen
     * @param [idItem] selected item
     * @param matchItItemDetail
     * @param fragmentHashCode
     */
    fun openEditItemFragment(
        idItem: Int,
        matchItItemDetail: MatchItItemDetail,
        fragmentHashCode: Int
    )

    /**
     * open search suggestion fragment
     * @param requestCode
     * @param isOpenFromUrlScheme
     * @param searchType
     * @param searchKeyWord
     */
    fun openSearchSuggestionFragmentForResult(requestCode: Int, isOpenFromUrlScheme: Boolean, searchType: Int = 1, searchKeyWord: String = "")

    /**
     * open search suggestion fragment
     * @param isOpenFromUrlScheme
     * @param searchType
     * @param searchKeyWord
     */
    fun openTextSearchFragmentSuggestion(isOpenFromUrlScheme: Boolean, searchType: Int = 1 , searchKeyWord : String = "")

    /**
     * open search result fragment
     * @param [searchCategory] search category
     * @param [keyword] input
     */
    fun openSearchResultFragment(searchCategory: Int, keyword: String)

    /**
     * open delete account screen
     */
    fun openDeleteAccount()

    /**
     * open delete account confirm dialog
     */
    fun openDeteleAccountConfirm()

    /**
     * open like list screen
     */
    fun openLikeList(outfitId: Int)

    /**
     * open blocked user screen
     */
    fun openBlockedUsers()

    /**
     * open match it screen
     * @param [idItem] selected item
     * @param [itemDetail] object
     * @param [backStack] backstack
     */
    fun openMatchIt(
        idItem: Int,
        itemDetail: MatchItItemDetail, backStack: String,
        fragmentHashCode: Int = -1,
        showOption: Boolean = false
    )

    /**
     * open tag item detail screen
     */
    fun openNavigationTagItemDetail(
        fromType: Int,
        fragmentHashCode: Int
    )

    /**
     * open camera screen
     */
    fun openNavigationCamera(
        dimensionRatio: CameraRatioType = CameraRatioType.RATIO_3_4,
        hintMessage: String? = null,
        from: String? = null,
        isShowMask: Boolean? = null
    )

    /**
     * open OOTD screen
     */
    fun openOotdFragment(ootdFlag: String, gender: ArrayList<Int>, navigatePage: Int = 0)

    /**
     * open OOTD screen from deeplink
     */
    fun openOotdFragmentFromDeeplink(navigatePage: Int)

    /**
     * open edit profile location screen
     */
    fun openEditProfileLocationFragment(location: String)

    /**
     * open view screen
     * @param [path] query
     */
    fun openWebViewFragment(path: String)

    /**
     * open web scheme screen
     * @param [requestCode] implementing customer order call back
     * @param [url] using for web scheme
     * @param [screenName] screen name
     */
    fun openWebSchemeFragment(requestCode: Int, url: String, screenName: String)

    /**
     * open coupon screen
     * @param [requestCode] implementing customer order call back
     * @param [url] using for coupon scheme
     * @param [screenName] screen name
     */
    fun openCouponFragment(requestCode: Int, url: String, screenName: String)

    /**
     * open privacy setting screen
     */
    fun openPrivacySetting()

    /**
     * open term of use
     */
    fun openTermOfUser()

    /**
     * open privacy policy
     */
    fun openPrivacyPolicy()

    /**
     * open deeplink
     * @param [url] param
     */
    fun openContactUs(url: String)

    /**
     * open deeplink
     * @param [url] param
     */
    fun openFeedBack(url: String)

    /**
     * open open source license
     */
    fun openSourceLibraryLicense()

    /**
     * open visual search screen
     */
    fun openVeldeNixFragment()

    /**
     * open coupon screen
     *
     * @param url Coupon url for Web-View
     */
    fun openTWCouponFragment(url: String)

    /**
     * de-authorize twitter
     *
     * @param oauthToken Token from Intercept request deauthorize from WebView
     * @param reason Reason of account deletion
     */
    fun openDeleteConfirmLoginTwitterWebView(oauthToken: String, reason: Int)

    /**
     * Delete account from WebView
     *
     * @param reason for deleting
     */
    fun openDeleteGlobalAccountLoginPFFragment(reason: Int)

    /**
     * Instagram WebView delete account
     *
     * @param reason for deleting
     */
    fun openDeleteConfirmInstagramWebView(reason: Int)

    /**
     * Uniqlo WebView delete account
     *
     * @param reason for deleting
     */
    fun openDeleteConfirmUniqloWebViewFragment(reason: Int)

    /**
     * Plst WebView delete account
     *
     * @param reason for deleting
     */
    fun openDeleteConfirmPlstWebViewFragment(reason: Int)

    /**
     * UQ Jp WebView delete account
     *
     * @param reason for deleting
     */
    fun openDeleteConfirmUqJpWebViewFragment(reason: Int)

    /**
     * UQ Us WebView delete account
     *
     * @param reason for deleting
     */
    fun openDeleteConfirmUqUsWebViewFragment(reason: Int)

    /**
     * open popup webview
     *
     * @param reason for deleting
     * @param isUQ whether the account is UQ
     */
    fun openDeleteTwWebViewFragment(reason:Int, isUQ:Boolean)

    /**
     * open video list screen
     */
    fun openVideoList(videoCollectionGroupKey: String? = null)

    /**
     * open video detail screen
     */
    fun openVideoDetail(videoCollectionKey: String, videoUrl: String)

    /**
     * open notification push and deep-link detail
     * @param notificationAnnouncementKeyInfo - params detail
     */
    fun openNotificationAnnouncementDetail(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo)
}
