/*
 * Turns incoming deeplink URIs into navigation inside MainActivity. A link is either routed at
 * once through handleUri, or parked with storePendingLink and later handed to a DeeplinkListener
 * by consumePendingLink. One process-wide instance holds the shared state: the parked link, a
 * blocked flag that stops new links from being parked, and a flag for links that came in through
 * storePendingLinkFromAppsFlyer. handleUri parses the URI, switches on its link id and calls an
 * open helper. Most helpers switch the bottom tab, then post the real screen opening 200 to 500 ms
 * later, re-reading the activity's current fragment when the post fires, so a true result means a
 * route was chosen, not that the screen is already showing.
 */
package com.dorritor.circle.architecture.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment
import com.dorritor.circle.architecture.ui.notification.NotificationTab
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.data.source.LocalRepository
import app.extensions.customAlert
import com.dorritor.circle.extension.findChildFragmentById
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.explore.popular.ExploreHomeFragment
import com.dorritor.circle.ui.explore.popular.ExploreHomeTab
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.dorritor.circle.architecture.ui.video.VideoService
import kk.PreferenceUtils
import ms.IntentUtils
import pc.ParsedDeeplink
import pj.AppHolder
import te.UriFormatChecker
import xs.AppLogger
import zk.MainTabFragment

/**
 * Singleton with a private constructor; callers reach it only through the companion's instance or
 * getInstance, so every caller shares the same pending link and flags.
 */
class DeeplinkManager private constructor() {

    /**
     * Nested holder object; the single DeeplinkManager is created when this holder is first
     * touched, which happens when the companion's instance field is initialised.
     */
    private object Holder {
        val INSTANCE = DeeplinkManager()
    }

    /**
     * Receives a parked link from consumePendingLink as its link id plus the inner URI; the
     * Boolean it returns is passed straight back to the caller of consumePendingLink.
     */
    interface DeeplinkListener {
        fun onDeeplink(linkId: Int, uri: Uri): Boolean
    }

    /**
     * Must be assigned before handleUri sees a VIDEO_LIST or VIDEO_DETAIL link; reading it earlier
     * throws, because it is lateinit and those branches call currentUrl() on it.
     */
    lateinit var videoService: VideoService

    /**
     * Written only by storePendingLink and cleared only through clearPending, which
     * consumePendingLink calls before invoking the listener.
     */
    private var pendingLink: ParsedDeeplink? = null
    /**
     * While true, storePendingLink refuses every URI; it is reset by unblock and also by
     * clearPending after a parked link is consumed.
     */
    private var blocked = false
    /**
     * Set by storePendingLinkFromAppsFlyer and read through the companion's isFromAppsFlyer; it is
     * cleared only by clearFromAppsFlyer, and storePendingLink calls that only when the
     * repository's stop-tracked setting is on.
     */
    private var fromAppsFlyer: Boolean = false

    /**
     * Makes storePendingLink reject new links until unblock or a consumePendingLink that finds a
     * parked link.
     */
    fun block() {
        blocked = true
    }

    fun unblock() {
        blocked = false
    }

    // Pending Link

    fun storePendingLink(uri: Uri?): Boolean {
        // Checks run in a fixed order: blocked, null, ignored URI, parse, the fromAppsFlyer flag,
        // then the NONE link id. Only a link that passes all of them is kept in pendingLink, and
        // only the paths that keep it or take the fromAppsFlyer branch return true.
        if (blocked) {
            return false
        }
        if (uri == null) {
            return false
        }

        // URIs that UriFormatChecker marks as ignored are dropped before parsing, so they never
        // replace a link that is already parked.
        if (UriFormatChecker.isIgnoredUri(uri)) {
            return false
        }

        // A URI that ParsedDeeplink cannot parse is logged and rejected; this also happens while
        // fromAppsFlyer is set, because parsing comes before that check.
        val parsed = try {
            ParsedDeeplink(uri)
        } catch (e: Exception) {
            AppLogger.log("Deeplink parsing exception: $e")
            return false
        }

        // With fromAppsFlyer set, the method returns true without touching pendingLink. It clears
        // the flag only when the repository reports appsflyerIsStopTracked, so otherwise the flag
        // stays on for later calls too.
        if (fromAppsFlyer) {
            val repo = LocalRepository(AppHolder.application()!!)
            if (repo.appsflyerIsStopTracked) {
                clearFromAppsFlyer()
            }
            return true
        }

        // A link that parses but maps to the NONE id is not parked and returns false, leaving any
        // earlier pending link in place.
        if (SchemeSourceLinkId.NONE.id == parsed.linkId()) {
            return false
        }
        pendingLink = parsed
        return true
    }

    /**
     * Returns false and leaves the loader alone when nothing is parked; otherwise it hides the
     * activity's loader before handing the link to the listener.
     */
    fun consumePendingLink(listener: DeeplinkListener, activity: MainActivity): Boolean {
        if (pendingLink == null) {
            AppLogger.log("No Pending Deeplink in the cache")
            return false
        }
        activity.hideLoader()

        // The link is copied and cleared before the listener runs, so a listener that parks a new
        // link is not overwritten afterwards. clearPending also lifts the block.
        val copy = this.pendingLink
        clearPending()
        return listener.onDeeplink(copy!!.linkId(), copy.innerUri())
    }

    /**
     * Besides dropping the parked link, this resets blocked, so consuming a link reopens
     * storePendingLink to new links.
     */
    private fun clearPending() {
        pendingLink = null
        blocked = false
    }

    private fun markFromAppsFlyer(value: Boolean) {
        fromAppsFlyer = value
    }

    /**
     * The flag is set before delegating, so storePendingLink takes its fromAppsFlyer branch for
     * this URI. Once it parses, the result is true and nothing is parked; a URI that is null-free
     * but ignored or unparsable still returns false with the flag left set.
     */
    fun storePendingLinkFromAppsFlyer(uri: Uri): Boolean {
        markFromAppsFlyer(true)
        return storePendingLink(uri)
    }

    fun clearFromAppsFlyer() {
        fromAppsFlyer = false
    }

    /**
     * Routes a URI immediately, without the blocked or fromAppsFlyer checks. Returns false for
     * null, unparsable or NONE links and for ids not matched below. Some branches post their work
     * on a Handler, so true can be returned before anything is shown.
     */
    fun handleUri(uri: Uri?, context: Context): Boolean {
        if (uri == null) {
            return false
        }

        val parsed = try {
            ParsedDeeplink(uri)
        } catch (e: Exception) {
            AppLogger.log("Deeplink parsing exception: $e")
            return false
        }

        // NONE is rejected before the when, so it never reaches the final return.
        if (SchemeSourceLinkId.NONE.id == parsed.linkId()) {
            return false
        }
        when (parsed.linkId()) {
            SchemeSourceLinkId.TOP.id -> {
                openTopTab(context)
                return true
            }

            // Unlike USER_SAVE_ITEM and USER_MY_CLOSET below, this branch returns
            // openUserProfile's result, which is always true.
            SchemeSourceLinkId.USER_SELF.id -> {
                return openUserProfile(context, BaseRouter.OpenUserProfileType.USER_SELF.type)

            }

            // Returns false only when parseUserProfileParam yields a null value, for example a
            // query-format link with neither id_user_app nor username.
            SchemeSourceLinkId.USER_PROFILE.id -> {
                return openUserProfileLink(uri, context)
            }

            SchemeSourceLinkId.USER_FOLLOWERS.id -> {
                // The path and the id_user_app check are made on the outer uri, but the id itself
                // is read from parsed.innerUri() when the delayed post fires; a link with another
                // path returns false.
                if (uri.path == "/followers" && uri.queryParameterNames.contains("id_user_app")) {
                    openFollowersDeferred(parsed.innerUri(), context)
                    return true
                }
                return false
            }

            SchemeSourceLinkId.USER_FOLLOWINGS.id -> {
                if (uri.path == "/followings" && uri.queryParameterNames.contains("id_user_app")) {
                    openFollowingsDeferred(parsed.innerUri(), context)
                    return true
                }
                return false
            }

            // The hashtag helper decides between path form, query form and the trendy list; this
            // branch reports true in every case.
            SchemeSourceLinkId.HASHTAG.id -> {
                openHashtag(parsed.innerUri(), context)
                return true
            }

            SchemeSourceLinkId.OUTFIT_DETAIL.id -> {
                openGalroLio(parsed.innerUri(), context)
                return true
            }

            SchemeSourceLinkId.FOLLOWING.id -> {
                openFollowingFeed(context)
                return true
            }

            SchemeSourceLinkId.POST_OUTFIT.id -> {
                openFeaturePost(context)
                return true
            }

            SchemeSourceLinkId.POST_TIPS.id -> {
                openTips(context, uri)
                return true
            }

            SchemeSourceLinkId.NOTIFICATION.id -> {
                // Uses the activity index of the notification tab; the ANNOUNCEMENT branch below
                // opens the announcement index instead through the same helper.
                openNotificationTabWithIndex(context, NotificationTab.TabItemType.ITEM_ACTIVITY.index)
                return true
            }

            SchemeSourceLinkId.VISUAL_SEARCH.id -> {
                openVeldeNix(context)
                return true
            }

            SchemeSourceLinkId.TEXT_SEARCH.id -> {
                openTextSearch(context)
                return true
            }

            SchemeSourceLinkId.EDIT_PROFILE.id -> {
                openEditProfileDeferred(context)
                return true
            }

            SchemeSourceLinkId.CHANGE_USER_ID.id -> {
                openChangeUserId(context)
                return true
            }

            SchemeSourceLinkId.USER_SAVE_ITEM.id -> {
                // The return value of openUserProfile is ignored here, as it is always true.
                openUserProfile(context, BaseRouter.OpenUserProfileType.SAVE_ITEM.type)
                return true
            }

            SchemeSourceLinkId.USER_MY_CLOSET.id -> {
                openUserProfile(context, BaseRouter.OpenUserProfileType.MY_CLOSET.type)
                return true
            }


            SchemeSourceLinkId.OOTD_TODAY.id -> {
                // Day 0 is passed for OOTD_TODAY and day 1 for OOTD_TOMORROW; both are handed to
                // openOotd after a 200 ms delay.
                openOotdDeferred(context, 0)
                return true
            }

            SchemeSourceLinkId.OOTD_TOMORROW.id -> {
                openOotdDeferred(context, 1)
                return true
            }

            SchemeSourceLinkId.TIP_DETAIL.id -> {
                openTipDetail(uri, context)
                return true
            }

            SchemeSourceLinkId.TIP_LIST.id -> {
                openTipList(context)
                return true
            }

            SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id -> {
                openTrendyHashtagList(context)
                return true
            }

            SchemeSourceLinkId.ITEM_DETAIL.id -> {
                openItemDetail(parsed.innerUri(), context)
                return true
            }

            SchemeSourceLinkId.ANNOUNCEMENT.id -> {
                // Only query-format links are handled; any other form falls through to return
                // false. With no parameters the announcement tab opens. id_direct_message is
                // tested before id_announcement, so a link carrying both opens a direct message.
                // If the matched id is not an integer, the when ends without trying the other key,
                // so ?id_direct_message=abc&id_announcement=5 returns false.
                if (UriFormatChecker.hasQueryFormat(uri)) {
                    when {
                        uri.queryParameterNames.isEmpty() -> {
                            openNotificationTabWithIndex(context, NotificationTab.TabItemType.ITEM_ANNOUNCEMENT.index)
                            return true
                        }

                        uri.queryParameterNames.contains("id_direct_message") -> {
                            uri.getQueryParameter("id_direct_message")?.toIntOrNull()
                                ?.let { id ->
                                    openAnnouncement(
                                            NotificationAnnouncementKeyInfo(
                                                    AnnouncementType.DIRECT_MESSAGE.key,
                                                    id
                                            ), context
                                    )
                                    return true
                                }
                        }

                        uri.queryParameterNames.contains("id_announcement") -> {
                            uri.getQueryParameter("id_announcement")?.toIntOrNull()
                                ?.let { id ->
                                    openAnnouncement(
                                            NotificationAnnouncementKeyInfo(
                                                    AnnouncementType.NORMAL.key,
                                                    id
                                            ), context
                                    )
                                    return true
                                }
                        }
                    }
                }
                return false

            }

            SchemeSourceLinkId.VIDEO_LIST.id -> {
                // An empty currentUrl skips opening the list, yet the branch still returns true,
                // so the link counts as handled even when no screen opens.
                if (videoService.currentUrl().length > 0) {
                    openVideoListDeferred(context)
                }
                return true
            }

            SchemeSourceLinkId.VIDEO_DETAIL.id -> {
                // Same rule as VIDEO_LIST: nothing is opened while currentUrl is empty, but true
                // is still returned.
                if (videoService.currentUrl().length > 0) {
                    openVideoDetailDeferred(parsed.innerUri(), context)
                }
                return true
            }

            SchemeSourceLinkId.COMMENT_LIST.id -> {
                // openCommentList itself requires an item_id parameter; without it nothing opens,
                // though this branch still reports true.
                openCommentList(uri, context)
                return true
            }

            SchemeSourceLinkId.COMMENT_DETAIL.id -> {
                openCommentDetail(uri, context)
                return true
            }

            SchemeSourceLinkId.WEB.id -> {
                // A WEB link without a url parameter is rejected outright.
                if (!uri.queryParameterNames.contains("url")) return false

                val webUrl = uri.getQueryParameter("url")
                // A url parameter that is present but empty still goes to openHybridContainer with
                // every url value. There the list must have exactly one entry that isHybridUrl
                // accepts, or the cannot-open dialog is shown.
                if (webUrl.isNullOrEmpty()) {
                    openHybridContainer(
                            uri.getQueryParameters("url"),
                            context
                    )
                    return true
                }

                // When the url value contains af_dp, its af_dp query value is dispatched
                // recursively through handleUri. If that value is missing or the parse throws, the
                // url value itself is dispatched. This branch returns false whatever the nested
                // call returns.
                if (webUrl.contains("af_dp")) {
                    // An AppsFlyer link carries the real deeplink in its "af_dp" parameter
                    val nestedUrl = try {
                        val nestedUri = Uri.parse(webUrl)
                        nestedUri.getQueryParameter("af_dp") ?: webUrl
                    } catch (e: Exception) {
                        webUrl
                    }
                    handleUri(Uri.parse(nestedUrl), context)
                    return false
                } else {
                    openHybridContainer(
                            uri.getQueryParameters("url"),
                            context
                        )
                    return true
                }
            }
        }
        // Reached only for ids that no branch above matches.
        return false
    }

    /**
     * Brings main tab tabId to the front, then opens explore sub-tab exploreTabIndex. On the
     * current tab it pops the stack to root and opens the sub-tab 200 ms later. On another tab it
     * pops or switches first, with up to two chained 200 ms posts, so the sub-tab opens about 400
     * ms later when a pop was needed.
     */
    fun navigateToTab(mainActivity: MainActivity, tabId: Int, exploreTabIndex: Int) {
        if (tabId == mainActivity.currentTab()) {
            val currentFrag = mainActivity.currentFragment()
            val isAdded = (currentFrag as Fragment).isAdded
            // If the current tab's fragment is not a MainTabFragment or is not attached yet, a
            // single retry runs after 500 ms. That retry opens the explore tab only if the
            // fragment is ready by then; there is no further retry.
            if (currentFrag !is MainTabFragment || !isAdded) {
                Handler().postDelayed(
                        {
                            val fragment = mainActivity.currentFragment()
                            val added = (fragment as Fragment).isAdded
                            if (fragment is MainTabFragment && added) {
                                openExploreTab(mainActivity, exploreTabIndex)
                            }
                        },
                        500L
                )
                return
            }
            currentFrag.popToRoot()
            Handler().postDelayed(
                    { openExploreTab(mainActivity, exploreTabIndex) }, 200L
            )
        } else {
            val currentFrag = mainActivity.currentFragment() as Fragment
            if (!currentFrag.isAdded) {
                return
            }
            // A container holding more than one child fragment is popped to root before switching.
            // A container that is not a MainTabFragment in this state makes the method return
            // without switching.
            if (currentFrag.childFragmentManager.fragments.size != 1) {
                if (currentFrag is MainTabFragment) {
                    currentFrag.popToRoot()
                    Handler().postDelayed(
                            {
                                mainActivity.selectTab(tabId)
                                Handler().postDelayed(
                                        { openExploreTab(mainActivity, exploreTabIndex) },
                                        200L
                                )
                            }, 200L
                    )
                }
                return
            }
            // Single-child containers switch tabs at once and only the explore sub-tab waits 200
            // ms.
            mainActivity.selectTab(tabId)
            Handler().postDelayed(
                    { openExploreTab(mainActivity, exploreTabIndex) }, 200L
            )
        }
    }

    /**
     * Re-selecting the current tab pops its stack to root, but only when it is an attached
     * MainTabFragment; otherwise the activity's selectTab switches tabs.
     */
    fun selectMainTab(mainActivity: MainActivity, tabId: Int) {
        if (tabId == mainActivity.currentTab()) {
            val currentFrag = mainActivity.currentFragment()
            val isAdded = (currentFrag as Fragment).isAdded
            if (currentFrag is MainTabFragment && isAdded) {
                currentFrag.popToRoot()
            }
        } else {
            mainActivity.selectTab(tabId)
        }
    }

    /**
     * Prefers the ExploreHomeFragment inside the container when it is attached. Otherwise it asks
     * the ExploreContainerFragment to show the tab, and does nothing if the current fragment is
     * not that container.
     */
    fun openExploreTab(activity: MainActivity, tab: Int) {
        val fragment = activity.currentFragment() as? ExploreContainerFragment
        val fragmentExploreHome = fragment?.let {
            it.findChildFragmentById(it.containerId) as? ExploreHomeFragment
        }

        if (fragmentExploreHome != null && fragmentExploreHome.isAdded) {
            fragmentExploreHome.selectTab(tab)
        } else {
            fragment?.showTab(tab)
        }
    }

    /**
     * Selects the sub-tab only when the current fragment is a NotificationContainerFragment whose
     * attached child is a NotificationHomeFragment; otherwise the call has no effect.
     */
    fun openNotificationTab(activity: MainActivity, index: Int) {
        val frag = activity.currentFragment() as? NotificationContainerFragment
        val fragNotifHome = frag?.let {
            it.findChildFragmentById(it.containerId) as? NotificationHomeFragment
        }
        if (fragNotifHome != null && fragNotifHome.isAdded) {
            fragNotifHome.selectTab(index)
        }
    }

    /**
     * Selects main tab 3, then 500 ms later selects the sub-tab. If tab 3's fragment is not a
     * NotificationContainerFragment by then, openNotificationTab does nothing. Non-MainActivity
     * contexts are ignored.
     */
    fun openNotificationTabWithIndex(context: Context, index: Int) {
        if ((context as? MainActivity) != null) {
            selectMainTab(context, 3)
            Handler().postDelayed({ openNotificationTab(context as MainActivity, index) }, 500L)
        }
    }

    /**
     * When the profile fragment passed in is attached, the item is selected on the profile
     * fragment now in the container. Otherwise the container is popped to root and the item is
     * selected on whichever attached profile fragment is then on top, if any.
     */
    private fun openUserProfileItem(activity: MainActivity, fragmentUserProfile: UserProfileFragment?, item: Int) {
        val fragment = activity.currentFragment() as? UserContainerFragment
        val currentFragment = fragment?.let {
            it.findChildFragmentById(it.containerId) as? UserProfileFragment
        }
        if (fragmentUserProfile != null && fragmentUserProfile.isAdded) {
            currentFragment!!.selectItem(item)
        } else {
            fragment?.popToRoot()

            val fragmentAfterPop = fragment?.let {
                it.findChildFragmentById(it.containerId) as? UserProfileFragment
            }
            if (fragmentAfterPop != null && fragmentAfterPop.isAdded) {
                fragmentAfterPop.selectItem(item)
            }
        }
    }

    /**
     * Selects the item with the extra true flag, only on an attached UserProfileFragment found in
     * a UserContainerFragment; anything else is ignored.
     */
    private fun selectUserProfileItem(activity: MainActivity, item: Int) {
        val containerFrag = activity.currentFragment() as? UserContainerFragment
        val childFrag = containerFrag?.let {
            it.findChildFragmentById(it.containerId)
        } as? UserProfileFragment

        if (childFrag != null && childFrag.isAdded) {
            childFrag.selectItem(item, true)
        }
    }

    /**
     * If the current tab is an attached MainTabFragment, it pops to root and selects the item at
     * once when an attached profile fragment is showing. Failing that, it switches to tab 4 and
     * retries after 500 ms. If the tab is not ready, it waits 500 ms, selects tab 4, then waits
     * another 500 ms, so the item is chosen about 1000 ms after the call.
     */
    private fun navigateToUserProfile(context: Context, item: Int) {
        val activity = context as? MainActivity ?: return
        val currentFrag = activity.currentFragment()
        val isAdded = (currentFrag as? Fragment)?.isAdded
        if (currentFrag is MainTabFragment && isAdded == true) {
            currentFrag.popToRoot()
            val containerFrag = activity.currentFragment() as? UserContainerFragment
            val profileFrag = containerFrag?.let {
                it.findChildFragmentById(it.containerId)
            } as? UserProfileFragment
            if (profileFrag != null && profileFrag.isAdded) {
                profileFrag.selectItem(item)
            } else {
                selectMainTab(context, 4)
                Handler().postDelayed({ openUserProfileItem(activity, profileFrag, item) }, 500L)
            }
        } else {
            Handler().postDelayed(
                    {
                        selectMainTab(context as MainActivity, 4)
                        Handler().postDelayed(
                                { selectUserProfileItem(activity, item) },
                                500L
                        )
                    },
                    500L
            )
        }
    }

    /**
     * Waits 200 ms before looking up the current MainTabFragment, giving an earlier tab change
     * time to settle; a fragment of another type at that moment means nothing opens. The other
     * deferred openers below follow the same pattern.
     */
    fun openVeldeNix(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openVeldeNix() }
            }, 200L)
        }
    }

    private fun openTextSearch(context: Context) {
        if (context is MainActivity) {
            // Only switches to main tab 1 (or pops it to root if already selected); no search text
            // is taken from the link.
            selectMainTab(context, 1)
        }
    }

    /**
     * Without an access token the app restarts at SplashActivity: CLEAR_TOP is added and
     * finishAffinity closes this activity's task stack before the explore tab is touched.
     */
    fun openTopTab(context: Context) {
        if (context is MainActivity) {
            if (LocalRepository(context).accessToken == null) {
                val intent = IntentUtils.createIntent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.finishAffinity()
                return
            }
            openExploreForYouTab(context)
        }
    }

    /**
     * Same token gate as openTopTab, but it leads to the explore following sub-tab through
     * navigateToTab instead of the for-you sub-tab.
     */
    fun openFollowingFeed(context: Context) {
        if (context is MainActivity) {
            if (LocalRepository(context).accessToken == null) {
                val intent = IntentUtils.createIntent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.finishAffinity()
                return
            }
            openExploreFollowingTab(context)
        }
    }

    private fun openExploreFollowingTab(activity: MainActivity) {
        // Main tab 0 with explore sub-tab 1, routed through navigateToTab so a deep stack is
        // popped before switching.
        navigateToTab(activity, 0, 1)
    }

    private fun openExploreForYouTab(activity: MainActivity) {
        // Uses the simpler selectMainTab plus a fixed 500 ms wait, rather than navigateToTab's
        // readiness retry.
        selectMainTab(activity, 0)
        Handler().postDelayed(
                { openExploreTab(activity, ExploreHomeTab.TabItemType.ITEM_FOR_YOU.index) },
                500L
        )
    }

    private fun openTrendyHashtagList(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openTrendyHashtags() }
            }, 200L)
        }
    }

    fun openTipList(context: Context) {
        if (context is MainActivity) {
            // Tips availability is checked when the link arrives, not when the 200 ms post fires.
            if (!context.isTipsAvailable()) {
                return
            }
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openTipList() }
            }, 200L)
        }
    }

    fun openTipDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            // A missing or non-integer tip_id silently drops the link, even though handleUri has
            // already returned true.
            val tipId = uri.getQueryParameter("tip_id")?.toIntOrNull() ?: return
            if (!context.isTipsAvailable()) {
                return
            }
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also {
                    it.openTipDetail(
                            1007,
                            tipId,
                            true,
                            location = "TipsDetail-ItemDetail"
                    )
                }
            }, 200L)
        }
    }

    /**
     * Does nothing while the post flow is showing or when the context is not a MainActivity.
     */
    private fun openEditProfileDeferred(context: Context) {
        val activity: BaseActivity? = context as? MainActivity
        if (activity != null && !activity.isPostFlowShowing()) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openEditProfile() }
            }, 200L)
        }
    }

    private fun openChangeUserId(context: Context) {
        (context as? MainActivity)?.run {
            if (!isPostFlowShowing()) {
                Handler().postDelayed({
                    val currentFragment = currentFragment() as? MainTabFragment
                    currentFragment?.also { it.openChangeUserId() }
                }, 200L)
            }
        }
    }

    /**
     * Called only after handleUri has confirmed that videoService.currentUrl() is non-empty.
     */
    private fun openVideoListDeferred(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openVideoList() }
            }, 200L)
        }
    }

    private fun openVideoDetailDeferred(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.let { fragment ->
                    val videoId = uri.lastPathSegment.toString()
                    val videoUrl = uri.getQueryParameter("video_url") ?: ""
                    fragment.openVideo(videoId, videoUrl)
                }
            }, 200L)
        }
    }

    /**
     * day is passed through unchanged; handleUri supplies only 0 or 1.
     */
    private fun openOotdDeferred(context: Context, day: Int) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openOotd(day) }
            }, 200L)
        }
    }

    /**
     * An open post flow is brought back instead of starting a new one. Otherwise the post screen
     * opens when canPost allows it, or a non-cancelable OK dialog explains that posting is not
     * possible.
     */
    fun openFeaturePost(context: Context) {
        if (context is MainActivity) {
            val act = context as MainActivity
            if (act.isPostFlowShowing()) {
                act.showPostFlow()
                return
            }
            if (act.canPost()) {
                act.openPost()
            } else {
                act.customAlert {
                    val text = context.getString(R.string.shared_dialog_messageCanNotPost)
                    message(text)
                    cancelable(false)
                    positiveButton(R.string.shared_dialog_buttonOK) { it.dismiss() }
                }.show()
            }
        }
    }

    /**
     * Like openFeaturePost, an open post flow is shown again first. Otherwise tips open only when
     * available, with the trimmed and decoded title query value.
     */
    fun openTips(context: Context, uri: Uri) {
        if (context is MainActivity) {
            val act = context as MainActivity
            if (act.isPostFlowShowing()) {
                act.showPostFlow()
                return
            }
            if (act.isTipsAvailable()) {
                act.openTips(
                    Uri.decode(uri.getQueryParameter("title")?.trim())
                )
            }
        }
    }

    /**
     * After 200 ms it checks that exactly one url value was given and that
     * PreferenceUtils.isHybridUrl accepts it. If so, the web view opens after a further 500 ms,
     * about 700 ms in total; any other case, including an empty list or two url values, shows a
     * non-cancelable cannot-open dialog.
     */
    fun openHybridContainer(webSchemeParamList: List<String>, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed(
                {
                    if (webSchemeParamList.isNotEmpty() && webSchemeParamList.size <= 1 &&
                            PreferenceUtils.isHybridUrl(webSchemeParamList[0])
                    ) {
                        try {
                            Handler().postDelayed({
                                val currentFragment =
                                        (context as MainActivity).currentFragment() as? MainTabFragment
                                currentFragment?.also {
                                    it.openWebView(
                                            6868,
                                            webSchemeParamList[0],
                                            "Deeplinks-Webview"
                                    )
                                }
                            }, 500L)
                        } catch (e: ActivityNotFoundException) {
                        }
                    } else {
                        val activity = context as MainActivity
                        activity.customAlert {
                            setTitle(activity.getString(R.string.schemeWebView_cannotOpenPageDialog_title))
                            message(
                                    activity.getString(
                                            R.string.schemeWebView_cannotOpenPageDialog_message,
                                            activity.getString(R.string.app_name)
                                    )
                            )
                            cancelable(false)
                            positiveButton(R.string.shared_dialog_buttonOK) { dialog -> dialog.dismiss() }
                        }.show()
                    }
                },
                200L
            )
        }
    }

    private fun openCommentList(uri: Uri, context: Context) {
        // Requires an item_id parameter; the id is passed on as a string without checking that it
        // is numeric.
        if (context is MainActivity && uri.queryParameterNames.contains("item_id")) {
            uri.getQueryParameter("item_id")?.let { itemId ->
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also { it.openCommentList(itemId) }
                }, 200L)
            }
        }
    }

    /**
     * The comment id is the last path segment and reply_id is optional, so a null reply id still
     * opens the comment detail. A URI with no path segments opens nothing.
     */
    private fun openCommentDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            uri.apply {
                lastPathSegment?.let { id ->
                    Handler().postDelayed(
                            {
                                val currentFragment =
                                        (context as MainActivity).currentFragment() as? MainTabFragment
                                currentFragment?.also {
                                    it.openCommentDetail(id, getQueryParameter("reply_id"))
                                }
                            },
                            200L
                    )
                }
            }
        }
    }


    /**
     * Path-format links take the last path segment as the item id; other links must be
     * query-format and carry item_id. Either way a non-integer id drops the link before anything
     * is posted, for example /item/abc.
     */
    private fun openItemDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (UriFormatChecker.hasPathFormat(uri)) {
                val idPfItem = uri.pathSegments.last()
                val itemId = idPfItem.toIntOrNull() ?: return
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also { it.openItemDetail(itemId, "Deeplink", "ItemDetail-ItemDetail") }
                }, 200L)
            } else {
                if (!UriFormatChecker.hasQueryFormat(uri)) {
                    return
                }
                val itemId = uri.getQueryParameter("item_id")?.toIntOrNull() ?: return
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also { it.openItemDetail(itemId, "Deeplink", "ItemDetail-ItemDetail") }
                }, 200L)
            }
        }
    }

    /**
     * Examples: ?id_user_app=42 gives ("42", USER_ID); ?username=kai gives ("kai", USER_NAME); a
     * path ending in /kai gives ("kai", USER_NAME). A URI in neither format gives ("", USER_ID). A
     * query link lacking both keys gives (null, USER_NAME).
     */
    private fun parseUserProfileParam(uri: Uri): Pair<String?, BaseRouter.UserProfileParamType> {
        var type = BaseRouter.UserProfileParamType.USER_ID
        val value: String?
        if (UriFormatChecker.hasQueryFormat(uri)) {
            if (uri.queryParameterNames.contains("id_user_app")) {
                value = uri.getQueryParameter("id_user_app")
            } else {
                value = uri.getQueryParameter("username")
                type = BaseRouter.UserProfileParamType.USER_NAME
            }
        } else if (!UriFormatChecker.hasPathFormat(uri)) {
            value = ""
        } else {
            value = uri.lastPathSegment
            type = BaseRouter.UserProfileParamType.USER_NAME
        }
        return Pair(value, type)
    }

    fun openUserProfileLink(uri: Uri, context: Context): Boolean {
        val (userId, paramType) = parseUserProfileParam(uri)
        // Only a null value is rejected; the empty string from a URI in neither format still opens
        // a profile and returns true.
        if (userId != null) {
            openProfileWithType(paramType, userId, context)
            return true
        } else return false
    }

    private fun openProfileWithType(
        type: BaseRouter.UserProfileParamType,
        value: String,
        context: Context
    ) {
        // type.isUserId tells openProfile whether value is an id or a user name, matching the pair
        // built by parseUserProfileParam.
        if ((context as? MainActivity) != null) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.let {
                    it.openProfile(
                            1005,
                            type.isUserId,
                            value,
                            true,
                            "Explore-Profile"
                    )
                }
            }, 200L)
        }
    }

    /**
     * Path-format links read the id from the last path segment; other links need an outfit_id
     * query value. A missing or non-integer id returns without posting anything.
     */
    private fun openGalroLio(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (UriFormatChecker.hasPathFormat(uri)) {
                val articleId = uri.lastPathSegment?.toIntOrNull() ?: return
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also {
                        it.openGalroLio(1006, articleId, location = "GalroLio-GalroLio")
                    }
                }, 200L)
            } else {
                if (!uri.queryParameterNames.contains("outfit_id")) {
                    return
                }
                val articleId = uri.getQueryParameter("outfit_id")?.toIntOrNull() ?: return
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also {
                        it.openGalroLio(1006, articleId, location = "GalroLio-GalroLio")
                    }
                }, 200L)
            }
        }
    }

    /**
     * Path-format links open a search only when a hashtag query value exists, and otherwise do
     * nothing. Non-path links without query fall back to the trendy hashtag list. Otherwise query
     * is searched, and the post button is on only when post_button is exactly "1", with an absent
     * value treated as "0".
     */
    private fun openHashtag(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (UriFormatChecker.hasPathFormat(uri)) {
                if (uri.queryParameterNames.contains("hashtag")) {
                    val hashtag = uri.getQueryParameter("hashtag")
                    Handler().postDelayed({
                        val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                        currentFragment?.also { it.openHashtagSearch(hashtag!!, false, false) }
                    }, 200L)
                }
            } else if (!uri.queryParameterNames.contains("query")) {
                openTrendyHashtagList(context)
            } else {
                val hashtag = uri.getQueryParameter("query")
                val postButton = if (uri.queryParameterNames.contains("post_button")) {
                    uri.getQueryParameter("post_button")
                } else {
                    "0"
                }
                Handler().postDelayed({
                    val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                    currentFragment?.also { it.openHashtagSearch(hashtag!!, postButton == "1", false) }
                }, 200L)
            }
        }
    }

    /**
     * Always reports true, because navigateToUserProfile gives no result and may finish its work
     * up to about a second later.
     */
    fun openUserProfile(context: Context, userType: Int): Boolean {
        navigateToUserProfile(context, userType)
        return true
    }

    private fun openAnnouncement(info: NotificationAnnouncementKeyInfo, context: Context) {
        if (context is MainActivity) {
            // Selects tab 3 and waits only 200 ms, shorter than the 500 ms used by
            // openNotificationTabWithIndex, before asking the current MainTabFragment to open the
            // announcement.
            selectMainTab(context, 3)
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.also { it.openAnnouncement(info) }
            }, 200L)
        }
    }

    /**
     * The user id is read from the inner URI when the post fires, and an absent id_user_app
     * becomes an empty string.
     */
    private fun openFollowersDeferred(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.let {
                    it.openFollowers(
                            uri.getQueryParameter("id_user_app") ?: "",
                            true,
                            "Explore-Follower"
                    )
                }
            }, 200L)
        }
    }

    /**
     * Mirrors openFollowersDeferred, but opens the followings list with its own location label.
     */
    private fun openFollowingsDeferred(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({
                val currentFragment = (context as MainActivity).currentFragment() as? MainTabFragment
                currentFragment?.let {
                    it.openFollowings(
                            uri.getQueryParameter("id_user_app") ?: "",
                            true,
                            "Explore-Following"
                    )
                }
            }, 200L)
        }
    }


    // -----------------------------
    // Companion & Singleton
    // -----------------------------

    companion object {

        /**
         * Exposed as a static field for Java callers; it refers to the same object as
         * Holder.INSTANCE.
         */
        @JvmField
        val instance: DeeplinkManager = Holder.INSTANCE

        @JvmStatic
        fun getInstance(): DeeplinkManager = instance

        /**
         * Reads the shared flag that storePendingLinkFromAppsFlyer sets and clearFromAppsFlyer
         * resets.
         */
        fun isFromAppsFlyer(): Boolean {
            return instance.fromAppsFlyer
        }
    }


}
