/*
 * Hosts the notification tab's own stack of screens inside one child container and opens every
 * screen that is navigated to from that tab. onCreateView builds the Anko layout and the
 * activity-scoped MainActivityViewModel, and onViewCreated puts NotificationHomeFragment at the
 * bottom of the container. Each Navigator or FragmentLauncher call then builds a target fragment
 * and hands it to NavigationHelper, which adds it to the child container, usually with a back
 * stack tag and a transition block. Lifecycle calls and activity results go to whichever child is
 * currently on top, if it is a BaseFragment. openMembership pops the whole child stack and sets
 * backStackPopping, which navigateBack reports while the pops run.
 */
package com.dorritor.circle.ui.notification.container

import zk.MainTabFragment
import org.jetbrains.anko.AnkoContext
import app.extensions.NavigationHelper
import app.navigation2.FragmentLauncher
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import app.viewmodel.FragmentArgsRegistry
import app.viewmodel.GalroLioArgs
import app.viewmodel.GalroLioData
import app.viewmodel.TipsArgsRegistry
import app.viewmodel.TipsDetailData

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoListFragment
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagsFragment
import com.dorritor.circle.architecture.ui.hybrid.NewCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.NewDropInsMigrationFragment
import com.dorritor.circle.architecture.ui.hybrid.NewWebSchemeFragment
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.hk.HKCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment
import com.dorritor.circle.architecture.ui.match.MatchItFragment
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.match.edit.EditItemFragment
import com.dorritor.circle.architecture.ui.match.edit.EditMyClosetContainerFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.architecture.ui.ootd.OotdHomeFragment
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserFragment
import com.dorritor.circle.architecture.ui.search.result.PopularHashtagResultFragment
import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionFragment
import com.dorritor.circle.architecture.ui.setting.SettingFragment
import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment
import com.dorritor.circle.architecture.ui.setting.blockuser.BlockUserFragment
import com.dorritor.circle.architecture.ui.setting.change.ChangeUserIDFragment
import com.dorritor.circle.architecture.ui.setting.dataDownload.DataDownLoadFragment
import com.dorritor.circle.architecture.ui.setting.delete.DeleteAccountReasonFragment
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteFragment
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrFragment
import com.dorritor.circle.architecture.ui.setting.language.LanguageFragment
import com.dorritor.circle.architecture.ui.setting.measurementSystem.MeasurementSystemFragment
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingFragment
import com.dorritor.circle.architecture.ui.setting.push.PushNotificationSettingFragment
import com.dorritor.circle.architecture.ui.setting.region.RegionFragment
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmFragment
import com.dorritor.circle.architecture.ui.setting.region.dialogKrConfirm.ChangeCountryKrConfirmFragment
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tips.list.TipsListFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailFragment
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowersFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowingFragment
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationFragment
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixHomeFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraConfirmFragment
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultFragment
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.explore.detail.likes.LikesFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.delete.china.hk.DeleteHkFragment
import com.dorritor.circle.ui.setting.delete.china.tw.DeleteTwFragment
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginFragment
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInsHybridFragment
import com.dorritor.circle.ui.setting.delete.plst.DeletePlstLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterHybridFragment
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUqHybridFragment
import com.dorritor.circle.ui.setting.delete.uqjp.DeleteUqJpLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.uqus.DeleteLoginUqUsWave2HybridFragment
import com.dorritor.circle.ui.setting.license.LicenseFragment
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.findRegionValueByRegionCode
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment

import java.util.ArrayList

import layout.NotificationContainerUI

open class NotificationContainerFragment : MainTabFragment(), Navigator, FragmentLauncher {
    /**
     * Must be set before onCreateView or openLookDetail runs. Both read it to build the
     * ViewModelProvider, and reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the activity's viewModelStore, not this fragment's, so it is the same
     * MainActivityViewModel instance that the activity and other tabs get from that store.
     */
    private lateinit var mainViewModel: MainActivityViewModel

    companion object Companion {
        fun newInstance() = NotificationContainerFragment()
    }

    /**
     * Read by navigateBack. openMembership sets it to true while it pops entries and sets it back
     * to false before the final pop, so it is false once the stack is empty.
     */
    private var backStackPopping: Boolean = false

    /**
     * Every screen opened by this class goes into this one child container, and the lifecycle
     * forwarding looks up the current child in it.
     */
    override fun getContainerId(): Int = R.id.notificationMainContainer

    override fun getCurrentScreenFirebaseName(): String = ""

    /**
     * Holds the Anko layout object so it lives as long as the fragment. It is replaced with a new
     * instance each time the view is created.
     */
    private var contentLayout: NotificationContainerUI? = null

    override fun onBindViewModel() {

    }

    /**
     * Protected and open, so a subclass can put a different screen at the bottom of the container.
     * It replaces rather than adds, so no back stack entry sits under the home screen.
     */
    protected open fun showNotificationHome() {
        val fragment = NotificationHomeFragment.newInstance()
        NavigationHelper.replaceFragment(this, getContainerId(), fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh layout object is made on every view creation, because the old view tree is gone
        // after onDestroyView.
        contentLayout = NotificationContainerUI()
        // Fetched here so that later navigation calls can read the current user and the selected
        // genders. openLookDetail fetches it again if it runs before this point.
        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(MainActivityViewModel::class.java)
        // The false argument makes AnkoContext build the view without attaching it to a parent,
        // since the fragment framework attaches the returned view itself.
        return contentLayout?.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * The home screen is placed with replace rather than add, so whatever sits in the container is
     * swapped out. It is only placed when the container holds no child yet, so restored child
     * screens are kept when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(getContainerId()) == null) {
            showNotificationHome()
        }
    }

    override fun onMoveToNextScreen() {
        // The parent's own handling runs first. The call is then passed down to the child on top,
        // so that screen also learns it is being left. A child that is not a BaseFragment is
        // skipped by the safe cast.
        super.onMoveToNextScreen()
        (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment)?.onMoveToNextScreen()
    }

    override fun onPause() {
        // Pausing the tab is passed to the top child as onMoveToNextScreen, the same signal that
        // moving to another screen sends.
        super.onPause()
        (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment)?.onMoveToNextScreen()
    }

    override fun onResume() {
        // The top child's onComeBack gets the fragment that MainActivity reports as current. If
        // the host activity is not a MainActivity, the child gets null. If the top child is not a
        // BaseFragment, nothing is called.
        super.onResume()
        (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment).let {
            it?.onComeBack((activity as? MainActivity)?.getCurrentFragment())
        }
    }

    /**
     * This only reports the flag. It is true only while openMembership is popping, and only before
     * the final pop. For example, with 3 entries it reads true, true and then false.
     */
    override fun navigateBack(): Boolean = backStackPopping

    /* Open: Screen */
    override fun openHashtag(hashtag: String, isShowPostButton: Boolean, popupAllFragmentsFromStack: Boolean, genderValue: Int, selectALlRegion: Boolean) {
        // The search category is fixed to the hashtag key. The full class name is the back stack
        // tag, so a pop by tag removes back to this entry.
        NavigationHelper.addFragment(
            this, getContainerId(),
            PopularHashtagResultFragment.newInstance(SearchCategory.HASHTAG.key, hashtag, isShowPostButton, popupAllFragmentsFromStack, genderValue, selectALlRegion),
            PopularHashtagResultFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    /**
     * This has an expression body, so it returns whatever addFragment returns. When backStack is
     * null, the tag falls back to FollowingFragment's simple name, while openUserSearch falls back
     * to FollowersFragment's fully qualified name.
     */
    override fun openSearchResult(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?) =
        NavigationHelper.addFragment(this, getContainerId(), FollowingFragment.newInstance(userAppId, isOpenFromUrlScheme), backStack ?: FollowingFragment::class.java.simpleName) { NavigationHelper.applyTransition(it) }

    override fun openUserSearch(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?) {
        NavigationHelper.addFragment(this, getContainerId(), FollowersFragment.newInstance(userAppId, isOpenFromUrlScheme), backStack ?: FollowersFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openGalleryGrid(width: Int, height: Int, galleryImageSelected: GalleryImage?) {
        // The width, height and selected image go straight into VeldeNixResultFragment. A null
        // image is passed on as null.
        NavigationHelper.addFragment(
            this, getContainerId(),
            VeldeNixResultFragment.newInstance("", galleryImageSelected, width, height),
            VeldeNixResultFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openTipsList(region: List<String>) {
        // Each region code is mapped through findRegionValueByRegionCode, keeping the order, and
        // an empty list gives an empty list. The back stack tag is the literal string "javaClass",
        // and most screens in this class share that same string.
        NavigationHelper.addFragment(this, getContainerId(), TipsListFragment.createInstance(region.map(::findRegionValueByRegionCode)), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openSettingsMenu() {
        NavigationHelper.addFragment(this, getContainerId(), ChangeUserIDFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openRecommendations() {
        NavigationHelper.addFragment(this, getContainerId(), RegionFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openLooks(backStack: String, comeFrom: Int, genderValue: Int, regions: List<Any?>, recency: Int) {
        // filterIsInstance drops nulls and anything that is not a RegionType. For example,
        // [RegionType a, null, "JP"] becomes [a] before it is passed on.
        NavigationHelper.addFragment(this, getContainerId(), RecommendUserFragment.newInstance(comeFrom, genderValue, regions.filterIsInstance<RegionType>(), recency), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    /**
     * The OOTD page [position] (0 today, 1 tomorrow), as the OOTD deep links open it.
     */
    override fun openPage(position: Int) = openLookDetail(position)

    override fun openPageAt(page: Int, position: Int) = openPage(page)

    override fun openMemberProfile(searchCategory: Int, keyword: String) {
        NavigationHelper.addFragment(
            this, getContainerId(),
            SearchResultFragment.newInstance(searchCategory, keyword),
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openGenderSelect(galleryImage: GalleryImage, gender: Gender) {
        NavigationHelper.addFragment(
            this, getContainerId(),
            VeldeNixProcessImageFragment.newInstance(galleryImage, gender),
            VeldeNixProcessImageFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openNavigationCamera(dimensionRatio: CameraRatioType, hintMessage: String?, from: String?, isShowMask: Boolean?) {
        // Like the camera confirm, wishlist, tag item detail and camera roll screens, this goes
        // through addFragmentOnTop instead of addFragment.
        NavigationHelper.addFragmentOnTop(this, getContainerId(), CameraFragment.newInstance(dimensionRatio, hintMessage, from, isShowMask), "javaClass")
        { NavigationHelper.applyTransition(it) }
    }

    override fun openMatchIt(idItem: Int, itemDetail: MatchItItemDetail, backStack: String?, fragmentHashCode: Int, showOption: Boolean) {
        // backStack is passed through even when null. Unlike openSearchResult and
        // openOutfitOrTipComment, there is no fallback tag here.
        NavigationHelper.addFragment(this, getContainerId(), MatchItFragment.newInstance(idItem, itemDetail, fragmentHashCode, showOption), backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openSettings() {
        NavigationHelper.addFragment(this, getContainerId(), ChangeLocationFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openBrand(backStack: String?) {
        // The settings screen is tagged with the caller's backStack, which may be null.
        NavigationHelper.addFragment(this, getContainerId(), SettingFragment.create(), backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openBrandPage(requestCode: Int, url: String, screenName: String) {
        // The screen name is set inside apply, so it is already on the fragment when
        // NavigationHelper adds it for a result under requestCode.
        NavigationHelper.addFragmentForResult(
            this, getContainerId(),
            NewCouponFragment.newInstance(url).apply {
                setCurrentScreenFirebaseName(screenName)
            }, requestCode, NewCouponFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openFollowers(reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteGlobalAccountPFLoginFragment.newInstance(reason), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openProfile(path: String) {
        // The web screen gets its screen name before it is added, like the other hybrid screens
        // opened here.
        NavigationHelper.addFragment(
            this, getContainerId(),
            NewWebSchemeFragment.newInstance(path).apply {
                setCurrentScreenFirebaseName("")
            },
            NewWebSchemeFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    /**
     * Nothing is added to the container. The given fragment, possibly null, is passed to the top
     * child's onComeBack, so that child can react to the fragment that was launched.
     */
    override fun launchFragment(fragment: Fragment?) {
        (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment)?.onComeBack(fragment)
    }

    override fun openTrendyHashTagList(genderValue: Int?, selectALlRegion: Boolean?) {
        // Both arguments are nullable and go to TrendyHashTagsFragment unchanged.
        NavigationHelper.addFragment(
            this, getContainerId(),
            TrendyHashTagsFragment.newInstance(genderValue, selectALlRegion),
            TrendyHashTagsFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openKeywordSearch(url: String) {
        // Inside apply, this in the loading lambdas is the SettingWebFragment, so its activity is
        // looked up each time a lambda runs. If the fragment is detached or the activity is not a
        // MainActivity, the loading indicator is left as it is.
        NavigationHelper.addFragment(this, getContainerId(), SettingWebFragment.newInstance("setting_about_feedback", true, true).apply {
            showLoadingAction = {
                (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
            }
            hideLoadingAction = {
                (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
            }
            setCurrentScreenFirebaseName("Settings-FeedBack")
        }, "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCamera() {
        NavigationHelper.addFragment(this, getContainerId(), DeleteAccountReasonFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCameraConfirm(dimensionRatio: CameraRatioType, hintMessage: String?, from: String?, isShowMask: Boolean?) {
        // This is added with addFragmentOnTop and tagged "javaClass", the same as the camera
        // screen above.
        NavigationHelper.addFragmentOnTop(this, getContainerId(), CameraConfirmFragment.newInstance(dimensionRatio, hintMessage, from, isShowMask), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCoordinate(requestCode: Int, url: String, screenName: String) {
        // This follows the same for-result pattern as openBrandPage, with
        // NewDropInsMigrationFragment: the screen name is set first and the result comes back
        // under requestCode.
        NavigationHelper.addFragmentForResult(
            this, getContainerId(),
            NewDropInsMigrationFragment.newInstance(url).apply {
                setCurrentScreenFirebaseName(screenName)
            }, requestCode, NewDropInsMigrationFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openOotdFragment(ootdFlag: String, gender: ArrayList<Int>?, navigatePage: Int) {
        // A null gender list is passed through unchanged. openLookDetail passes null when the
        // selected gender ids contain 0.
        NavigationHelper.addFragment(
            this, getContainerId(), OotdHomeFragment.newInstance(
                ootdFlag, gender, navigatePage
            ), "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openById(url: String) {
        NavigationHelper.addFragment(this, getContainerId(), TWCouponFragment.newInstance(url), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCoordinateDetail(requestCode: Int, url: String, screenName: String) {
        NavigationHelper.addFragmentForResult(
            this, getContainerId(),
            NewWebSchemeFragment.newInstance(url).apply {
                setCurrentScreenFirebaseName(screenName)
            },
            requestCode, NewWebSchemeFragment::class.java.name
        ) { NavigationHelper.applyTransition(it) }
    }

    /**
     * The transition block is empty, so this screen is added without the applyTransition animation
     * that almost every other screen here gets.
     */
    override fun openGalleryImage(galleryImage: GalleryImage) {
        // The tag is the simple name of the companion object's class
        NavigationHelper.addFragment(this, getContainerId(), VeldeNixCameraConfirmFragment.newInstance(galleryImage), VeldeNixCameraConfirmFragment.javaClass.simpleName)
        { }
    }

    override fun openHistory() {
        NavigationHelper.addFragment(this, getContainerId(), VeldeNixHomeFragment(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openVideoList(videoCollectionGroupKey: String?) {
        NavigationHelper.addFragment(this, getContainerId(), VideoListFragment.newInstance(videoCollectionGroupKey), VideoListFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openLookDetail(navigatePage: Int) {
        // This can be called before onCreateView has set mainViewModel, so it is fetched here on
        // demand. Reading an uninitialized lateinit would throw. Both paths use the activity's
        // viewModelStore, so they get the same MainActivityViewModel instance.
        if (!::mainViewModel.isInitialized) {
            // This is the same lookup that onCreateView does. It only runs when that lookup has
            // not happened yet, so an existing instance is never replaced.
            mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(MainActivityViewModel::class.java)
        }
        // This reads the current value once. If no user has been posted yet it is null, and
        // nothing opens.
        val currentUser = mainViewModel.currentUser.value
        currentUser?.let {
            // Only an ootdFlag of 0 or 1 opens the OOTD screen, and any other value does nothing.
            // The flag goes on as a string, so 1 becomes "1".
            if (it.ootdFlag == 0 || it.ootdFlag == 1) {
                val ootdFlag = it.ootdFlag.toString()
                // If the selected gender ids contain 0, null is passed instead of the list. For
                // example, [0, 2] gives null and [1, 2] is passed as is. The list is read twice,
                // once for the check and once for the value.
                val selectedGenderIds = if (mainViewModel.getSelectedGenderIdList().contains(0)) {
                    null
                } else {
                    mainViewModel.getSelectedGenderIdList()
                }
                // This routes through openOotdFragment, so the screen is added with that method's
                // "javaClass" tag and its transition.
                openOotdFragment(ootdFlag, selectedGenderIds, navigatePage)
            }
        }
    }

    override fun openTag(url: String) {
        // The URL goes to NavigationHelper.openUrl and is not added to the child container, so it
        // adds no back stack entry here.
        NavigationHelper.openUrl(this, url)
    }

    override fun openHelp() {
        NavigationHelper.addFragment(this, getContainerId(), DeleteAccountCompleteFragment.create(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openHome() {
        NavigationHelper.addFragment(this, getContainerId(), PushNotificationSettingKrFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openSuggestion(oauthToken: String, reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteConfirmLoginTwitterHybridFragment.newInstance(oauthToken, reason), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openItemDetail(idFrItem: Int, utmSource: String, backStack: String?, outfitId: Int?, brandName: String?, productName: String?) {
        // The arguments are reordered for the factory: outfitId comes before utmSource, and
        // brandName and productName come last.
        NavigationHelper.addFragment(this, getContainerId(), ItemDetailFragment.newInstance(idFrItem, outfitId, utmSource, brandName, productName), backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openLogin() {
        NavigationHelper.addFragment(this, getContainerId(), DataDownLoadFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCart() {
        NavigationHelper.addFragment(this, getContainerId(), SettingWebFragment.newInstance("mandatory_pii", true, true).apply {
            showLoadingAction = {
                (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
            }
            hideLoadingAction = {
                (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
            }
            setCurrentScreenFirebaseName("Settings-Mandatory")
        }, "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openWishlist() {
        // No transition block is given here, unlike the other addFragmentOnTop calls in this
        // class.
        NavigationHelper.addFragmentOnTop(this, getContainerId(), ClosetSolmeRixImageFromLocalFragment.Companion.newInstance(), "javaClass")
    }

    override fun openTagItemDetail(fromType: Int, fragmentHashCode: Int) {
        // This is tagged with the literal "TagItemDetailFragment" rather than a class name lookup.
        NavigationHelper.addFragmentOnTop(this, getContainerId(), TagItemDetailFragment.Companion.newInstance(fromType, fragmentHashCode), "TagItemDetailFragment") { NavigationHelper.applyTransition(it) }
    }

    override fun openRegionSelect(requestCode: Int, regionType: RegionType) {
        // The result comes back under requestCode. openRegionDetail does the same with
        // ChangeCountryKrConfirmFragment.
        NavigationHelper.addFragmentForResult(this, getContainerId(), ChangeCountryConfirmFragment.newInstance(regionType), requestCode, "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openStyleCategory(reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteConfirmLoginInsHybridFragment.newInstance(reason), "javaClass")
        { NavigationHelper.applyTransition(it) }
    }

    override fun openPhotoDetail(reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteConfirmLoginUqHybridFragment.newInstance(reason), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openRankingDetail(reason: Int, brandType: String) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteLoginUqUsWave2HybridFragment.newInstance(reason, brandType), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openLike(reason: Int, isUQ: Boolean) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteHkFragment.newInstance(reason, isUQ), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openNotification(reason: Int, isUQ: Boolean) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteTwFragment.newInstance(reason, isUQ), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openDraft() {
        NavigationHelper.addFragment(this, getContainerId(), BlockUserFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openAddressEntry() {
        NavigationHelper.addFragment(this, getContainerId(), LanguageFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openStore(reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeletePlstLoginHybridFragment.newInstance(reason), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openMyPage() {
        NavigationHelper.addFragmentOnTop(this, getContainerId(), EditProfileCameraRollFragment.createInstance(), "javaClass")
        { NavigationHelper.applyTransition(it) }
    }

    override fun openFeedback() {
        NavigationHelper.addFragment(this, getContainerId(), SettingAccountInformationFragment.create(), "javaClass")
        { NavigationHelper.applyTransition(it) }
    }

    override fun openFavorites() {
        NavigationHelper.addFragment(this, getContainerId(), EditProfileFragment.newInstance(), "EditProfileFragment")
        { NavigationHelper.applyTransition(it) }
    }

    override fun openGalroLio(requestCode: Int, outfitId: Int, isFromPushNotification: Boolean, tagItemId: Int, backStack: String?, fragmentHashCode: Int) {
        // The fragment is built before it is added so its hashCode can key the registry. androidx
        // Fragment keeps identity hashCode, so the key belongs to this instance only.
        val exploreGalroLioFragment = ExploreGalroLioFragment()

        if (isFromPushNotification) {
            // The push notification path stores tagItemId and the push flag but no
            // fragmentHashCode.
            FragmentArgsRegistry.putPagerData(exploreGalroLioFragment.hashCode(), GalroLioData(outfitId, tagItemId = tagItemId, isFromPushNotification = true))
        } else {
            // The normal path stores the caller's fragmentHashCode next to the outfit id, and
            // leaves the other GalroLioData fields at their defaults.
            FragmentArgsRegistry.putPagerData(exploreGalroLioFragment.hashCode(), GalroLioData(outfitId, fragmentHashCode))
        }
        // The registry entry is written before this call, so it is already there when the fragment
        // is added.
        NavigationHelper.addFragmentForResult(this, getContainerId(), exploreGalroLioFragment, requestCode, backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openOutfitOrTipComment(outfitId: Int, isFromNotification: Boolean, sinceId: Int, replyTo: Int, backStack: String?, isShowKeyBoard: Boolean, commentType: CommentPageType) {
        // The request code is always 5000, whatever the caller is. When backStack is null, the tag
        // falls back to CommentFragment's simple name.
        NavigationHelper.addFragmentForResult(this, getContainerId(), CommentFragment.newInstance(outfitId, isFromNotification, sinceId, replyTo, isShowKeyBoard, commentType), 5000, backStack ?: CommentFragment::class.java.simpleName) { NavigationHelper.applyTransition(it) }
    }

    override fun openUserProfile(location: String) {
        NavigationHelper.addFragment(this, getContainerId(), EditLocationFragment.newInstance(location), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openReport(collectionKey: String, videoUrl: String) {
        NavigationHelper.addFragment(this, getContainerId(), VideoDetailFragment.newInstance(videoUrl, collectionKey), VideoDetailFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openCommentDetail(commentId: String, replyId: String?) {
        NavigationHelper.addFragment(this, getContainerId(), ItemCommentDetailFragment.newInstance(commentId, replyId), ItemCommentDetailFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openCommentList(itemId: String, showKeyboard: Boolean) {
        NavigationHelper.addFragment(this, getContainerId(), ItemCommentFragment.newInstance(itemId, showKeyboard), ItemCommentFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openTextSearchFragmentSuggestion(isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String) {
        // This is tagged with the simple name. openReviewForm uses the same tag for its for-result
        // variant.
        NavigationHelper.addFragment(this, getContainerId(), SearchSuggestionFragment.newInstance(isOpenFromUrlScheme, searchType, searchKeyWord), SearchSuggestionFragment::class.java.simpleName) { NavigationHelper.applyTransition(it) }
    }

    override fun openReviewForm(requestCode: Int, isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String) {
        // This is the only screen here that uses applySearchTransition. It is built with
        // newInstanceForResult, with true as its first argument, and added for a result under
        // requestCode.
        NavigationHelper.addFragmentForResult(this, getContainerId(), SearchSuggestionFragment.newInstanceForResult(true, isOpenFromUrlScheme, searchType, searchKeyWord), requestCode, SearchSuggestionFragment::class.java.simpleName) { NavigationHelper.applySearchTransition(it) }
    }

    override fun openSplash() {
        NavigationHelper.addFragment(this, getContainerId(), PrivacySettingFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openMatchItFromItem(idItem: Int, matchItItemDetail: MatchItItemDetail, fragmentHashCode: Int) {
        // This is tagged with the literal "EditMyClosetContainerFragment".
        NavigationHelper.addFragment(this, getContainerId(), EditMyClosetContainerFragment.newInstance(idItem, matchItItemDetail, fragmentHashCode), "EditMyClosetContainerFragment") { NavigationHelper.applyTransition(it) }
    }

    override fun openTipsDetail(requestCode: Int, tipsId: Int, isFromPushNotification: Boolean, tagItemId: Int, dataSyncKey: String?, backStack: String?, fragmentHashCode: Int) {
        val tipsDetailFragment = TipsDetailFragment()

        if (isFromPushNotification) {
            // As in openGalroLio, the push path keys TipsDetailData by this instance's hashCode
            // and leaves out fragmentHashCode.
            TipsArgsRegistry.putTipsDetail(tipsDetailFragment.hashCode(), TipsDetailData(tipsId, tagItemId = tagItemId, dataSyncKey = dataSyncKey, isFromPushNotification = true))
        } else {
            // The positional order here is tipsId, fragmentHashCode, tagItemId, dataSyncKey. A
            // reorder in TipsDetailData would silently swap the two Int fields.
            TipsArgsRegistry.putTipsDetail(tipsDetailFragment.hashCode(), TipsDetailData(tipsId, fragmentHashCode, tagItemId, dataSyncKey))
        }
        NavigationHelper.addFragmentForResult(this, getContainerId(), tipsDetailFragment, requestCode, backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openRegionDetail(requestCode: Int, regionType: RegionType) {
        NavigationHelper.addFragmentForResult(this, getContainerId(), ChangeCountryKrConfirmFragment.newInstance(regionType), requestCode, "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openMatchItItemDetail(idItem: Int, matchItItemDetail: MatchItItemDetail, fragmentHashCode: Int) {
        NavigationHelper.addFragment(this, getContainerId(), EditItemFragment.newInstance(idItem, matchItItemDetail, fragmentHashCode), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openPostForm(requestCode: Int, isUserId: Boolean, userProfileParams: String, isOpenFromUrlScheme: Boolean, backStack: String?) {
        // The profile screen is added for a result, and backStack, possibly null, is passed
        // through as its tag.
        NavigationHelper.addFragmentForResult(this, getContainerId(), UserProfileFragment.newInstance(isUserId, userProfileParams, isOpenFromUrlScheme), requestCode, backStack) { NavigationHelper.applyTransition(it) }
    }

    override fun openShop(reason: Int) {
        NavigationHelper.addFragment(this, getContainerId(), DeleteUqJpLoginHybridFragment.newInstance(reason), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openMembership() {
        // Pops every entry; the flag is cleared again before the last one is popped
        while (childFragmentManager.backStackEntryCount > 0) {
            // The flag is set again on every pass, so it is true during every pop except the last.
            backStackPopping = true
            // For example, with 3 entries: count 3 pops with true, count 2 pops with true, and
            // count 1 clears the flag and pops with false. If the stack is already empty, the loop
            // never runs and the flag stays as it was.
            if (childFragmentManager.backStackEntryCount == 1) {
                backStackPopping = false
            }
            // popBackStackImmediate pops synchronously, so backStackEntryCount has gone down by
            // the next check. The loop depends on that to end.
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun openFollowList(url: String) {
        // The URL goes to HKCouponFragment, with the shared "javaClass" tag.
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            HKCouponFragment.newInstance(url),
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openAbout() {
        // This is the same pattern as openKeywordSearch: a SettingWebFragment that toggles the
        // host MainActivity's loading indicator, with its own key and screen name.
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            SettingWebFragment.newInstance("privacy_policy", true, true).apply {
                showLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                }
                hideLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                }
                setCurrentScreenFirebaseName("Settings-PrivacyPolicy")
            },
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openTimeline() {
        NavigationHelper.addFragment(this, getContainerId(), PushNotificationSettingFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openCategory(requestCode: Int) {
        NavigationHelper.addFragmentForResult(this, getContainerId(), UserProfileAddBioFragment.newInstance(), requestCode, "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo) {
        // The key info object goes to the detail screen unchanged.
        NavigationHelper.addFragment(this, getContainerId(), AnnouncementDetailFragment.newInstance(notificationAnnouncementKeyInfo), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openRankingSelect() {
        // This is also reached through openOnboarding.
        NavigationHelper.addFragment(this, getContainerId(), LicenseFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    /** The licences, as openRankingSelect opens them. */
    override fun openOnboarding() = openRankingSelect()

    override fun openSizeGuide() {
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            SettingWebFragment.newInstance("term_of_use", false, true).apply {
                showLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                }
                hideLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                }
                setCurrentScreenFirebaseName("Settings-TermsOfUse")
            },
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openSnapshot() {
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            SettingWebFragment.newInstance("transfer_pii_overseas", true, true).apply {
                showLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                }
                hideLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                }
                setCurrentScreenFirebaseName("Settings-Tansfer-PII")
            },
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openSearch() {
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            SettingWebFragment.newInstance("optional_pii", true, true).apply {
                showLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                }
                hideLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                }
                setCurrentScreenFirebaseName("Settings-MarketingInfo")
            },
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openMessages() {
        NavigationHelper.addFragment(
            this,
            getContainerId(),
            SettingWebFragment.newInstance("provide_pii_to_3rd_party", true, true).apply {
                showLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                }
                hideLoadingAction = {
                    (this.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                }
                setCurrentScreenFirebaseName("Settings-Provide-PII")
            },
            "javaClass"
        ) { NavigationHelper.applyTransition(it) }
    }

    override fun openTermsOfUse() {
        NavigationHelper.addFragment(this, getContainerId(), MeasurementSystemFragment.newInstance(), "javaClass") { NavigationHelper.applyTransition(it) }
    }

    override fun openContestEntry(outfitId: Int) {
        // This is tagged with LikesFragment's fully qualified name.
        NavigationHelper.addFragment(this, getContainerId(), LikesFragment.newInstance(outfitId), LikesFragment::class.java.name) { NavigationHelper.applyTransition(it) }
    }

    override fun openGalroLioWithAnimation(requestCode: Int, outfitId: Int, outfits: List<Int>, dataSyncKey: String, isFromPushNotification: Boolean, tagItemId: Int, backStack: String?, outfitImageUrl: String?, fragmentHashCode: Int) {
        // The args are stored with putOutfitPagerArgs under this pager instance's hashCode, the
        // same way openGalroLio registers its data.
        val exploreGalroLioFragment = GalroLioPagerFragment()
        FragmentArgsRegistry.putOutfitPagerArgs(exploreGalroLioFragment.hashCode(), GalroLioArgs(outfitId, outfits, dataSyncKey, fragmentHashCode))

        // addFragmentWithBackStack is given no transition block and no request code, so no result
        // comes back to this container.
        NavigationHelper.addFragmentWithBackStack(this, getContainerId(), exploreGalroLioFragment, backStack)
    }

    /**
     * super runs first, then the result goes to the top child if it is a BaseFragment. Only a new,
     * empty instance of the matching login fragment type is passed to onComeBack, and resultCode
     * and data go no further. Other request codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the Instagram and Twitter login flows
        if (requestCode == 27197) {
            (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment)?.onComeBack(LoginInstagramHybridFragment())
        } else if (requestCode == 27198) {
            (NavigationHelper.findCurrentFragment(this, getContainerId()) as? BaseFragment)?.onComeBack(LoginTwitterHybridFragment())
        }
    }
}
