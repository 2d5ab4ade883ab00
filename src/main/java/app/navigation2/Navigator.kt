/*
 * Declares the screens callers can open, one method per destination, with that screen's arguments
 * as parameters. The interface holds no state and shows nothing itself, so how a screen appears is
 * left to the implementation. Default values written here bind every implementation: Kotlin
 * forbids an override from declaring its own defaults, so an omitted argument always arrives with
 * the value shown here. Most methods return Unit; only navigateBack reports a result.
 */
package app.navigation2

import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.setting.region.RegionType

/**
 * Screen-opening operations; callers name a destination and its arguments instead of building
 * fragments themselves.
 */
interface Navigator {

    fun openFollowers(reason: Int)
    fun openAddressEntry()
    fun openRecommendations()
    fun openRegionSelect(requestCode: Int, regionType: RegionType)
    fun openRankingDetail(reason: Int, brandType: String)
    fun openNotification(id: Int, enabled: Boolean)
    fun openMatchItItemDetail(id: Int, itemDetail: MatchItItemDetail, position: Int)
    fun openHistory()
    /**
     * backStack has no default, so callers must pass it even when it is null. fragmentHashCode
     * falls back to -1 and showOption to false.
     */
    fun openMatchIt(idItem: Int, itemDetail: MatchItItemDetail, backStack: String?, fragmentHashCode: Int = -1, showOption: Boolean = false)
    fun openProfile(path: String)
    fun openSearch()
    fun openMatchItFromItem(id: Int, itemDetail: MatchItItemDetail, position: Int)
    fun openCart()
    fun openPage(position: Int)
    fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo)
    fun openMemberProfile(searchCategory: Int, keyword: String)
    fun openHome()
    fun openFeedback()
    fun openHelp()
    fun openRegionDetail(requestCode: Int, regionType: RegionType)
    /**
     * This and openCameraConfirm share one parameter list and the same defaults. isShowMask is a
     * nullable Boolean, so null stays distinct from an explicit false.
     */
    fun openNavigationCamera(dimensionRatio: CameraRatioType = CameraRatioType.RATIO_3_4, hintMessage: String? = null, from: String? = null, isShowMask: Boolean? = null)
    /**
     * Only requestCode and tipsId are required. A push-notification entry must pass
     * isFromPushNotification = true itself, since it defaults to false.
     */
    fun openTipsDetail(requestCode: Int, tipsId: Int, isFromPushNotification: Boolean = false, tagItemId: Int = -1, dataSyncKey: String? = null, backStack: String? = null, fragmentHashCode: Int = -1)
    fun openTag(url: String)
    fun openGalleryGrid(width: Int, height: Int, galleryImageSelected: GalleryImage?)
    fun openStyleCategory(reason: Int)
    fun openMyPage()
    fun openFollowList(url: String)
    fun openContestEntry(outfitId: Int)
    fun openTextSearchFragmentSuggestion(isOpenFromUrlScheme: Boolean, searchType: Int = 1, searchKeyWord: String = "")
    fun openCategory(requestCode: Int)
    fun openOotdFragment(ootdFlag: String, gender: ArrayList<Int>?, navigatePage: Int = 0)
    fun openPhotoDetail(reason: Int)
    /**
     * referrer must be a non-null string, while referrerScreenId must be passed but may be null.
     * The last three arguments are optional.
     */
    fun openItemDetail(productId: Int, referrer: String, referrerScreenId: String?, outfitId: Int? = null, itemDetailBrandName: String? = null, itemDetailProductName: String? = null)
    fun openLike(reason: Int, isUQ: Boolean)
    fun openPageAt(page: Int, position: Int)
    fun openKeywordSearch(url: String)
    fun openSettings()
    fun openBrand(backStack: String?)
    fun openCamera()
    /**
     * Both filters default to null here, while openHashtag defaults genderValue to 0 and
     * selectALlRegion to true. Leaving them out therefore gives different values in the two calls.
     */
    fun openTrendyHashTagList(genderValue: Int? = null, selectALlRegion: Boolean? = null)
    fun openLogin()
    fun openHashtag(hashtag: String, isShowPostButton: Boolean = false, popupAllFragmentsFromStack: Boolean = false, genderValue: Int = 0, selectALlRegion: Boolean = true)
    fun openShop(reason: Int)
    fun openWishlist()
    /**
     * An omitted region arrives as an empty list, never as null.
     */
    fun openTipsList(region: List<String> = emptyList())
    fun openCoordinate(requestCode: Int, url: String, screenName: String)
    fun openMembership()
    fun openCameraConfirm(dimensionRatio: CameraRatioType = CameraRatioType.RATIO_3_4, hintMessage: String? = null, from: String? = null, isShowMask: Boolean? = null)
    fun openUserSearch(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?)
    fun openGenderSelect(galleryImage: GalleryImage, gender: Gender)
    fun openVideoList(videoCollectionGroupKey: String? = null)
    fun openCommentDetail(parentL1Code: String, commentId: String? = null)
    fun openTimeline()
    fun openGalroLio(requestCode: Int, outfitId: Int, fromPushNotification: Boolean = false, tagItemId: Int = -1, referrerScreenId: String? = null, fragmentHashCode: Int = -1)
    fun openSizeGuide()
    fun openSnapshot()
    fun openUserProfile(location: String)
    fun openReport(collectionKey: String, videoUrl: String)
    /**
     * items is typed List<Any?>, so its elements may be null or of any type.
     */
    fun openLooks(id: String, position: Int, count: Int, items: List<Any?>, index: Int)
    fun openPostForm(requestCode: Int, isUserId: Boolean, userProfileParams: String, isOpenFromUrlScheme: Boolean, backStack: String?)
    fun openSuggestion(oauthToken: String, reason: Int)
    fun openCommentList(itemId: String, showKeyboard: Boolean = false)
    fun openDraft()
    fun openReviewForm(requestCode: Int, isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String)
    fun openTermsOfUse()
    fun openRankingSelect()
    /**
     * Every argument after outfitId is optional. commentType falls back to CommentPageType.OUTFIT,
     * so any other comment page type must be passed explicitly.
     */
    fun openOutfitOrTipComment(outfitId: Int, isFromNotification: Boolean = false, sinceId: Int = -1, replyTo: Int = 0, backStack: String? = null, isShowKeyBoard: Boolean = false, commentType: CommentPageType = CommentPageType.OUTFIT)
    fun openAbout()
    fun openMessages()
    fun openCoordinateDetail(requestCode: Int, url: String, screenName: String)
    /**
     * Unlike openGalroLio, this also requires the outfits list and a non-null dataSyncKey, and it
     * takes no referrerScreenId.
     */
    fun openGalroLioWithAnimation(requestCode: Int, outfitId: Int, outfits: List<Int>, dataSyncKey: String, isFromPushNotification: Boolean = false, tagItemId: Int = -1, backStack: String? = null, outfitImageUrl: String? = null, fragmentHashCode: Int = -1)
    fun openFavorites()
    fun openSplash()
    fun openSettingsMenu()
    fun openOnboarding()
    /**
     * Returns whether a back step was handled, so a caller can fall back to its own behaviour on
     * false.
     */
    fun navigateBack(): Boolean
    fun openBrandPage(requestCode: Int, url: String, screenName: String)
    fun openStore(reason: Int)
    fun openGalleryImage(galleryImage: GalleryImage)
    fun openById(id: String)
    fun openSearchResult(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?)
    fun openLookDetail(navigatePage: Int)
    /**
     * The four other methods taking fragmentHashCode default it to -1, but this one requires it.
     */
    fun openTagItemDetail(fromType: Int, fragmentHashCode: Int)
}
