package com.dorritor.circle.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.galrolio.ColorPickerModel
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.deeplink.DeepLinkRouter
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.architecture.deeplink.HomeDeeplinkDispatcher
import com.dorritor.circle.architecture.deeplink.MainDeepLinkDispatcher
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.widget.NonSwipeAbleViewPager
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.AnkoContext
import javax.inject.Inject

/**
 * The main screen: a pager of five tab containers (for you, discover, post, notification, user)
 * over a bottom tab bar built by [MainTabsUi]. The post tab has no page of its own; tapping it
 * opens the post card or the camera. A deep link parsed at start is routed once the tabs exist.
 */
class MainActivity : NewBaseActivity() {

    @Inject
    lateinit var mDispatcherHome: HomeDeeplinkDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var deepLinkDispatcher: MainDeepLinkDispatcher

    var privacySdk: OTPublishersHeadlessSDK? = null

    private lateinit var viewModel: MainActivityViewModel
    private lateinit var mainTabs: List<MainTab>
    private var layout: MainTabsUi? = null

    private var currentTabIndex = 0
    private val tabHistory = ArrayDeque<Int>()
    private var previousScreenName = ""
    private var currentScreenName = ""
    private var switchingTabSilently = false
    private var trackingSuppressed = false
    private var overlayShowing = false
    private var forYouPromptShown = false
    private var badgeEvents: Disposable? = null

    /** The tabs have no single content container; the current tab's container is tracked instead. */
    override fun getContainerId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java]
        // The tab containers read the signed-in user (currentUser) from the profile view model they
        // share through this activity; it loads while observed.
        val profile = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        profile.userProfileResult.observe(this) {}
        // The filter sheets read the signed-in user (its measurement system) from this view model; it loads while observed.
        viewModel.userProfile.observe(this) {}
        mainTabs = listOf(
            MainTab(MainTab.TabItemType.ITEM_FOR_YOU, ExploreContainerFragment.newInstance()),
            MainTab(MainTab.TabItemType.ITEM_DISCOVER, SearchContainerFragment()),
            MainTab(MainTab.TabItemType.ITEM_POST, Fragment()),
            MainTab(MainTab.TabItemType.ITEM_NOTIFICATION, NotificationContainerFragment.newInstance()),
            MainTab(MainTab.TabItemType.ITEM_USER, UserContainerFragment())
        )
        layout = MainTabsUi(mainTabs).also { it.createView(AnkoContext.create(this, true)) }
        switchTab(0)
        // The unread flags the server reports (on a push or a badge refresh) show the red dot on
        // the notification tab while another tab is shown.
        badgeEvents = RxBus.listen(NotificationBadgeResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { badge ->
                val unread = badge.unReadNotificationFlag || badge.unReadAnnouncementFlag || badge.unReadDirectMessageFlag
                if (currentTab() != notificationTabIndex) {
                    mainTabs[notificationTabIndex].notificationDotView?.visibility = if (unread) View.VISIBLE else View.GONE
                }
            }
        // The flags are asked for at the start too, as the home did when it loaded.
        refreshNotificationBadge()
        // A type set before this activity was made (kept by the view model) opens nothing again.
        var replayed = viewModel.cameraType.value != null
        viewModel.cameraType.observe(this) { cameraType ->
            if (replayed) replayed = false
            else when (cameraType) {
                CameraType.POST_OUTFIT -> startPostOutfit()
                CameraType.POST_TIPS -> startPostTips(null)
            }
        }
        // The colour palette the view model loads at start becomes the colours the filter sheets offer.
        viewModel.colorPaletteResult.observe(this) { result ->
            if (result is ResourceSuccess) viewModel.remoteConfigDataManager.updateColorsConfig(result.data.orEmpty().map { ColorPickerModel(it.hexColor, it.manualColorCode, it.displayName) })
        }
        viewModel.registerPushToken()
        // A link from the splash opens once the signed-in user has loaded (or failed to): the containers read it to route
        // some links (the outfit of the day opens nothing without it).
        var routed = false
        profile.currentUser.observe(this) {
            if (!routed && ::deepLinkDispatcher.isInitialized) {
                routed = true
                DeeplinkRouter.instance.consumePendingDeeplink(DeepLinkRouter(deepLinkDispatcher, this), this)
            }
        }
    }

    override fun onDestroy() {
        badgeEvents?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun findContentFragment(): Fragment? = currentFragment()

    /** The layout of the tabs and pager; null before onCreate has built it. */
    fun mainLayout(): MainTabsUi? = layout

    // region tabs
    fun currentFragment(): Fragment? = mainTabs.getOrNull(currentTab())?.item

    /** The current tab's container, which opens every screen of that tab. */
    val navigator: Fragment?
        get() = currentFragment()

    fun getCurrentContainerFragment(): Fragment? = currentFragment()

    fun currentContainerFragment(): Fragment? = currentFragment()

    fun getCurrentPageFragment(): Fragment? = currentFragment()

    fun currentTab(): Int = layout?.viewPager?.currentItem ?: currentTabIndex

    fun currentTabIndex(): Int = currentTab()

    fun setCurrentTabIndex(index: Int) {
        currentTabIndex = index
        setCurrentFragment(mainTabs.getOrNull(currentTab())?.item)
    }

    /** Selects tab [index] as a tap would. */
    fun selectTab(index: Int) {
        layout?.tabLayout?.getTabAt(index)?.select()
    }

    /** Selects tab [index] without sending the tab-click analytics event. */
    fun switchTab(index: Int) {
        switchingTabSilently = true
        selectTab(index)
        layout?.viewPager?.setCurrentItem(index, false)
        setCurrentTabIndex(index)
        switchingTabSilently = false
    }

    fun isSwitchingTabSilently(): Boolean = switchingTabSilently

    fun isTrackingSuppressed(): Boolean = trackingSuppressed

    /** Records the tab being left, so back can return to it. */
    fun handleTabUnselected(index: Int) {
        previousScreenName = getTabScreenName(index)
        tabHistory.remove(index)
        tabHistory.addLast(index)
    }

    /** Back at a tab's first screen returns to the tab visited before; false when there is none. */
    fun setPreviousTab(): Boolean {
        val previous = tabHistory.removeLastOrNull() ?: return false
        switchTab(previous)
        return true
    }

    fun getTabScreenName(index: Int): String =
        (mainTabs.getOrNull(index)?.item as? BaseFragment)?.getCurrentScreenFirebaseName() ?: ""

    fun trackTabClick(screenName: String, clickTag: String) {
        baseAnalyticsHelper.trackEvent(UserInteraction(source = screenName, actionOn = clickTag))
    }

    fun getPreviousScreenName(): String = previousScreenName

    fun setCurrentScreenName(name: String) {
        previousScreenName = currentScreenName
        currentScreenName = name
    }

    /** A second tap on the selected tab takes that tab back to its first screen. */
    fun onTabDoubleTapped() {
        (currentFragment() as? app.navigation2.Navigator)?.openMembership()
    }

    fun onUserTabShown() {
        viewModel.requestCurrentUserLoad()
    }

    fun onNotificationTabShown() {
        mainTabs[notificationTabIndex].notificationDotView?.visibility = View.GONE
        refreshNotificationBadge()
    }

    fun setOverlayShowing(showing: Boolean) {
        overlayShowing = showing
    }

    fun hasShownForYouPrompt(): Boolean = forYouPromptShown

    fun showForYouPrompt() {
        forYouPromptShown = true
        viewModel.markOnboardingShown()
    }
    // endregion

    // region bars and loading
    fun setLoadingVisibility(visibility: Int) {
        layout?.progressOverlay?.visibility = visibility
    }

    fun setProgressVisibility(visibility: Int) = setLoadingVisibility(visibility)

    fun setVisibleProgressbar(visibility: Int) = setLoadingVisibility(visibility)

    fun hideLoader() = setLoadingVisibility(View.GONE)

    fun setBottomNavigationVisibility(visibility: Int) {
        layout?.tabContent?.visibility = visibility
    }

    fun setBottomBarVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    fun setBottomNavVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    fun setMainTabVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    fun setNavigationVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    fun setTabBarVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    fun setFooterBarVisibility(visibility: Int) = setBottomNavigationVisibility(visibility)

    /** Whether swipes on the pager may move between the main tabs (locked while false). */
    fun setTabsEnabled(enabled: Boolean) {
        (layout?.viewPager as? NonSwipeAbleViewPager)?.setSwipeLocked(!enabled)
    }

    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) hideSystemUi() else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setBottomNavigationVisibility(if (fullScreen) View.GONE else View.VISIBLE)
    }

    /** Keeps the screen content out of screenshots and the recent-apps preview. */
    fun updateWindowFlag(flag: Int) {
        window.addFlags(flag)
    }
    // endregion

    // region posting
    fun isAnonymousUser2(): Boolean = isAnonymousUser()

    fun isTipsEnabled(): Boolean = viewModel.getIsStylingTipEnabled()

    fun isTipsAvailable(): Boolean = isTipsEnabled()

    fun isStylingTipFeatureEnabled(): Boolean = isTipsEnabled()

    fun canSelectPostCard(): Boolean = isTipsEnabled()

    fun canPostOutfit(): Boolean = viewModel.currentUser.value?.postPermission ?: true

    fun canPost(): Boolean = canPostOutfit()

    fun isPostTabDisabled(): Boolean = isAnonymousUser()

    fun onDisabledPostTabSelected() = showLoginPrompt()

    fun isPostFlowShowing(): Boolean = layout?.postSelectFragment?.isShow == true

    fun showPostFlow() {
        layout?.tabLayout?.getTabAt(mainTabs.indexOfFirst { it.itemType == MainTab.TabItemType.ITEM_POST })?.select()
    }

    /** A guest is sent to the log-in screen. */
    fun showLoginPrompt() {
        startActivity(Intent(this, UserActivity::class.java))
    }

    /** The post screen opens for the camera type set here or on the post tab's choice card. */
    fun openCamera(cameraType: CameraType) {
        viewModel.setCameraType(cameraType)
    }

    fun startPostOutfit() {
        startActivity(Intent(this, PostActivity::class.java).putExtra("KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN", true))
    }

    fun openPost() = startPostOutfit()

    fun startPostTips(title: String?) {
        startActivity(Intent(this, PostTipsActivity::class.java).putExtra("KEY_UPLOAD_TIP_TITLE", title))
    }

    fun openTips(title: String?) = startPostTips(title)
    // endregion

    /** Before a deep link is routed the loading overlay left from the start is taken down. */
    fun prepareDeeplinkNavigation() = hideLoader()

    fun takeComeBackData(): Fragment? = getCurrentFragment()

    companion object {
        const val NOTIFICATION_BOTTOM_ICON_POSITION = 3
        const val notificationTabIndex = NOTIFICATION_BOTTOM_ICON_POSITION

        /** Views currently pressed / touched, so only one of them shows its highlight at a time. */
        @JvmField
        var pressedViewCount = 0

        @JvmField
        var touchingViewCount = 0
    }
}
