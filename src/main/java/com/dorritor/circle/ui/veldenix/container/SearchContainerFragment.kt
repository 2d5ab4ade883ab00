/*
 * Hosts a tab's stack of child screens inside R.id.searchContainer and implements Navigator by
 * pushing one child fragment for each navigation request. Most open methods build a fragment
 * through its factory, then hand it, a back-stack name and a companion callback to
 * NavigationHelper. Result-style screens also pass a request code, and a few store their arguments
 * in a registry keyed by the new fragment's hashCode before showing it. Pause, resume and
 * move-to-next-screen are forwarded to whichever child sits in the container, and onViewCreated
 * seeds an empty stack with DiscoverFragment. A decor-view listener, registered in onCreate and
 * cleared in onDestroy, tells the current camera child whether to show its preview, while
 * isPopUpInProgress links the bulk-pop methods to navigateBack.
 */
package com.dorritor.circle.ui.veldenix.container

import zk.MainTabFragment
import views.ViewCreator
import org.jetbrains.anko.AnkoContext as ViewContext
import app.extensions.NavigationHelper
import app.extensions.hasNavigationBar
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import app.region4.RegionUtils
import app.profile2.GenderSettings
import app.viewmodel.FragmentArgsRegistry
import app.viewmodel.GalroLioArgs
import app.viewmodel.GalroLioData
import app.viewmodel.TipsArgsRegistry
import app.viewmodel.TipsDetailData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoListFragment
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagsFragment
import com.dorritor.circle.architecture.ui.hybrid.CouponResultFragment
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
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.camera.BaseCameraFragment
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

/**
 * Every screen opened here goes into one container and one childFragmentManager back stack, so the
 * bulk pops in openMembership and popFragmentsSkippingTag act on all screens opened through this
 * class, whichever method opened them.
 */
class SearchContainerFragment : MainTabFragment(), Navigator{

    /**
     * Replaced on every onCreateView call, so it always belongs to the most recently built view.
     */
    private lateinit var viewCreator: ViewCreator
    /**
     * Set only while openMembership or popFragmentsSkippingTag is popping entries, and read back
     * through navigateBack. The pops use popBackStackImmediate, which runs synchronously, so
     * anything that reads navigateBack during those pops sees the value set just before that pop.
     */
    private var isPopUpInProgress = false
    /**
     * Must be assigned from outside before onCreate, and before openLookDetail if that runs first.
     * Because it is lateinit, reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onCreate builds it from a new LocalRepository over this fragment's context.
     */
    private var localRepositoryHolder: GenderSettings? = null
    /**
     * Fetched from the activity's ViewModelStore rather than this fragment's, so it is the same
     * MainActivityViewModel instance the activity gets from that store with this class.
     */
    private lateinit var mainViewModel: MainActivityViewModel
    private var processingScreenName = "VeldeNix-Processing"
    /**
     * Written by the decor-view listener. It is true only when the reported flags are exactly
     * SYSTEM_UI_FLAG_VISIBLE, and false if any flag is set.
     */
    private var isSystemUiVisible = true

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after the fragment is attached, so requireContext and requireActivity
        // return a value here instead of throwing.
        val localRepository = LocalRepository(requireContext())
        localRepositoryHolder = GenderSettings(localRepository)

        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
            MainActivityViewModel::class.java
        )

        // The lambda captures this fragment and passes it to the companion helper on every change.
        // The listener lives on the activity's decor view, which outlives this fragment, so
        // onDestroy removes it.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            // Xử lý sự kiện thay đổi khả năng hiển thị của System UI
            onSystemUiVisibilityChange(this, visibility)

        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the decor view stops referring to this fragment.
        // Passing null clears whatever listener is installed on that view at this moment.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs again whenever the view is rebuilt while the fragment itself survives,
        // so a new ViewCreator is made each time. Child screens are placed into
        // R.id.searchContainer, so the hierarchy built here is expected to contain that id.
        viewCreator = ViewCreator()
        return viewCreator.createView(ViewContext.create(requireActivity(), this))
    }

    override fun onMoveToNextScreen() {
        super.onMoveToNextScreen()
        // Forwards the move to the child now in the container. The as? cast silently skips an
        // empty container and any child that is not a BaseFragment.
        val currentFragment =
            NavigationHelper.currentFragment(this, getContainerId()) as? BaseFragment
        currentFragment?.onMoveToNextScreen()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the container counts as leaving the visible child, which therefore gets the same
        // onMoveToNextScreen call as an explicit move.
        val currentFragment =
            NavigationHelper.currentFragment(this, getContainerId()) as? BaseFragment
        currentFragment?.onMoveToNextScreen()
    }

    override fun onResume() {
        super.onResume()
        val currentFragment =
            NavigationHelper.currentFragment(this, getContainerId()) as? BaseFragment
        // onComeBack receives what MainActivity.takeComeBackData returns. It receives null when
        // the host activity is not a MainActivity.
        currentFragment?.onComeBack((activity as? MainActivity)?.takeComeBackData())
    }

    override fun onBindViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt over a back stack that
        // already has entries.
        ensureRootFragment()
    }

    /**
     * Chúng ta add home fragment nếu childfragmentmanager chưa có fragment nào.
     * */
    private fun ensureRootFragment() {
        // A count of 0 means nothing has been pushed, and DiscoverFragment is added with a null
        // back-stack name. When entries exist, the stack is left as it is and the top child, if it
        // is a BaseFragment, is asked to reloadContent instead.
        if (childFragmentManager.backStackEntryCount < 1) {
            NavigationHelper.addFragment(this, this.getContainerId(), DiscoverFragment(), null)
            return
        }

        (NavigationHelper.currentFragment(this, this.getContainerId()) as? BaseFragment)
            ?.reloadContent()
    }

    /**
     * Opens ChangeLocationFragment. Like many screens here, it is pushed under the literal
     * back-stack name "javaClass". Many entries share that string, so the name alone does not
     * single out this screen on the stack.
     */
    override fun openSettings() {
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), ChangeLocationFragment.newInstance(),
            "javaClass",
            ::changeLocationCallback
        )
    }

    /**
     * Opens PushNotificationSettingKrFragment, whose callback pops through popBackStackEntry like
     * most callbacks in the companion.
     */
    override fun openHome() {
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            PushNotificationSettingKrFragment.newInstance(),
            "javaClass",
            ::pushNotificationSettingKrCallback)
    }

    /**
     * genderValue and selectALlRegion reach TrendyHashTagsFragment unchanged, nulls included. The
     * back-stack name is the fully qualified class name.
     */
    override fun openTrendyHashTagList(genderValue: Int?, selectALlRegion: Boolean?) {
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), TrendyHashTagsFragment.newInstance(genderValue, selectALlRegion),
            TrendyHashTagsFragment::class.java.name,
            ::trendyHashTagsCallback
        )
    }


    override fun openBrandPage(
        requestCode: Int,
        url: String,
        screenName: String
    ) {
        // Uses the request-code variant: requestCode goes to NavigationHelper alongside the
        // fragment. The caller's screen name is set through apply before the fragment is handed
        // over, so it is already in place when NavigationHelper receives it.
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            NewCouponFragment.newInstance(
                url
            ).apply {
                currentScreenFirebaseName =
                    screenName
            },
            requestCode,
            NewCouponFragment::class.java.name,
            ::newCouponCallback
        )
    }

    override fun openTextSearchFragmentSuggestion(
        isOpenFromUrlScheme: Boolean,
        searchType: Int,
        searchKeyWord: String,
    ) {

        // Opens SearchSuggestionFragment in plain mode under its simple class name. openReviewForm
        // uses the same simple name for the result mode, so the two modes share one back-stack
        // name.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            SearchSuggestionFragment.newInstance(
                isOpenFromUrlScheme,
                searchType,
                searchKeyWord
            ),
            SearchSuggestionFragment::class.java.simpleName,
            ::searchSuggestionPlainCallback
        )
    }

    /**
     * Both page overloads end in openLookDetail. openPageAt ignores position and forwards page, so
     * openPageAt(2, 7) acts as openLookDetail(2).
     */
    override fun openPage(position: Int) = openLookDetail(position)

    override fun openPageAt(page: Int, position: Int) = openPage(page)

    override fun openLookDetail(navigatePage: Int) {
        // This can run before onCreate has assigned mainViewModel, so it is fetched here the same
        // way. That still needs viewModelFactory set and the fragment attached to an activity.
        if (!::mainViewModel.isInitialized) {
            mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                MainActivityViewModel::class.java)
        }
        // Nothing opens, and there is no fallback screen, when the current user value is null or
        // when ootdFlag is null or anything other than 0 or 1.
        val currentUser = mainViewModel.currentUser.value
        if (currentUser != null) {
            val ootdFlag = currentUser.ootdFlag
            if (ootdFlag != null && (ootdFlag == 0 || ootdFlag == 1)) {
                openOotdFragment(
                    currentUser.ootdFlag.toString(),
                    if (mainViewModel.getSelectedGenderIdList().contains(0)) {
                        null
                    } else {
                        mainViewModel.getSelectedGenderIdList()
                    },
                    navigatePage
                )
            }
        }
    }

    override fun openSearchResult(
        userAppId: String,
        isOpenFromUrlScheme: Boolean,
        backStack: String?,
    ) {

        // Opens FollowingFragment. Without a backStack name it falls back to the simple class
        // name, whereas openUserSearch falls back to the fully qualified name of
        // FollowersFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            FollowingFragment.newInstance(
                userAppId,
                isOpenFromUrlScheme,
            ),
            backStack ?: FollowingFragment::class.java.simpleName,
            ::followingCallback

        )
    }

    override fun openUserSearch(
        userAppId: String,
        isOpenFromUrlScheme: Boolean,
        backStack: String?,
    ) {
        // Opens FollowersFragment with the same two arguments that openSearchResult gives
        // FollowingFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            FollowersFragment.newInstance(
                userAppId,
                isOpenFromUrlScheme,
            ),
            backStack ?: FollowersFragment::class.java.name,
            ::followersCallback
        )
    }

    override fun openLogin() {
        // Opens DataDownLoadFragment under the shared "javaClass" name.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DataDownLoadFragment.newInstance(),
            "javaClass",
            ::dataDownLoadCallback
        )
    }

    override fun openCart() {
        // Starts the settings-web pattern that recurs below: build a SettingWebFragment from a
        // page key and two flags, then set its loading hooks and screen name, all before
        // NavigationHelper receives it. Here the key is "mandatory_pii".
        val settingsWebFragment = SettingWebFragment.newInstance("mandatory_pii", true, true)
        // Both hooks read settingsWebFragment.activity when they run, not when they are set. They
        // do nothing if the fragment is detached or its activity is not a MainActivity. Showing
        // loading makes the bottom navigation VISIBLE, and hiding loading makes it GONE.
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-Mandatory"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::mandatoryPiiCallback
        )
    }

    override fun openHistory() {
        // Opens VeldeNixHomeFragment, built with its plain constructor rather than a factory.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), VeldeNixHomeFragment(),
            "javaClass",
            ::veldeNixHomeCallback
        )
    }

    override fun openTimeline() {
        // Opens PushNotificationSettingFragment, the counterpart of the Kr variant opened by
        // openHome.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), PushNotificationSettingFragment.newInstance(),
            "javaClass",
            ::pushNotificationSettingCallback
        )
    }

    override fun openRecommendations() {
        // Opens RegionFragment under the shared "javaClass" name.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), RegionFragment.newInstance(),
            "javaClass",
            ::regionCallback
        )
    }

    override fun openContestEntry(outfitId: Int) {
        // Opens LikesFragment for outfitId under its fully qualified class name.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), LikesFragment.newInstance(outfitId),
            LikesFragment::class.java.name,
            ::likesCallback
        )
    }

    override fun openCommentList(itemId: String, showKeyboard: Boolean) {
        // showKeyboard reaches ItemCommentFragment unchanged. The back-stack name is the fully
        // qualified class name.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), ItemCommentFragment.newInstance(itemId, showKeyboard),
            ItemCommentFragment::class.java.name,
            ::itemCommentCallback
        )
    }

    override fun openSplash() {
        // Opens PrivacySettingFragment.
        val fragment = PrivacySettingFragment.newInstance()
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            fragment,
            "javaClass",
            ::privacySettingCallback
        )
    }

    override fun openLike(reason: Int, isUQ: Boolean) {
        // Opens DeleteHkFragment with reason and isUQ. openNotification builds DeleteTwFragment
        // from the same two values.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteHkFragment.newInstance(
                reason,
                isUQ
            ),
            "javaClass",
            ::deleteHkCallback
        )
    }

    override fun openFollowers(reason: Int) {
        // Opens DeleteGlobalAccountPFLoginFragment with reason only.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteGlobalAccountPFLoginFragment.newInstance(
                reason
            ),
            "javaClass",
            ::deleteGlobalAccountPFLoginCallback
        )
    }

    override fun openNotification(reason: Int, isUQ: Boolean) {
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteTwFragment.newInstance(
                reason,
                isUQ
            ),
            "javaClass",
            ::deleteTwCallback
        )
    }

    override fun openUserProfile(location: String) {
        // Opens EditLocationFragment, starting from the given location text.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            EditLocationFragment.newInstance(
                location
            ),
            "javaClass",
            ::editLocationCallback
        )
    }

    override fun openShop(reason: Int) {
        // Opens DeleteUqJpLoginHybridFragment with reason.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteUqJpLoginHybridFragment.newInstance(
                reason
            ),
            "javaClass",
            ::deleteUqJpLoginCallback
        )
    }

    override fun openStore(reason: Int) {

        // Opens DeletePlstLoginHybridFragment with reason.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeletePlstLoginHybridFragment.newInstance(
                reason
            ),
            "javaClass",
            ::deletePlstLoginCallback
        )
    }

    override fun openPostForm(
        requestCode: Int,
        isUserId: Boolean,
        userProfileParams: String,
        isOpenFromUrlScheme: Boolean,
        backStack: String?,
    ) {
        // Opens UserProfileFragment for a result. backStack is passed as is, null included, with
        // no class-name fallback here, unlike openSearchResult.
        NavigationHelper.showFragmentForResult(
            this,
            this.getContainerId(),
            UserProfileFragment.newInstance(
                isUserId,
                userProfileParams,
                isOpenFromUrlScheme
            ),
            requestCode,
            backStack,
            ::userProfileCallback
        )
    }

    override fun openCamera() {
        // Opens DeleteAccountReasonFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), DeleteAccountReasonFragment.newInstance(),
            "javaClass",
            ::deleteAccountReasonCallback
        )
    }

    override fun openCoordinate(
        requestCode: Int,
        url: String,
        screenName: String
    ) {
        // Opens NewDropInsMigrationFragment for a result. The caller's screen name is set before
        // hand-over.
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            NewDropInsMigrationFragment.newInstance(
                url
            ).apply { currentScreenFirebaseName = screenName },
            requestCode,
            NewDropInsMigrationFragment::class.java.name,
            ::dropInsMigrationCallback
        )
    }

    override fun openCoordinateDetail(
        requestCode: Int,
        url: String,
        screenName: String
    ) {
        // Opens NewWebSchemeFragment for a result. openProfile opens the same class without a
        // request code, with a blank screen name and a different callback.
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            NewWebSchemeFragment.newInstance(
                url
            ).apply { currentScreenFirebaseName = screenName },
            requestCode,
            NewWebSchemeFragment::class.java.name,
            ::newWebSchemeCallback
        )
    }

    override fun openFavorites() {
        // The back-stack name is the literal "EditProfileFragment" rather than a class-name
        // lookup.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            EditProfileFragment.newInstance(),
            "EditProfileFragment",
            ::editProfileCallback
        )
    }

    override fun openMyPage() {
        // Opens EditProfileCameraRollFragment through the animated variant, built with
        // createInstance.
        NavigationHelper.showFragmentWithAnimation(
            this,
            this.getContainerId(),
            EditProfileCameraRollFragment.createInstance(),
            "javaClass",
            ::editProfileCameraRollCallback
        )
    }

    override fun openMembership() {
        // Pops every entry synchronously, one at a time, until the count is 0. The flag is set
        // before each pop and cleared once one entry remains. With 3 entries, the first two pops
        // run with isPopUpInProgress true and the last runs with false. With 0 entries, the loop
        // does not run and the flag is left as it was.
        while (childFragmentManager.backStackEntryCount > 0) {
            isPopUpInProgress = true
            if (childFragmentManager.backStackEntryCount == 1) {
                isPopUpInProgress = false
            }
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun openWishlist() {
        // showFragmentOnce receives no callback, unlike the other screens.
        NavigationHelper.showFragmentOnce(
            this,
            getContainerId(),
            ClosetSolmeRixImageFromLocalFragment.newInstance(),
            "javaClass"
        )
    }

    override fun openProfile(path: String) {
        // The path is handed to NewWebSchemeFragment.newInstance, and the screen is shown without
        // a request code.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            NewWebSchemeFragment.newInstance(
                path
            ).apply { currentScreenFirebaseName = "" },
            NewWebSchemeFragment::class.java.name,
            ::newWebSchemeByPathCallback
        )
    }

    override fun openTag(url: String) {
        // Leaves the back stack untouched and delegates to NavigationHelper.openUrl.
        NavigationHelper.openUrl(this, url)
    }

    override fun openGenderSelect(galleryImage: GalleryImage, gender: Gender) {
        // Opens VeldeNixProcessImageFragment with the chosen image and gender, under its fully
        // qualified class name.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            VeldeNixProcessImageFragment.newInstance(
                galleryImage,
                gender
            ),
            VeldeNixProcessImageFragment::class.java.name,
            ::veldeNixProcessImageCallback
        )

    }

    override fun openAddressEntry() {
        // Opens LanguageFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            LanguageFragment.newInstance(),
            "javaClass", ::languageCallback
        )
    }

    override fun openReviewForm(requestCode: Int, isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String) {
        // Opens SearchSuggestionFragment in result mode: newInstanceForResult gets true ahead of
        // the plain arguments. Its callback uses popBackStackEntryInclusive, whereas the plain
        // mode's callback uses popBackStackEntry.
        NavigationHelper.showFragmentForResult(
            this,
            this.getContainerId(),
            SearchSuggestionFragment.newInstanceForResult(
                true,
                isOpenFromUrlScheme,
                searchType,
                searchKeyWord
            ),
            requestCode,
            SearchSuggestionFragment::class.java.simpleName,
            ::searchSuggestionCallback
        )
    }

    override fun openHashtag(
        hashtag: String,
        isShowPostButton: Boolean,
        popupAllFragmentsFromStack: Boolean,
        genderValue: Int,
        selectALlRegion: Boolean
    ) {
        // The category is fixed to SearchCategory.HASHTAG.key, and the five caller values follow
        // it in the same order.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            PopularHashtagResultFragment.newInstance(
                SearchCategory.HASHTAG.key,
                hashtag,
                isShowPostButton,
                popupAllFragmentsFromStack,
                genderValue,
                selectALlRegion
            ),
            PopularHashtagResultFragment::class.java.name,
            ::popularHashtagResultCallback
        )
    }


    override fun openPhotoDetail(reason: Int) {
        // Opens DeleteConfirmLoginUqHybridFragment with reason.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteConfirmLoginUqHybridFragment.newInstance(
                reason
            ),
            "javaClass",
            ::deleteConfirmLoginUqCallback
        )
    }

    override fun openFollowList(
        url: String
    ) {
        // Opens HKCouponFragment with the URL. openById builds TWCouponFragment the same way.
        NavigationHelper.showFragment(
            this, this.getContainerId(),
            HKCouponFragment.newInstance(
                url
            ),
            "javaClass",
            ::hkCouponCallback
        )
    }

    override fun openFeedback() {
        // Opens the account information screen built by SettingAccountInformationFragment.create.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), SettingAccountInformationFragment.create(),
            "javaClass",
            ::accountInformationCallback
        )

    }

    override fun openCommentDetail(commentId: String, replyId: String?) {
        // replyId may be null and is passed through to ItemCommentDetailFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            ItemCommentDetailFragment.newInstance(
                commentId, replyId
            ),
            ItemCommentDetailFragment::class.java.name,
            ::itemCommentDetailCallback
        )
    }

    override fun openOutfitOrTipComment(
        outfitId: Int,
        isFromNotification: Boolean,
        sinceId: Int,
        replyTo: Int,
        backStack: String?,
        isShowKeyBoard: Boolean,
        commentType: CommentPageType
    ) {
        // The request code is fixed at 5000 instead of coming from the caller, so every comment
        // screen opened here is requested under 5000. Without a backStack name, the simple class
        // name is used.
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            CommentFragment.newInstance(
                outfitId,
                isFromNotification,
                sinceId,
                replyTo,
                isShowKeyBoard,
                commentType
            ),
            5000,
            backStack ?: CommentFragment::class.java.simpleName,
            ::commentCallback
        )
    }

    override fun openVideoList(videoCollectionGroupKey: String?) {
        // videoCollectionGroupKey may be null and reaches VideoListFragment unchanged.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            VideoListFragment.newInstance(
                videoCollectionGroupKey
            ),
            VideoListFragment::class.java.name,
            ::videoListCallback
        )
    }

    override fun openReport(collectionKey: String, videoUrl: String) {
        // VideoDetailFragment takes videoUrl first and collectionKey second, the reverse of this
        // method's parameter order.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            VideoDetailFragment.newInstance(
                videoUrl,
                collectionKey
            ),
            VideoDetailFragment::class.java.name,
            ::videoDetailCallback
        )
    }

    override fun openCategory(requestCode: Int) {
        // Opens UserProfileAddBioFragment for a result under the shared "javaClass" name.
        NavigationHelper.showFragmentForResult(
            this,
            this.getContainerId(),
            UserProfileAddBioFragment.newInstance(),
            requestCode,
            "javaClass",
            ::userProfileAddBioCallback
        )
    }

    override fun openItemDetail(
        idFrItem: Int,
        utmSource: String,
        backStack: String?,
        outfitId: Int?,
        brandName: String?,
        productName: String?
    ) {
        // ItemDetailFragment takes outfitId second, ahead of utmSource, so the argument order
        // differs from this method's parameters. backStack is passed as is, null included.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            ItemDetailFragment.newInstance(
                idFrItem,
                outfitId,
                utmSource,
                brandName,
                productName
            ),
            backStack,
            ::itemDetailCallback
        )
    }

    override fun openBrand(backStack: String?) {
        // Opens SettingFragment under the caller's back-stack name, which may be null.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            SettingFragment.create(),
            backStack,
            ::settingCallback
        )

    }

    override fun openMatchIt(
        idItem: Int,
        itemDetail: MatchItItemDetail,
        backStack: String?,
        fragmentHashCode: Int,
        showOption: Boolean
    ) {
        // Opens MatchItFragment. fragmentHashCode and showOption are passed unchanged after the
        // item id and detail.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            MatchItFragment.newInstance(
                idItem,
                itemDetail,
                fragmentHashCode,
                showOption
            ),
            backStack,
            ::matchItCallback
        )
    }

    override fun openTipsDetail(
        requestCode: Int,
        tipsId: Int,
        isFromPushNotification: Boolean,
        tagItemId: Int,
        dataSyncKey: String?,
        backStack: String?,
        fragmentHashCode: Int
    ) {
        // Arguments go into TipsArgsRegistry, keyed by this new instance's hashCode, instead of
        // into a Bundle. The entry is therefore tied to this exact object and is written before
        // the fragment is handed to NavigationHelper.
        val fragment = TipsDetailFragment()
        // From a push notification, the caller's fragmentHashCode is not stored and the data is
        // flagged isFromPushNotification. Otherwise fragmentHashCode goes in positionally and the
        // flag keeps its default.
        if (isFromPushNotification) {
            TipsArgsRegistry.putTipsDetail(
                fragment.hashCode(),
                TipsDetailData(
                    tipsId,
                    tagItemId = tagItemId,
                    dataSyncKey = dataSyncKey,
                    isFromPushNotification = true
                )
            )
        } else {
            TipsArgsRegistry.putTipsDetail(
                fragment.hashCode(),
                TipsDetailData(tipsId, fragmentHashCode, tagItemId, dataSyncKey)
            )
        }
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            fragment,
            requestCode,
            backStack,
            ::tipsDetailCallback
        )
    }

    override fun openGalroLio(
        requestCode: Int,
        outfitId: Int,
        isFromPushNotification: Boolean,
        tagItemId: Int,
        backStack: String?,
        fragmentHashCode: Int
    ) {
        // Uses the same registry pattern as openTipsDetail, through
        // FragmentArgsRegistry.putPagerData, keyed by this instance's hashCode.
        val fragment = ExploreGalroLioFragment()
        // The push branch drops fragmentHashCode and sets isFromPushNotification. The other branch
        // stores the outfit id with the caller's hash code.
        if (isFromPushNotification) {
            FragmentArgsRegistry.putPagerData(
                fragment.hashCode(),
                GalroLioData(outfitId, tagItemId = tagItemId, isFromPushNotification = true)
            )
        } else {
            FragmentArgsRegistry.putPagerData(
                fragment.hashCode(),
                GalroLioData(outfitId, fragmentHashCode)
            )
        }
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            fragment,
            requestCode,
            backStack,
            ::exploreGalroLioCallback
        )
    }

    override fun openGalroLioWithAnimation(
        requestCode: Int,
        outfitId: Int,
        outfits: List<Int>,
        dataSyncKey: String,
        isFromPushNotification: Boolean,
        tagItemId: Int,
        backStack: String?,
        outfitImageUrl: String?,
        fragmentHashCode: Int
    ) {
        // The pager's arguments go into FragmentArgsRegistry.putOutfitPagerArgs, keyed by this
        // pager's hashCode.
        val fragment = GalroLioPagerFragment()
        FragmentArgsRegistry.putOutfitPagerArgs(
            fragment.hashCode(),
            GalroLioArgs(
                outfitId,
                outfits,
                dataSyncKey,
                fragmentHashCode
            )
        )
        // addFragmentToBackStack receives no request code and no callback, so this route returns
        // no result through either.
        NavigationHelper.addFragmentToBackStack(
            this,
            getContainerId(),
            fragment,
            backStack
        )
    }

    override fun openKeywordSearch(url: String) {
        // Settings-web pattern for the key "setting_about_feedback", with screen name
        // "Settings-FeedBack".
        val settingsWebFragment = SettingWebFragment.newInstance("setting_about_feedback", true, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-FeedBack"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::feedbackCallback
        )
    }


    override fun openMessages() {
        // Settings-web pattern for the key "provide_pii_to_3rd_party".
        val settingsWebFragment = SettingWebFragment.newInstance("provide_pii_to_3rd_party", true, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-Provide-PII"
        NavigationHelper.showFragment(
            this, this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::providePiiCallback
        )
    }

    override fun openSnapshot() {
        // Settings-web pattern for the key "transfer_pii_overseas".
        val settingsWebFragment = SettingWebFragment.newInstance("transfer_pii_overseas", true, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-Tansfer-PII"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::transferPiiCallback
        )
    }

    override fun openRankingDetail(reason: Int, brandType: String) {
        // Opens DeleteLoginUqUsWave2HybridFragment, with brandType passed after reason.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            DeleteLoginUqUsWave2HybridFragment.newInstance(
                reason,
                brandType
            ),
            "javaClass",
            ::deleteLoginUqUsWave2Callback
        )

    }

    /** The licences entry of the settings screen. */
    override fun openOnboarding() = openRankingSelect()

    /**
     * Opens LicenseFragment. openOnboarding delegates here, so both calls produce the same screen
     * and callback.
     */
    override fun openRankingSelect() {
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            LicenseFragment.newInstance(),
            "javaClass",
            ::licenseCallback
        )
    }

    override fun openSizeGuide() {
        // Settings-web pattern for "term_of_use". It is the only one of these pages that passes
        // false as the first flag.
        val settingsWebFragment = SettingWebFragment.newInstance("term_of_use", false, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-TermsOfUse"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::termsOfUseCallback
        )
    }

    override fun openAbout() {
        // Settings-web pattern for "privacy_policy".
        val settingsWebFragment = SettingWebFragment.newInstance("privacy_policy", true, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-PrivacyPolicy"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass", ::privacyPolicyCallback
        )
    }

    override fun openSearch() {
        // Settings-web pattern for "optional_pii", with screen name "Settings-MarketingInfo".
        val settingsWebFragment = SettingWebFragment.newInstance("optional_pii", true, true)
        settingsWebFragment.showLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
        }
        settingsWebFragment.hideLoadingAction = {
            (settingsWebFragment.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        }
        settingsWebFragment.currentScreenFirebaseName =
            "Settings-MarketingInfo"
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            settingsWebFragment,
            "javaClass",
            ::optionalPiiCallback
        )
    }

    override fun openHelp() {
        // Opens the screen built by DeleteAccountCompleteFragment.create.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteAccountCompleteFragment.create(),
            "javaClass",
            ::deleteAccountCompleteCallback
        )
    }

    override fun navigateBack(): Boolean {
        // True only during popFragmentsSkippingTag's pops and openMembership's pops other than the
        // last. It is false at every other time, since both methods leave it false when they
        // finish.
        return isPopUpInProgress
    }

    override fun openTagItemDetail(fromType: Int, fragmentHashCode: Int) {
        // Animated variant, pushed under the literal name "TagItemDetailFragment".
        NavigationHelper.showFragmentWithAnimation(
            this,
            getContainerId(),
            TagItemDetailFragment.newInstance(
                fromType,
                fragmentHashCode
            ),
            "TagItemDetailFragment",
            ::tagItemDetailCallback
        )
    }

    override fun openSettingsMenu() {
        // Opens ChangeUserIDFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            ChangeUserIDFragment.newInstance(),
            "javaClass",
            ::changeUserIdCallback
        )
    }

    override fun openTermsOfUse() {
        // Opens MeasurementSystemFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            MeasurementSystemFragment.newInstance(),
            "javaClass",
            ::measurementSystemCallback
        )
    }

    override fun openById(url: String) {
        // Opens TWCouponFragment with the URL.
        NavigationHelper.showFragment(
            this, getContainerId(), TWCouponFragment.newInstance(
                url
            ), "javaClass",
            ::twCouponCallback
        )
    }

    override fun openDraft() {
        // Opens BlockUserFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            BlockUserFragment.newInstance(),
            "javaClass",
            ::blockUserCallback
        )
    }

    override fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo) {
        // The key info object goes unchanged to AnnouncementDetailFragment.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            AnnouncementDetailFragment.newInstance(notificationAnnouncementKeyInfo),
            "javaClass",
            ::announcementDetailCallback
        )
    }

    override fun openTipsList(region: List<String>) {
        // Each region code is turned into a region with RegionUtils.findRegionByCode, keeping the
        // list's order and length.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            TipsListFragment.createInstance(region.map { RegionUtils.findRegionByCode(it) }),
            "javaClass",
            ::tipsListCallback
        )
    }

    override fun openMemberProfile(searchCategory: Int, keyword: String) {
        // Opens SearchResultFragment for the category and keyword, under its simple class name.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            SearchResultFragment.newInstance(searchCategory, keyword),
            SearchResultFragment::class.java.simpleName,
            ::searchResultCallback
        )
    }

    override fun openSuggestion(oauthToken: String, reason: Int) {
        // Opens DeleteConfirmLoginTwitterHybridFragment, with oauthToken passed ahead of reason.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            DeleteConfirmLoginTwitterHybridFragment.newInstance(oauthToken, reason),
            "javaClass",
            ::deleteConfirmLoginTwitterCallback
        )
    }

    fun popFragmentsSkippingTag() {
        // Keeps at least one entry, because the loop needs more than one to check the entry
        // beneath the top.
        while (childFragmentManager.backStackEntryCount > 1) {
            val currentEntry =
                childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 2)
            // The check reads the entry beneath the top (index count - 2), but
            // popBackStackImmediate removes the top. Popping therefore continues while the screen
            // that would be revealed is tagged. For the stack [A, B*, C*, D], with * marking
            // tagged entries, it pops D, then C, then stops because A is untagged, leaving B on
            // top.
            if (currentEntry.name == "tag_skip_on_back") {
                isPopUpInProgress = true
                childFragmentManager.popBackStackImmediate()
            } else {
                break
            }
        }
        // Reset even when nothing was popped.
        isPopUpInProgress = false
    }

    fun showCouponResult(
        url: String,
        backStack: String?,
        isTwCoupon: Boolean = false,
    ) {
        // isTwCoupon defaults to false and is passed to CouponResultFragment by name. backStack
        // may be null.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            CouponResultFragment.newInstance(
                url,
                isTwCoupon = isTwCoupon
            ),
            backStack,
            ::couponResultCallback
        )
    }

    override fun openMatchItFromItem(
        idItem: Int,
        matchItItemDetail: MatchItItemDetail,
        fragmentHashCode: Int
    ) {
        // Opens EditMyClosetContainerFragment under the literal name
        // "EditMyClosetContainerFragment".
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            EditMyClosetContainerFragment.newInstance(
                idItem,
                matchItItemDetail,
                fragmentHashCode
            ),
            "EditMyClosetContainerFragment",
            ::editMyClosetCallback
        )
    }

    override fun openMatchItItemDetail(
        idItem: Int,
        matchItItemDetail: MatchItItemDetail,
        fragmentHashCode: Int
    ) {
        // Opens EditItemFragment with the same three values that openMatchItFromItem passes on.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), EditItemFragment.newInstance(
                idItem,
                matchItItemDetail,
                fragmentHashCode
            ),
            "javaClass",
            ::editItemCallback
        )

    }

    override fun openStyleCategory(reason: Int) {
        // Opens DeleteConfirmLoginInsHybridFragment with reason.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),

            DeleteConfirmLoginInsHybridFragment.newInstance(
                reason
            ),
            "javaClass",
            ::deleteConfirmLoginInsCallback
        )
    }

    override fun openOotdFragment(ootdFlag: String, gender: ArrayList<Int>?, navigatePage: Int) {
        // openLookDetail only reaches this with a flag of "0" or "1", but direct callers of this
        // override can pass any string and a null gender list.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(), OotdHomeFragment.newInstance(
                ootdFlag,
                gender,
                navigatePage
            ),
            "javaClass",
            ::ootdHomeCallback
        )
    }

    override fun openCameraConfirm(
        dimensionRatio: CameraRatioType,
        hintMessage: String?,
        from: String?,
        isShowMask: Boolean?

    ) {
        // Opens CameraConfirmFragment through the animated variant, with all four values passed
        // unchanged.
        NavigationHelper.showFragmentWithAnimation(
            this,
            this.getContainerId(), CameraConfirmFragment.newInstance(
                dimensionRatio,
                hintMessage,
                from,
                isShowMask
            ),
            "javaClass",
            ::cameraConfirmCallback
        )
    }

    override fun openLooks(
        backStack: String,
        comeFrom: Int,
        genderValue: Int,
        regions: List<Any?>,
        recency: Int
    ) {
        // filterIsInstance drops nulls and anything that is not a RegionType, keeping order, so
        // [regionA, null, "x"] becomes [regionA].
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            RecommendUserFragment.newInstance(
                comeFrom,
                genderValue,
                regions.filterIsInstance<RegionType>(),
                recency
            ),
            "javaClass",
            ::recommendUserCallback
        )
    }

    override fun openRegionSelect(requestCode: Int, regionType: RegionType) {
        // Opens ChangeCountryConfirmFragment for a result. openRegionDetail opens the Kr variant
        // the same way.
        NavigationHelper.showFragmentForResult(
            this,
            this.getContainerId(), ChangeCountryConfirmFragment.newInstance(
                regionType
            ),
            requestCode,
            "javaClass",
            ::changeCountryConfirmCallback
        )
    }

    override fun openRegionDetail(requestCode: Int, regionType: RegionType) {
        NavigationHelper.showFragmentForResult(
            this,
            getContainerId(),
            ChangeCountryKrConfirmFragment.newInstance(
                regionType
            ),
            requestCode,
            "javaClass",
            ::changeCountryKrConfirmCallback
        )
    }

    override fun openNavigationCamera(
        dimensionRatio: CameraRatioType,
        hintMessage: String?,
        from: String?,
        isShowMask: Boolean?
    ) {
        // Opens CameraFragment through the animated variant, so CameraFragment can become the
        // current child that the system UI helper inspects.
        NavigationHelper.showFragmentWithAnimation(
            this,
            this.getContainerId(),
            CameraFragment.newInstance(
                dimensionRatio,
                hintMessage,
                from,
                isShowMask
            ),
            "javaClass",
            ::cameraCallback
        )
    }

    override fun openGalleryImage(galleryImage: GalleryImage) {
        // Opens VeldeNixCameraConfirmFragment for the selected image.
        NavigationHelper.showFragment(
            this,
            this.getContainerId(),
            VeldeNixCameraConfirmFragment.newInstance(
                galleryImage
            ),
            VeldeNixCameraConfirmFragment.javaClass.simpleName,
            ::veldeNixCameraConfirmCallback
        )
    }

    override fun openGalleryGrid(
        width: Int,
        height: Int,
        galleryImageSelected: GalleryImage?
    ) {
        // Opens VeldeNixResultFragment with the selected image, which may be null, followed by
        // width and height.
        NavigationHelper.showFragment(
            this,
            getContainerId(),
            VeldeNixResultFragment.newInstance(
                "",
                galleryImageSelected,
                width,
                height
            ),
            VeldeNixResultFragment::class.java.name,
            ::veldeNixResultCallback
        )
    }

    companion object {
        /**
         * Lives in the companion, so it receives the container explicitly. Being inside the class
         * lets it write the private isSystemUiVisible field.
         */
        private fun onSystemUiVisibilityChange(
            searchContainerFragment: SearchContainerFragment,
            visibility: Int
        ) {
            val fragment = NavigationHelper.currentFragment(
                searchContainerFragment, searchContainerFragment.getContainerId()
            )
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this is true only when no flag is set. A value
            // carrying SYSTEM_UI_FLAG_HIDE_NAVIGATION alone gives false.
            searchContainerFragment.isSystemUiVisible = visibility == View.SYSTEM_UI_FLAG_VISIBLE
            // The && chain evaluates requireContext().hasNavigationBar() only when the current
            // child is a BaseCameraFragment and the flags are visible. A non-camera child receives
            // no call at all, and a camera child gets false whenever any condition fails.
            val checkShowBottomBarOnCamera =
                fragment is BaseCameraFragment && visibility == View.SYSTEM_UI_FLAG_VISIBLE && searchContainerFragment.requireContext()
                    .hasNavigationBar()
            (fragment as? BaseCameraFragment)?.setCameraPreviewVisible(checkShowBottomBarOnCamera)
        }

        /**
         * Each callback receives the FragmentTransaction given by NavigationHelper. All callbacks
         * are private companion functions, passed from the open methods as ::name references. Most
         * forward the transaction to popBackStackEntry.
         */
        private fun recommendUserCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun commentCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun dropInsMigrationCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun dataDownLoadCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun hkCouponCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun searchResultCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun followingCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun followersCallback(fm: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(fm)
        }

        private fun trendyHashTagsCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun itemDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun videoListCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun videoDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun userProfileCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun veldeNixHomeCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun veldeNixProcessImageCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun veldeNixCameraConfirmCallback(it: FragmentTransaction) {

        }

        private fun veldeNixResultCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun pushNotificationSettingKrCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun newCouponCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun changeCountryKrConfirmCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun twCouponCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun searchSuggestionPlainCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        /**
         * Differs from searchSuggestionPlainCallback: it uses popBackStackEntryInclusive and
         * belongs to the result mode opened by openReviewForm.
         */
        private fun searchSuggestionCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntryInclusive(it)
        }

        private fun popularHashtagResultCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun licenseCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun likesCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun languageCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun tipsDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun exploreGalroLioCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun ootdHomeCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun matchItCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun tagItemDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun tipsListCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteHkCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteTwCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteGlobalAccountPFLoginCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun accountInformationCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun itemCommentDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deletePlstLoginCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteUqJpLoginCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun blockUserCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun settingCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun privacyPolicyCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun privacySettingCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteConfirmLoginInsCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun editLocationCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun pushNotificationSettingCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun itemCommentCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun providePiiCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun regionCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteConfirmLoginUqCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun editMyClosetCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun transferPiiCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteLoginUqUsWave2Callback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun mandatoryPiiCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun optionalPiiCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun termsOfUseCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun feedbackCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteAccountCompleteCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun changeCountryConfirmCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteAccountReasonCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun newWebSchemeCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun newWebSchemeByPathCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun editProfileCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun editProfileCameraRollCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun measurementSystemCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun changeUserIdCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun couponResultCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun changeLocationCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun userProfileAddBioCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun editItemCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun cameraConfirmCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun announcementDetailCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun cameraCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }

        private fun deleteConfirmLoginTwitterCallback(it: FragmentTransaction) {
            NavigationHelper.popBackStackEntry(it)
        }
    }

    /**
     * The single container for every child screen. It is used by each navigation call and by
     * NavigationHelper.currentFragment when the lifecycle callbacks and the system UI helper look
     * up the current child.
     */
    override fun getContainerId(): Int {
        return R.id.searchContainer
    }

}
