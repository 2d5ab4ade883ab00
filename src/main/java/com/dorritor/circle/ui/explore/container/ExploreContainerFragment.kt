/*
 * Hosts the explore tab's stack of child fragments and serves as the FragmentLauncher and
 * Navigator that the screens inside it call to push further screens into
 * R.id.exploreMainContainer. onViewCreated gets two view models from the activity's store through
 * viewModelFactory, then shows an ExploreHomeFragment for selectedTabIndex. After that, most open*
 * methods build a target fragment and pass it to a NavigationHelper call along with the container
 * id, a back-stack tag and usually a callback that pops the stack. Some screens get their
 * arguments through FragmentArgsRegistry or TipsArgsRegistry, keyed by the new fragment's
 * hashCode, before they are added. Lifecycle and result events are forwarded to whichever
 * BaseFragment is on top of the container, and openMembership empties the child back stack while
 * isPopping, exposed through navigateBack, tracks that loop.
 */
package com.dorritor.circle.ui.explore.container

import zk.MainTabFragment
import org.jetbrains.anko.AnkoContext as ComponentContext
import app.extensions.NavigationHelper
import app.navigation2.FragmentLauncher
import app.navigation2.Navigator
import app.region4.RegionUtils
import app.profile.ProfileViewModel
import app.viewmodel.FragmentArgsRegistry
import app.viewmodel.GalroLioArgs
import app.viewmodel.GalroLioData
import app.viewmodel.TipsArgsRegistry
import app.viewmodel.TipsDetailData as TipsDetailArgs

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
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment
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
import com.dorritor.circle.ui.explore.popular.ExploreHomeFragment
import com.dorritor.circle.ui.explore.popular.ExploreTabKeyInfo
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
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment

import app.explore.ContainerViewBuilder
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel as ExploreViewModel2

import io.reactivex.subjects.SingleSubject

class ExploreContainerFragment : MainTabFragment(), FragmentLauncher, Navigator {

    /**
     * Has to be set by the caller before onViewCreated runs, or before openLookDetail if that
     * comes first. newInstance does not set it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the id of the child container view that every screen opened here is placed into.
     */
    override fun getContainerId(): Int = R.id.exploreMainContainer

    private var containerLayout: ContainerViewBuilder? = null

    /**
     * Written only inside openMembership's pop loop and read only by navigateBack. It is true
     * while more than one entry is left to pop and false once the last pop starts.
     */
    private var isPopping: Boolean = false
    /**
     * Holds the ExploreHomeFragment most recently created by showExploreHome, which replaces it on
     * each call.
     */
    private var exploreHomeFragment: ExploreHomeFragment? = null
    private var exploreViewModel: ExploreViewModel2? = null
    /**
     * Set in onViewCreated, or earlier by openLookDetail's isInitialized check if that method runs
     * before the view exists.
     */
    private lateinit var mainViewModel: ProfileViewModel
    /**
     * Read only when onViewCreated builds the first home screen, so changes through
     * setSelectedTabIndex take effect the next time the view is created.
     */
    private var selectedTabIndex = 0
    private var defaultTabIndex = -1
    private val resultSubject: SingleSubject<Any> = SingleSubject.create()
    private var pendingTag = ""
    private var pendingPath = ""
    private var lastEventTime: Long = -1L


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The builder is kept in containerLayout. The AnkoContext is created with this fragment as
        // its owner, so the built view belongs to this fragment's context.
        containerLayout = ContainerViewBuilder()
        return containerLayout!!.createView(ComponentContext.create(requireContext(), this))
    }


    /**
     * Intentionally empty; the view models are fetched in onViewCreated instead.
     */
    override fun onBindViewModel() {
    }

    /**
     * Forwards two request codes to the screen currently on top. In each case a new login hybrid
     * fragment is passed to its onComeBack. Other codes are only handed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Builds a fresh LoginInstagramHybridFragment and hands it to onComeBack. If the top
            // child is not a BaseFragment, the as? cast yields null and nothing is called.
            27197 -> {
                val currentFragment = NavigationHelper.currentFragment(this, containerId)
                val baseFragment = currentFragment as? BaseFragment
                baseFragment?.onComeBack(LoginInstagramHybridFragment())
            }

            // Same path as 27197, but passes a new LoginTwitterHybridFragment.
            27198 -> {
                val currentFragment = NavigationHelper.currentFragment(this, containerId)
                val baseFragment = currentFragment as? BaseFragment
                baseFragment?.onComeBack(LoginTwitterHybridFragment())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's viewModelStore rather than this fragment's, so the instance is
        // shared with anything else in the activity that asks the same store for
        // ExploreViewModel2.
        exploreViewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                viewModelFactory
        ).get(ExploreViewModel2::class.java)
        // Same store and factory as above, so this ProfileViewModel is the activity-wide one that
        // openLookDetail later reads currentUser and gender ids from.
        mainViewModel = ViewModelProvider(
                requireActivity().viewModelStore,
                viewModelFactory
        ).get(ProfileViewModel::class.java)
        // Runs after both view models exist, and builds the home screen on the tab stored in
        // selectedTabIndex (0 unless setSelectedTabIndex changed it first).
        showExploreHome(ExploreTabKeyInfo(selectedTabIndex))
    }

    /**
     * Replaces, rather than pushes, the container content with a new home screen. Calling it again
     * discards the previous ExploreHomeFragment held in exploreHomeFragment.
     */
    private fun showExploreHome(exploreTabKeyInfo: ExploreTabKeyInfo) {
        exploreHomeFragment = ExploreHomeFragment.newInstance(exploreTabKeyInfo)
        // The no-argument newInstance is used only if the keyed call produced null; otherwise the
        // keyed instance is used.
        val fragment = exploreHomeFragment ?: ExploreHomeFragment.newInstance()
        NavigationHelper.replaceFragment(this, containerId, fragment)
    }

    companion object Factory {
        /**
         * Returns a bare instance; viewModelFactory still has to be assigned before the view is
         * created.
         */
        fun newInstance(): ExploreContainerFragment {
            return ExploreContainerFragment()
        }
    }

    // region for launch fragment
    override fun openLogin() {
        // Pushes DataDownLoadFragment under the literal tag "javaClass". The callback passed to
        // navigateTo gives its argument to NavigationHelper.popBackStack, a pattern most methods
        // below repeat.
        NavigationHelper.navigateTo(this, containerId, DataDownLoadFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Result variant: the screenName is set on the NewCouponFragment as its analytics screen name
     * before it is pushed. requestCode goes to navigateForResult, and the fragment's class name is
     * used as the tag.
     */
    override fun openBrandPage(requestCode: Int, url: String, screenName: String) {
        NavigationHelper.navigateForResult(
                this,
                containerId,
                NewCouponFragment.newInstance(url).also { it.setCurrentScreenFirebaseName(screenName) },
                requestCode,
                NewCouponFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Same shape as openBrandPage, but with NewWebSchemeFragment. openProfile pushes the same
     * class under the same tag without a request code.
     */
    override fun openCoordinateDetail(requestCode: Int, url: String, screenName: String) {
        NavigationHelper.navigateForResult(
                this,
                containerId,
                NewWebSchemeFragment.newInstance(url).also { it.setCurrentScreenFirebaseName(screenName) },
                requestCode,
                NewWebSchemeFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Same result-returning shape as openBrandPage, using NewDropInsMigrationFragment and its
     * class name as the tag.
     */
    override fun openCoordinate(requestCode: Int, url: String, screenName: String) {
        NavigationHelper.navigateForResult(
                this,
                containerId,
                NewDropInsMigrationFragment.newInstance(url).also { it.setCurrentScreenFirebaseName(screenName) },
                requestCode,
                NewDropInsMigrationFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Result-returning push of ChangeCountryKrConfirmFragment for the given regionType.
     * openRegionSelect differs only in using ChangeCountryConfirmFragment.
     */
    override fun openRegionDetail(requestCode: Int, regionType: RegionType) {
        NavigationHelper.navigateForResult(
                this,
                containerId,
                ChangeCountryKrConfirmFragment.newInstance(regionType),
                requestCode,
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Same as openRegionDetail but with ChangeCountryConfirmFragment, under the same "javaClass"
     * tag.
     */
    override fun openRegionSelect(requestCode: Int, regionType: RegionType) {
        NavigationHelper.navigateForResult(
                this,
                containerId,
                ChangeCountryConfirmFragment.newInstance(regionType),
                requestCode,
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes ChangeLocationFragment with the common pop callback.
     */
    override fun openSettings() {
        NavigationHelper.navigateTo(this, containerId, ChangeLocationFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }

    }

    /**
     * Pushes PushNotificationSettingKrFragment; openTimeline pushes the non-Kr
     * PushNotificationSettingFragment the same way.
     */
    override fun openHome() {
        NavigationHelper.navigateTo(this, containerId, PushNotificationSettingKrFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Passes the announcement key straight into AnnouncementDetailFragment.newInstance; nothing is
     * stored here.
     */
    override fun openAnnouncement(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                AnnouncementDetailFragment.newInstance(notificationAnnouncementKeyInfo),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }

    }

    fun noOp() {
        // no op
    }

    /**
     * Pushes BlockUserFragment with the common pop callback.
     */
    override fun openDraft() {
        NavigationHelper.navigateTo(this, containerId, BlockUserFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * The Int parameter idFrItem is passed on as the idPfItem argument. backStack may be null and
     * is handed on unchanged as the tag.
     */
    override fun openItemDetail(
            idFrItem: Int,
            utmSource: String,
            backStack: String?,
            outfitId: Int?,
            brandName: String?,
            productName: String?
    ) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                ItemDetailFragment.newInstance(
                        idPfItem = idFrItem,
                        outfitId = outfitId,
                        utmSource = utmSource,
                        brandName = brandName,
                        productName = productName
                ),
                backStack
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes a new SettingFragment using the caller's possibly-null backStack as its tag.
     */
    override fun openBrand(backStack: String?) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                SettingFragment(),
                backStack
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Uses navigateReplacing instead of navigateTo. The four camera arguments go straight to
     * CameraFragment.newInstance.
     */
    override fun openNavigationCamera(
            dimensionRatio: CameraRatioType,
            hintMessage: String?,
            from: String?,
            isShowMask: Boolean?
    ) {
        NavigationHelper.navigateReplacing(
                this,
                containerId,
                CameraFragment.newInstance(dimensionRatio, hintMessage, from, isShowMask),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }

    }

    /**
     * Same replacing navigation and arguments as openNavigationCamera, but the target is
     * CameraConfirmFragment.
     */
    override fun openCameraConfirm(
            dimensionRatio: CameraRatioType,
            hintMessage: String?,
            from: String?,
            isShowMask: Boolean?
    ) {
        NavigationHelper.navigateReplacing(
                this,
                containerId,
                CameraConfirmFragment.newInstance(dimensionRatio, hintMessage, from, isShowMask),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Also reached from openLookDetail, which derives ootdFlag and gender from the current user. A
     * null gender list is passed on as null.
     */
    override fun openOotdFragment(ootdFlag: String, gender: ArrayList<Int>?, navigatePage: Int) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                OotdHomeFragment.newInstance(ootdFlag, gender, navigatePage),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Tags the entry with ItemCommentFragment's class name, so all comment-list pushes share that
     * tag.
     */
    override fun openCommentList(itemId: String, showKeyboard: Boolean) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                ItemCommentFragment.newInstance(itemId, showKeyboard),
                ItemCommentFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Uses named arguments; the possibly-null collection key goes on to
     * VideoListFragment.newInstance.
     */
    override fun openVideoList(videoCollectionGroupKey: String?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = VideoListFragment.newInstance(videoCollectionGroupKey),
                backStack = VideoListFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * fragmentHashCode is passed through to MatchItFragment. backStack may be null and is used as
     * the tag.
     */
    override fun openMatchIt(
            idItem: Int,
            itemDetail: MatchItItemDetail,
            backStack: String?,
            fragmentHashCode: Int,
            showOption: Boolean
    ) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                MatchItFragment.newInstance(
                        idItem = idItem,
                        itemDetail = itemDetail,
                        fragmentHashCode = fragmentHashCode,
                        showOption = showOption
                ),
                backStack
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Despite the MatchIt naming of its arguments, the fragment pushed is EditItemFragment, with
     * the same three arguments.
     */
    override fun openMatchItItemDetail(idItem: Int, matchItItemDetail: MatchItItemDetail, fragmentHashCode: Int) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                EditItemFragment.newInstance(idItem, matchItItemDetail, fragmentHashCode),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes EditMyClosetContainerFragment under the fixed tag "EditMyClosetContainerFragment".
     */
    override fun openMatchItFromItem(idItem: Int, matchItItemDetail: MatchItItemDetail, fragmentHashCode: Int) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                EditMyClosetContainerFragment.newInstance(idItem, matchItItemDetail, fragmentHashCode),
                "EditMyClosetContainerFragment"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes TWCouponFragment for the given url; openFollowList does the same with
     * HKCouponFragment.
     */
    override fun openById(url: String) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = TWCouponFragment.newInstance(url),
                backStack = "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pops every child back-stack entry, one at a time, until the count reaches 0. With no
     * entries, the loop body never runs and isPopping keeps its previous value.
     */
    override fun openMembership() {
        while (childFragmentManager.backStackEntryCount > 0) {
            isPopping = true
            // Leaves isPopping true while other entries remain behind the one being popped. With 3
            // entries: 3 != 1 is true, then 2 != 1 is true, then 1 != 1 is false, so navigateBack
            // answers false during the last pop and afterwards.
            isPopping = childFragmentManager.backStackEntryCount != 1
            // popBackStackImmediate finishes the pop synchronously, so backStackEntryCount has
            // already dropped when the while condition is checked again.
            childFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Pushes DeleteConfirmLoginInsHybridFragment with the given reason.
     */
    override fun openStyleCategory(reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeleteConfirmLoginInsHybridFragment.newInstance(reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes DeleteConfirmLoginUqHybridFragment with the given reason.
     */
    override fun openPhotoDetail(reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeleteConfirmLoginUqHybridFragment.newInstance(reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Does not touch the container; the url is handed to NavigationHelper.openUrl with this
     * fragment as host.
     */
    override fun openTag(url: String) {
        NavigationHelper.openUrl(this, url)
    }

    /**
     * Reports the isPopping flag that openMembership maintains; outside that loop it holds
     * whatever the last iteration left, false after a full clear.
     */
    override fun navigateBack(): Boolean = isPopping

    /**
     * Pushes DeletePlstLoginHybridFragment with the given reason.
     */
    override fun openStore(reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeletePlstLoginHybridFragment.newInstance(reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Replacing navigation to EditProfileCameraRollFragment, built with its plain constructor.
     */
    override fun openMyPage() {
        NavigationHelper.navigateReplacing(this, containerId, EditProfileCameraRollFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Adds a GalroLioPagerFragment through addFragment. No pop callback is passed here, unlike the
     * navigateTo screens.
     */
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
        val fragment = GalroLioPagerFragment()
        // Arguments are stored under this instance's hashCode before addFragment runs, so any
        // later lookup has to use the same instance's hashCode to find them.
        FragmentArgsRegistry.putOutfitPagerArgs(
                fragment.hashCode(),
                GalroLioArgs(outfitId, outfits, dataSyncKey, fragmentHashCode)
        )

        // Of the parameters, only outfitId, outfits, dataSyncKey, fragmentHashCode and backStack
        // reach the new screen.
        NavigationHelper.addFragment(
                this,
                containerId,
                fragment,
                backStack
        )
    }

    /**
     * Pushes DeleteAccountReasonFragment with the common pop callback.
     */
    override fun openCamera() {
        NavigationHelper.navigateTo(this, containerId, DeleteAccountReasonFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes DeleteUqJpLoginHybridFragment with the given reason.
     */
    override fun openShop(reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeleteUqJpLoginHybridFragment.newInstance(reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes DeleteTwFragment with reason and isUQ; openLike does the same with DeleteHkFragment.
     */
    override fun openNotification(reason: Int, isUQ: Boolean) {
        NavigationHelper.navigateTo(this, containerId, DeleteTwFragment.newInstance(reason, isUQ), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes DeleteHkFragment with reason and isUQ under the shared "javaClass" tag.
     */
    override fun openLike(reason: Int, isUQ: Boolean) {
        NavigationHelper.navigateTo(this, containerId, DeleteHkFragment.newInstance(reason, isUQ), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes a SettingWebFragment for the "provide_pii_to_3rd_party" key. Its loading hooks change
     * the activity's bottom navigation, and the same setup is repeated by the other
     * SettingWebFragment openers below.
     */
    override fun openMessages() {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("provide_pii_to_3rd_party", true, true)
                .also {
                    // Each hook casts the activity with as?, so if it is not a MainActivity the
                    // visibility change is skipped rather than failing.
                    it.showLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
                    }
                    // The hide hook sets the bottom navigation to GONE, the opposite of the show
                    // hook above it.
                    it.hideLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
                    }
                    it.setCurrentScreenFirebaseName("Settings-Provide-PII")
                }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes DeleteAccountCompleteFragment, built with its plain constructor.
     */
    override fun openHelp() {
        NavigationHelper.navigateTo(this, containerId, DeleteAccountCompleteFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Same SettingWebFragment setup as openMessages, for the "transfer_pii_overseas" key and its
     * own analytics name.
     */
    override fun openSnapshot() {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("transfer_pii_overseas", true, true)
                .also {
                    it.showLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
                    }
                    it.hideLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
                    }
                    it.setCurrentScreenFirebaseName("Settings-Tansfer-PII")
                }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Opens the OOTD screen for the current user only when that user's ootdFlag is 0 or 1. If
     * there is no user or the flag has any other value, nothing happens.
     */
    override fun openLookDetail(navigatePage: Int) {
        // Covers calls that arrive before onViewCreated has set mainViewModel; it fetches the same
        // activity-scoped instance that onViewCreated would.
        if (!::mainViewModel.isInitialized) {
            mainViewModel = ViewModelProvider(
                    requireActivity().viewModelStore,
                    viewModelFactory
            ).get(ProfileViewModel::class.java)
        }
        // Reads the current value once; a null user makes the let block skip navigation entirely.
        val user = mainViewModel.currentUser.value
        user?.let {
            // ootdFlag is turned into its string form for openOotdFragment, for example 1 becomes
            // "1".
            when (it.ootdFlag) {
                0, 1 -> {
                    openOotdFragment(
                            ootdFlag = "${it.ootdFlag}",
                            gender = if (!mainViewModel.getSelectedGenderIds().contains(0))
                                mainViewModel.getSelectedGenderIds()
                            else {
                                // A selected gender list containing 0 is replaced by null. For
                                // example, [0] or [0, 2] pass null, while [1, 2] is passed as is.
                                null
                            },
                            navigatePage = navigatePage
                    )
                }
            }
        }

    }

    /**
     * Pushes DeleteLoginUqUsWave2HybridFragment with the reason and brandType.
     */
    override fun openRankingDetail(reason: Int, brandType: String) {
        NavigationHelper.navigateTo(this, containerId, DeleteLoginUqUsWave2HybridFragment.newInstance(reason, brandType), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes MeasurementSystemFragment with the common pop callback.
     */
    override fun openTermsOfUse(){
        NavigationHelper.navigateTo(this, containerId, MeasurementSystemFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * SettingWebFragment for the "privacy_policy" key, with the same bottom-navigation hooks as
     * openMessages.
     */
    override fun openAbout(){
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("privacy_policy", true, true)
                .also {
                    it.showLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
                    }
                    it.hideLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
                    }
                    it.setCurrentScreenFirebaseName("Settings-PrivacyPolicy")
                }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes LicenseFragment; openOnboarding delegates here.
     */
    override fun openRankingSelect() {
        NavigationHelper.navigateTo(this, containerId, LicenseFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /** The licences, as openRankingSelect opens them. */
    override fun openOnboarding() = openRankingSelect()
    /**
     * Pushes NewWebSchemeFragment for the path with an empty analytics name and no request code,
     * under the same class-name tag that openCoordinateDetail uses.
     */
    override fun openProfile(path: String) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                NewWebSchemeFragment.newInstance(path).also { it.setCurrentScreenFirebaseName("") },
                NewWebSchemeFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes LanguageFragment with the common pop callback.
     */
    override fun openAddressEntry() {
        NavigationHelper.navigateTo(this, containerId, LanguageFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes PrivacySettingFragment, built with its plain constructor.
     */
    override fun openSplash() {
        NavigationHelper.navigateTo(this, containerId, PrivacySettingFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * searchCategory and keyword go straight to SearchResultFragment.newInstance.
     */
    override fun openMemberProfile(searchCategory: Int, keyword: String) {
        NavigationHelper.navigateTo(this, containerId, SearchResultFragment.newInstance(searchCategory, keyword), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes EditProfileFragment under the fixed tag "EditProfileFragment".
     */
    override fun openFavorites() {
        NavigationHelper.navigateTo(this, containerId, EditProfileFragment.newInstance(), "EditProfileFragment") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes DeleteGlobalAccountPFLoginFragment with the given reason.
     */
    override fun openFollowers(reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeleteGlobalAccountPFLoginFragment.newInstance(reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * SettingWebFragment for the "optional_pii" key, set up like openMessages.
     */
    override fun openSearch() {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("optional_pii", true, true
                ).also {
                    it.showLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
                    }
                    it.hideLoadingAction = {
                        (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
                    }
                    it.setCurrentScreenFirebaseName("Settings-MarketingInfo")
                }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Uses navigateWithoutCallback, so unlike most screens here no pop lambda is supplied.
     */
    override fun openWishlist() {
        NavigationHelper.navigateWithoutCallback(
                this, containerId, ClosetSolmeRixImageFromLocalFragment.newInstance(), "javaClass"
        )
    }

    /**
     * The callback is empty, so no popBackStack call is made from it for this screen.
     */
    override fun openGalleryImage(galleryImage: GalleryImage) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = VeldeNixCameraConfirmFragment.newInstance(galleryImage),
                // tagged with the simple name of the companion object's class
                backStack = VeldeNixCameraConfirmFragment.javaClass.simpleName
        ) { }
    }

    /**
     * An empty string is passed as the first argument of VeldeNixResultFragment.newInstance; the
     * selected image may be null.
     */
    override fun openGalleryGrid(width: Int, height: Int, galleryImageSelected: GalleryImage?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = VeldeNixResultFragment.newInstance("", galleryImageSelected, width, height),
                backStack = VeldeNixResultFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Arguments are registered under the new fragment's hashCode before navigateForResult pushes
     * it. A push-notification open carries tagItemId and the push flag, while a normal open
     * carries fragmentHashCode instead.
     */
    override fun openGalroLio(
            requestCode: Int,
            outfitId: Int,
            isFromPushNotification: Boolean,
            tagItemId: Int,
            backStack: String?,
            fragmentHashCode: Int
    ) {
        val exploreGalroLioFragment = ExploreGalroLioFragment()
        // Only one of the two GalroLioData shapes is stored for any instance, so tagItemId is
        // dropped for non-push opens and fragmentHashCode for push opens.
        if (isFromPushNotification) {
            FragmentArgsRegistry.putPagerData(
                    exploreGalroLioFragment.hashCode(),
                    GalroLioData(outfitId, tagItemId = tagItemId, isFromPushNotification = true))
        } else {
            FragmentArgsRegistry.putPagerData(
                    exploreGalroLioFragment.hashCode(),
                    GalroLioData(outfitId, fragmentHashCode))
        }

        // requestCode and the caller's possibly-null backStack tag go to navigateForResult along
        // with the prepared fragment.
        NavigationHelper.navigateForResult(
                this,
                containerId,
                exploreGalroLioFragment,
                requestCode,
                backStack
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * The chosen image and gender go straight to VeldeNixProcessImageFragment.newInstance; its
     * class name is the tag.
     */
    override fun openGenderSelect(galleryImage: GalleryImage, gender: Gender) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = VeldeNixProcessImageFragment.newInstance(galleryImage, gender),
                backStack = VeldeNixProcessImageFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }

    }

    /**
     * Each region string is converted through RegionUtils.findRegionByValue before
     * TipsListFragment is created, keeping the list's order and length.
     */
    override fun openTipsList(region: List<String>) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                TipsListFragment.createInstance(region.map { RegionUtils.findRegionByValue(it) }),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }

    }

    /**
     * Mirrors openGalroLio: TipsDetailArgs are stored under the new TipsDetailFragment's hashCode
     * before it is pushed for a result.
     */
    override fun openTipsDetail(
            requestCode: Int,
            tipsId: Int,
            isFromPushNotification: Boolean,
            tagItemId: Int,
            dataSyncKey: String?,
            backStack: String?,
            fragmentHashCode: Int
    ) {
        val tipsDetailFragment = TipsDetailFragment()
        // The push branch names tagItemId and dataSyncKey and sets the push flag. The other branch
        // passes fragmentHashCode, tagItemId and dataSyncKey positionally.
        if (isFromPushNotification) {
            TipsArgsRegistry.putTipsDetail(
                    tipsDetailFragment.hashCode(),
                    TipsDetailArgs(tipsId, tagItemId = tagItemId, dataSyncKey = dataSyncKey, isFromPushNotification = true))
        } else {
            TipsArgsRegistry.putTipsDetail(
                    tipsDetailFragment.hashCode(),
                    TipsDetailArgs(tipsId, fragmentHashCode, tagItemId, dataSyncKey))
        }

        // The stored arguments must already be in TipsArgsRegistry when this push happens, which
        // the if/else above ensures.
        NavigationHelper.navigateForResult(
                this,
                containerId,
                tipsDetailFragment,
                requestCode,
                backStack) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes HKCouponFragment for the url with the common pop callback.
     */
    override fun openFollowList(url: String) {
        NavigationHelper.navigateTo(
                this,
                containerId,
                HKCouponFragment.newInstance(url),
                "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes RegionFragment with the common pop callback.
     */
    override fun openRecommendations() {
        NavigationHelper.navigateTo(this, containerId, RegionFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * filterIsInstance keeps only RegionType entries, dropping nulls and other types. For example,
     * [RegionType A, null, "x"] becomes [A]. The tag is always "javaClass".
     */
    override fun openLooks(backStack: String, comeFrom: Int, genderValue: Int, regions: List<Any?>, recency: Int) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = RecommendUserFragment.newInstance(comeFrom, genderValue, regions.filterIsInstance<RegionType>(), recency),
                backStack = "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Result-returning push of UserProfileAddBioFragment with the caller's requestCode.
     */
    override fun openCategory(requestCode: Int) {
        NavigationHelper.navigateForResult(
                host = this,
                container = containerId,
                fragment = UserProfileAddBioFragment.newInstance(),
                requestCode = requestCode,
                backStack = "javaClass"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Result-returning push of UserProfileFragment. isUserId tells it how to read
     * userProfileParams, and backStack may be null.
     */
    override fun openPostForm(requestCode: Int, isUserId: Boolean, userProfileParams: String, isOpenFromUrlScheme: Boolean, backStack: String?) {
        NavigationHelper.navigateForResult(
                host = this,
                container = containerId,
                fragment = UserProfileFragment.newInstance(isUserId, userProfileParams, isOpenFromUrlScheme),
                requestCode = requestCode,
                backStack = backStack
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Both filters may be null and are passed on unchanged; the tag is the fragment's class name.
     */
    override fun openTrendyHashTagList(genderValue: Int?, selectALlRegion: Boolean?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = TrendyHashTagsFragment.newInstance(genderValue, selectALlRegion),
                backStack = TrendyHashTagsFragment::class.java.name,
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Always searches in the SearchCategory.HASHTAG category; the remaining flags are passed
     * through in order.
     */
    override fun openHashtag(hashtag: String, isShowPostButton: Boolean, popupAllFragmentsFromStack: Boolean, genderValue: Int, selectALlRegion: Boolean) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = PopularHashtagResultFragment.newInstance(
                        SearchCategory.HASHTAG.key,
                        hashtag,
                        isShowPostButton,
                        popupAllFragmentsFromStack,
                        genderValue,
                        selectALlRegion
                ),
                backStack = PopularHashtagResultFragment::class.java.name,
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes EditLocationFragment for the given location string.
     */
    override fun openUserProfile(location: String) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = EditLocationFragment.newInstance(location),
                backStack = "javaClass"
        ) { NavigationHelper.popBackStack(it) }
    }

    /**
     * A null backStack falls back to FollowersFragment's fully qualified class name.
     */
    override fun openUserSearch(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = FollowersFragment.newInstance(userAppId, isOpenFromUrlScheme),
                backStack = backStack ?: FollowersFragment::class.java.name,
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * A null backStack falls back to FollowingFragment's simple class name, unlike openUserSearch,
     * which uses the qualified name.
     */
    override fun openSearchResult(userAppId: String, isOpenFromUrlScheme: Boolean, backStack: String?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = FollowingFragment.newInstance(userAppId, isOpenFromUrlScheme),
                backStack = backStack ?: FollowingFragment::class.java.simpleName,
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes SettingAccountInformationFragment with the common pop callback.
     */
    override fun openFeedback() {
        NavigationHelper.navigateTo(this, containerId, SettingAccountInformationFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes PushNotificationSettingFragment with the common pop callback.
     */
    override fun openTimeline() {
        NavigationHelper.navigateTo(this, containerId, PushNotificationSettingFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * SettingWebFragment for the "mandatory_pii" key, with the same bottom-navigation hooks as
     * openMessages.
     */
    override fun openCart() {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("mandatory_pii", true, true
        ).also {
            it.showLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
            }
            it.hideLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
            }
            it.setCurrentScreenFirebaseName("Settings-Mandatory")
        }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes VeldeNixHomeFragment with the common pop callback.
     */
    override fun openHistory() {
        NavigationHelper.navigateTo(this, containerId, VeldeNixHomeFragment(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Pushes ChangeUserIDFragment with the common pop callback.
     */
    override fun openSettingsMenu() {
        NavigationHelper.navigateTo(this, containerId, ChangeUserIDFragment.newInstance(), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * Same SettingWebFragment setup, but for "term_of_use" with false as the second flag, where
     * every other opener passes true.
     */
    override fun openSizeGuide() {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("term_of_use", false, true
        ).also {
            it.showLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
            }
            it.hideLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
            }
            it.setCurrentScreenFirebaseName("Settings-TermsOfUse")
        }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }
    /**
     * All comment options are passed into CommentFragment.newInstance.
     */
    override fun openOutfitOrTipComment(
            outfitId: Int,
            isFromNotification: Boolean,
            sinceId: Int,
            replyTo: Int,
            backStack: String?,
            isShowKeyBoard: Boolean,
            commentType: CommentPageType
    ) {
        // Uses the fixed request code 5000 whatever the caller wants. A null backStack falls back
        // to CommentFragment's simple name.
        NavigationHelper.navigateForResult(
                host = this,
                container = containerId,
                fragment = CommentFragment.newInstance(outfitId, isFromNotification, sinceId, replyTo, isShowKeyBoard, commentType),
                requestCode = 5000,
                backStack = backStack ?: CommentFragment::class.java.simpleName
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * commentId and the optional replyId go to ItemCommentDetailFragment; the tag is passed
     * positionally after the named arguments.
     */
    override fun openCommentDetail(commentId: String, replyId: String?) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = ItemCommentDetailFragment.newInstance(commentId, replyId),
                ItemCommentDetailFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Result-returning push of SearchSuggestionFragment. Its callback calls popBackStackImmediate
     * rather than popBackStack.
     */
    override fun openReviewForm(requestCode: Int, isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String) {
        NavigationHelper.navigateForResult(
                host = this,
                container = containerId,
                fragment = SearchSuggestionFragment.newInstance(isOpenFromUrlScheme, searchType, searchKeyWord),
                requestCode = requestCode,
                backStack = SearchSuggestionFragment::class.java.simpleName
        ) {
            // This is the only callback here that uses the immediate pop variant.
            NavigationHelper.popBackStackImmediate(it)
        }
    }

    /**
     * The url parameter is not used. It opens the "setting_about_feedback" SettingWebFragment with
     * the shared bottom-navigation hooks.
     */
    override fun openKeywordSearch(url: String) {
        NavigationHelper.navigateTo(this, containerId, SettingWebFragment.newInstance("setting_about_feedback", true, true
        ).also {
            it.showLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
            }
            it.hideLoadingAction = {
                (it.activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
            }
            it.setCurrentScreenFirebaseName("Settings-FeedBack")
        }, "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Same fragment and tag as openReviewForm, but without a request code and with the ordinary
     * popBackStack callback.
     */
    override fun openTextSearchFragmentSuggestion(isOpenFromUrlScheme: Boolean, searchType: Int, searchKeyWord: String) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = SearchSuggestionFragment.newInstance(isOpenFromUrlScheme, searchType, searchKeyWord),
                backStack = SearchSuggestionFragment::class.java.simpleName
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Pushes LikesFragment for the outfit, tagged with its class name.
     */
    override fun openContestEntry(outfitId: Int) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = LikesFragment.newInstance(outfitId),
                backStack = LikesFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * oauthToken and reason go to DeleteConfirmLoginTwitterHybridFragment.newInstance.
     */
    override fun openSuggestion(oauthToken: String, reason: Int) {
        NavigationHelper.navigateTo(this, containerId, DeleteConfirmLoginTwitterHybridFragment.newInstance(oauthToken, reason), "javaClass") {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * The arguments reach VideoDetailFragment.newInstance in reverse order: videoUrl first, then
     * collectionKey.
     */
    override fun openReport(collectionKey: String, videoUrl: String) {
        NavigationHelper.navigateTo(
                host = this,
                container = containerId,
                fragment = VideoDetailFragment.newInstance(videoUrl, collectionKey),
                backStack = VideoDetailFragment::class.java.name
        ) {
            NavigationHelper.popBackStack(it)
        }
    }


    /**
     * Replacing navigation under the fixed tag "TagItemDetailFragment".
     */
    override fun openTagItemDetail(fromType: Int, fragmentHashCode: Int) {
        NavigationHelper.navigateReplacing(
                host = this,
                container = containerId,
                fragment = TagItemDetailFragment.newInstance(fromType, fragmentHashCode),
                backStack = "TagItemDetailFragment"
        ) {
            NavigationHelper.popBackStack(it)
        }
    }

    /**
     * Does not push anything itself. The given fragment, possibly null, is handed to the top
     * child's onComeBack, if that child is a BaseFragment.
     */
    override fun launchFragment(fragment: Fragment?) {
        val currentFragment = NavigationHelper.currentFragment(this, containerId)
        val baseFragment = currentFragment as? BaseFragment
        baseFragment?.onComeBack(fragment)
    }


    /** The OOTD page [position] (0 today, 1 tomorrow), as the OOTD deep links open it. */
    override fun openPage(position: Int) = openLookDetail(position)

    /** Shows the explore home on tab [position]; the explore container is always [page] itself. */
    override fun openPageAt(page: Int, position: Int) = openPage(position)

    /**
     * Always shows home tab index 1, ignoring selectedTabIndex. When isUpLoad is true, the back
     * stack is cleared first and the feed is refreshed afterwards.
     */
    fun selectFollowingTab(isUpLoad: Boolean = false) {
        if (isUpLoad) {
            // Must run before showExploreHome so that any screens pushed on top are removed before
            // the new home is shown and currentFragment is looked up; otherwise the refresh check
            // would see whatever screen was on top.
            openMembership()
        }
        // Replaces the container content with a fresh home screen each call, even when no upload
        // is involved.
        showExploreHome(ExploreTabKeyInfo(1))
        if (isUpLoad) {
            // Only when the fragment on top is a HomeFollowingFragment is refreshFeed called; any
            // other top fragment is left alone.
            val fragment = NavigationHelper.currentFragment(this, containerId)
            if (fragment is HomeFollowingFragment) {
                fragment.refreshFeed()
            }
        }
    }
    /**
     * Stores the tab for the next onViewCreated; an already-shown home screen is not changed by
     * this call.
     */
    fun setSelectedTabIndex(tabIndex: Int) {
        this.selectedTabIndex = tabIndex
    }

    // endregion for launch fragment

    override fun onResume() {
        super.onResume()
        // On resume, the top child's onComeBack receives the activity's currentFragment(). If the
        // activity is not a MainActivity, null is passed instead.
        val currentFragment = NavigationHelper.currentFragment(this, containerId)
        val baseFragment = currentFragment as? BaseFragment
        baseFragment?.onComeBack((activity as? MainActivity)?.currentFragment())
    }

    // region impl screen tracking
    override fun getCurrentScreenFirebaseName(): String = ""

    /**
     * After the base handling, the same notice is passed down to the top child if it is a
     * BaseFragment.
     */
    override fun onMoveToNextScreen() {
        super.onMoveToNextScreen()
        val currentFragment = NavigationHelper.currentFragment(this, containerId)
        val baseFragment = currentFragment as? BaseFragment
        baseFragment?.onMoveToNextScreen()
    }

    /**
     * Pausing tells the top BaseFragment child that the user is moving to another screen, through
     * the same onMoveToNextScreen call.
     */
    override fun onPause() {
        super.onPause()
        val currentFragment = NavigationHelper.currentFragment(this, containerId)
        val baseFragment = currentFragment as? BaseFragment
        baseFragment?.onMoveToNextScreen()
    }
    // endregion impl screen tracking

}
