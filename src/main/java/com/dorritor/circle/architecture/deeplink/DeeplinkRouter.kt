/*
 * Routes deep-link URIs to screens hosted by MainActivity, in two ways. The DeeplinkRouter
 * singleton either caches a parsed link in parseDeeplink for later delivery through
 * consumePendingDeeplink to a DeeplinkListener, or dispatches a link at once in handleDeeplink by
 * its UriInfo code. Most dispatch helpers post a Handler callback 200 or 500 ms later; that
 * callback reads MainActivity's current fragment, casts it to Navigator and calls one of its open
 * methods. Three fields hold the shared state: the pending link, a block flag and an AppsFlyer
 * tracking flag. DeepLinkRouter maps the same link ids onto MainDeepLinkDispatcher calls, and
 * passes af_dp-wrapped web links back to the singleton's handleDeeplink.
 */
package com.dorritor.circle.architecture.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.explore.popular.ExploreHomeFragment
import com.dorritor.circle.ui.explore.popular.ExploreHomeTab
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import app.dialog2.DialogBuilder
import extensions.buildCustomAlert
import app.extensions.isWhitelistedHost
import intents.ActivityNavigator
import app.uri.UriInfo
import logging.Logger
import app.navigation2.Navigator
import app.deeplink.isAppScheme
import app.deeplink.isHttpScheme
import app.deeplink.isHttpsScheme
import app.storage.LocalStore
import app.support.AppStarter
import android.app.Activity
import com.dorritor.circle.architecture.ui.notification.NotificationKeyInfo

/**
 * The constructor is private, so every caller shares the single instance exposed by the companion.
 * Its three mutable fields are therefore seen by all code paths that use the router.
 */
class DeeplinkRouter private constructor() {
    /**
     * Only parseDeeplink sets this, and only clearPendingDeeplink resets it. Each new accepted
     * link overwrites the previous one, so at most the latest link waits for
     * consumePendingDeeplink.
     */
    private var pendingDeeplink: UriInfo? = null
    /**
     * While true, parseDeeplink rejects every link before parsing it. Both unblockDeeplinks and
     * clearPendingDeeplink reset it, so consuming a pending link also lifts the block.
     */
    private var deeplinksBlocked = false
    /**
     * handleIncomingDeeplink sets this. While it is true, parseDeeplink returns true without
     * caching the link. It is cleared by stopAppsflyerTracking, which parseDeeplink calls only
     * when LocalRepository reports tracking as stopped. The companion exposes the flag as
     * isAppsflyerTracking.
     */
    private var appsflyerTracking = false

    /**
     * Receives the cached link's code and URI from consumePendingDeeplink, and its result becomes
     * that method's return value.
     */
    interface DeeplinkListener {
        fun onDeeplink(uriId: Int, uri: Uri): Boolean
    }

    /**
     * This must be assigned before handleDeeplink reaches the VIDEO_LIST or VIDEO_DETAIL branch,
     * because reading an unset lateinit property throws. An empty sessionId there suppresses the
     * video screen.
     */
    lateinit var videoService: LocalStore

    /**
     * Holds the single router instance and builds it the first time the holder is initialized.
     */
    private object SingletonHolder {
        val instance: DeeplinkRouter = DeeplinkRouter()
    }

    /**
     * The block lasts until unblockDeeplinks is called or a pending link is consumed.
     */
    fun blockDeeplinks() {
        deeplinksBlocked = true
    }

    fun unblockDeeplinks() {
        deeplinksBlocked = false
    }

    /**
     * Returns false with nothing cached. Otherwise it calls prepareDeeplinkNavigation on the
     * activity first, then clears the cache and the block flag before it calls the listener.
     * Because the cache is cleared first, a link is delivered at most once, even if the listener
     * triggers another parse.
     */
    fun consumePendingDeeplink(listener: DeeplinkListener, activity: MainActivity): Boolean {
        if (pendingDeeplink == null) {
            Logger.debug("No Pending Deeplink in the cache")
            return false
        }
        activity.prepareDeeplinkNavigation()
        // The link is copied to a local before clearing, so the listener still gets it. The
        // non-null assertion below relies on the null check at the top of the method.
        val uriInfo = pendingDeeplink
        clearPendingDeeplink()

        return listener.onDeeplink(uriInfo!!.uriCode, uriInfo.uri)
    }

    /**
     * Tracking is switched on first, so parseDeeplink always takes its tracking branch. Any link
     * that passes the block, null, http and parse checks returns true here and is never cached.
     */
    fun handleIncomingDeeplink(uri: Uri): Boolean {
        setAppsflyerTracking(true)
        return parseDeeplink(uri)
    }

    fun stopAppsflyerTracking() {
        appsflyerTracking = false
    }

    /**
     * Dispatches immediately and never touches the pending cache. Returns true when a branch for
     * the link's code was taken, even when the helper does nothing because the context is not a
     * MainActivity. For example, TOP with a plain Context returns true while no screen opens.
     * Returns false for a null or unparseable URI, the NONE code, unknown codes and failed
     * parameter checks.
     */
    fun handleDeeplink(uri: Uri?, context: Context): Boolean {
        if (uri == null) return false

        // A UriInfo constructor that throws is logged and treated as an unhandled link.
        val uriInfo = try {
            UriInfo(uri)
        } catch (ex: Exception) {
            Logger.debug("Deeplink parsing exception: $ex")
            return false
        }
        // NONE is the code for a link that UriInfo did not recognise.
        if (SchemeSourceLinkId.NONE.id == uriInfo.uriCode) {
            return false
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.TOP.id) {
            openTopPage(context)
            return true
        }
        // The result reports whether parseUserProfileParam found a non-null id; an empty id still
        // counts as found.
        if (uriInfo.uriCode == SchemeSourceLinkId.USER_PROFILE.id) {
            return openUserProfileLink(uri, context)
        }
        // Both checks must pass. The path must be exactly /followers and the query must contain
        // id_user_app. For example, /followers?id_user_app=5 opens the list, while /followers with
        // no query returns false.
        if (uriInfo.uriCode == SchemeSourceLinkId.USER_FOLLOWERS.id) {
            if (uri.path == "/followers" && uri.queryParameterNames.contains("id_user_app")) {
                openFollowers(uriInfo.uri, context)
            } else {
                return false
            }
            return true
        }
        // This branch uses the same rule as the followers branch above, with the path /followings.
        if (uriInfo.uriCode == SchemeSourceLinkId.USER_FOLLOWINGS.id) {
            if (uri.path == "/followings" && uri.queryParameterNames.contains("id_user_app")) {
                openFollowings(uriInfo.uri, context)
            } else {
                return false
            }
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.HASHTAG.id) {
            openHashtag(uriInfo.uri, context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.OUTFIT_DETAIL.id) {
            openGalroLio(uriInfo.uri, context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.FOLLOWING.id) {
            openFollowingScreen(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.POST_OUTFIT.id) {
            openPostOutfit(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.POST_TIPS.id) {
            openPostTips(context, uri)
            return true
        }
        // Opens the notification tab with its activity sub-tab selected, after the delay used in
        // openNotificationTab.
        if (uriInfo.uriCode == SchemeSourceLinkId.NOTIFICATION.id) {
            openNotificationTab(context, NotificationTab.TabItemType.ITEM_ACTIVITY.index)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.VISUAL_SEARCH.id) {
            openVeldeNix(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.TEXT_SEARCH.id) {
            openSearchTab(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.EDIT_PROFILE.id) {
            openEditProfile(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.CHANGE_USER_ID.id) {
            openChangeUserId(context)
            return true
        }
        // A link without a url parameter is rejected. The first url value decides the route. An
        // empty or missing first value sends every url value to openWebSchemeList, which accepts
        // only a single value.
        if (uriInfo.uriCode == SchemeSourceLinkId.WEB.id) {
            // open web/external link
            if (!uri.queryParameterNames.contains("url")) {
                return false
            }
            val urlStr = uri.getQueryParameter("url")
            if (urlStr == null || urlStr.isEmpty()) {
                val webSchemeParamList = uri.getQueryParameters("url")!!
                openWebSchemeList(webSchemeParamList, context)
                return true
            }
            // The test is a substring match on the whole url value. The nested af_dp query value
            // is used when it can be read, and otherwise the whole url string is used.
            if (urlStr.contains("af_dp")) {
                // Unwrap the deeplink nested in the af_dp parameter
                var deeplinkStr: String?
                var deeplinkUri: Uri? = null
                try {
                    deeplinkUri = Uri.parse(urlStr)
                    deeplinkStr = deeplinkUri.getQueryParameter("af_dp")
                } catch (ignored: Exception) {
                    deeplinkStr = urlStr
                }
                if (deeplinkStr == null) deeplinkStr = urlStr
                // The unwrapped link goes back through handleDeeplink. Its result is discarded,
                // and this branch reports false whether or not the inner link opened anything.
                handleDeeplink(Uri.parse(deeplinkStr), context)
                return false
            } else {
                // Without af_dp, the url values are treated as web pages and handed to
                // openWebSchemeList.
                val webSchemeParamList = uri.getQueryParameters("url")!!
                openWebSchemeList(webSchemeParamList, context)
                return true
            }
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id) {
            openTrendyHashtagList(context)
            return true
        }
        if (uriInfo.uriCode == SchemeSourceLinkId.ITEM_DETAIL.id) {
            openItemDetail(uriInfo.uri, context)
            return true
        }
        // Only app-scheme links are handled here. With no query at all, the announcement sub-tab
        // opens. Otherwise id_direct_message is checked before id_announcement. A non-numeric or
        // missing id, or an https link, leaves this chain and reaches the final return false.
        if (uriInfo.uriCode == SchemeSourceLinkId.ANNOUNCEMENT.id) {
            if (uri.isAppScheme()) {
                if (uri.queryParameterNames.isEmpty()) { // notification all
                    openNotificationTab(context, NotificationTab.TabItemType.ITEM_ANNOUNCEMENT.index)
                    return true
                } else if (uri.queryParameterNames.contains("id_direct_message")) {
                    val idStr = uri.getQueryParameter("id_direct_message")
                    // The value must parse as an Int. For example, "12" opens direct message 12,
                    // while "12a" falls through to false.
                    if (idStr != null && idStr.toIntOrNull() != null) {
                        val id = idStr.toInt()
                        openAnnouncement(
                            NotificationAnnouncementKeyInfo(
                                AnnouncementType.DIRECT_MESSAGE.key,
                                id
                            ), context,
                        )
                        return true
                    }
                } else if (uri.queryParameterNames.contains("id_announcement")) {
                    val idStr = uri.getQueryParameter("id_announcement")
                    if (idStr != null && idStr.toIntOrNull() != null) {
                        val id = idStr.toInt()
                        openAnnouncement(
                            NotificationAnnouncementKeyInfo(AnnouncementType.NORMAL.key, id),
                            context,
                        )
                        return true
                    }
                }
            }
        } else if (uriInfo.uriCode == SchemeSourceLinkId.VIDEO_LIST.id) {
            if (!videoService.sessionId.isEmpty()) {
                openVideoList(context)
            }
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.VIDEO_DETAIL.id) {
            if (!videoService.sessionId.isEmpty()) {
                openVideoDetail(uriInfo.uri, context)
            }
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.COMMENT_LIST.id) {
            openCommentList(uri, context)
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.COMMENT_DETAIL.id) {
            openCommentDetail(uri, context)
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.USER_SELF.id) {
            // The three user-page codes differ only in the BaseRouter.OpenUserProfileType value
            // passed to openUserTab.
            openUserPage(
                context,
                BaseRouter.OpenUserProfileType.USER_SELF.type,
            )
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.USER_SAVE_ITEM.id) {
            openUserPage(
                context,
                BaseRouter.OpenUserProfileType.SAVE_ITEM.type,
            )
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.USER_MY_CLOSET.id) {
            openUserPage(
                context,
                BaseRouter.OpenUserProfileType.MY_CLOSET.type,
            )
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.OOTD_TODAY.id) {
            openOotd(context, 0)
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.OOTD_TOMORROW.id) {
            openOotd(context, 1)
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.TIP_DETAIL.id) {
            openTipDetailLink(uri, context)
            return true
        } else if (uriInfo.uriCode == SchemeSourceLinkId.TIP_LIST.id) {
            openTipListPage(context)
            return true
        }

        // Any code not matched above is left to the caller as unhandled.
        return false
    }

    /**
     * When tabIndex is already showing: if the current fragment is an added Navigator,
     * openMembership is called and the sub-tab is selected 200 ms later; otherwise a retry runs
     * 500 ms later, only if the fragment has become an added Navigator. On a different tab,
     * nothing happens unless the current fragment is added. The current fragment must be a
     * Fragment, or the cast throws.
     */
    fun selectTab(mainActivity: MainActivity, tabIndex: Int, subTabIndex: Int) {
        if (tabIndex == mainActivity.currentTabIndex()) {
            val fragment = mainActivity.currentFragment()
            val isFragmentAdded = (fragment as Fragment).isAdded

            if (!(fragment is Navigator && isFragmentAdded)) {
                Handler().postDelayed({
                    this.selectExploreTabIfAdded(
                        mainActivity,
                        this,
                        subTabIndex,
                    )
                }, 500)
            } else {
                fragment.openMembership()
                Handler().postDelayed({ this.selectExploreTabNow(this, mainActivity, subTabIndex) }, 200)
            }
        } else {
            val currentFragment = mainActivity.currentFragment() as Fragment
            val isCurrentFragmentAdded = currentFragment.isAdded

            if (isCurrentFragmentAdded) {
                // With exactly one child fragment, the tab is switched now and the sub-tab is
                // selected 200 ms later. Otherwise a Navigator first gets openMembership, then
                // openExploreTabDelayed switches the tab after 200 ms and selects the sub-tab 200
                // ms after that. A non-Navigator with several children is left as is.
                if (currentFragment.childFragmentManager.fragments.size == 1) {
                    mainActivity.switchTab(tabIndex)
                    Handler().postDelayed({ this.selectExploreTabAt(this, mainActivity, subTabIndex) }, 200)
                } else if (currentFragment is Navigator) {
                    currentFragment.openMembership()
                    Handler().postDelayed(
                        {
                            this.openExploreTabDelayed(
                                mainActivity,
                                tabIndex,
                                this,
                                subTabIndex,
                            )
                        }, 200,
                    )
                }
            }
        }
    }

    /**
     * Acts only for MainActivity. Anonymous users get the login prompt. Otherwise canPostOutfit
     * decides between starting the post flow and a cannot-post alert, which buildCustomAlert
     * builds with showCannotPostDialog filling in its builder.
     */
    fun openPostOutfit(context: Context) {
        if (context is MainActivity) {
            if (context.isAnonymousUser2()) {
                context.showLoginPrompt()
            } else if (context.canPostOutfit()) {
                context.startPostOutfit()
            } else {
                buildCustomAlert(context) {
                    showCannotPostDialog(
                        context,
                        this,
                    )
                }.show()
            }
        }
    }

    /**
     * Anonymous users get the login prompt, and with tips disabled nothing happens.
     * getQueryParameter already decodes the title once, and Uri.decode decodes it again after
     * trimming. For example, a%2520b becomes a%20b and then a b.
     */
    fun openPostTips(context: Context, uri: Uri) {
        if (context is MainActivity) {
            if (context.isAnonymousUser2()) {
                context.showLoginPrompt()
            } else if (context.isTipsEnabled()) {
                val titleString = Uri.decode(uri.getQueryParameter("title")?.trim())
                context.startPostTips(titleString)
            }
        }
    }

    /**
     * The tab switch happens now. The sub-tab is chosen 500 ms later, and only if the notification
     * container and its home child are in place by then.
     */
    fun openNotificationTab(context: Context, notificationSubTab: Int) {
        if (context is MainActivity) {
            openTab(context, MainActivity.notificationTabIndex)

            Handler().postDelayed(
                { this.selectNotificationTabNow(this, context, notificationSubTab) },
                500,
            )
        }
    }

    /**
     * Nothing happens unless the context is a MainActivity with tips enabled. openTipList runs 200
     * ms later.
     */
    fun openTipListPage(context: Context) {
        if (context is MainActivity &&
            context.isTipsEnabled()
        ) {
            Handler().postDelayed({ this.openTipList(context) }, 200)
        }
    }

    fun openTipDetailLink(uri: Uri, context: Context) {
        if (context is MainActivity) {
            val tipId = uri.getQueryParameter("tip_id")
            // Tip links are ignored without a `tip_id` or when tips are disabled. A non-numeric
            // `tip_id` is dropped later, inside the delayed `openTipDetail`.
            if (tipId != null && context.isTipsEnabled()) {
                Handler().postDelayed({ this.openTipDetail(context, tipId) }, 200)
            }
        }
    }

    /**
     * Acts only for MainActivity, and after 200 ms calls reloadCurrentTab, which calls openHistory
     * on the current Navigator.
     */
    fun openVeldeNix(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.reloadCurrentTab(context) }, 200)
        }
    }

    /**
     * The list is checked only in openWebSchemes, 200 ms later, so non-MainActivity contexts never
     * see the cannot-open dialog.
     */
    fun openWebSchemeList(webSchemeParamList: List<String>, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.openWebSchemes(webSchemeParamList, context) }, 200)
        }
    }

    /**
     * Always reports the link as handled, whatever openUserTab manages to open.
     */
    fun openUserPage(context: Context, userProfileType: Int): Boolean {
        openUserTab(context, userProfileType)
        return true
    }

    /**
     * Checks run in this order: the block flag, null, the http scheme, then UriInfo parsing. In
     * tracking mode the link is accepted but not cached. Only when tracking is off is a non-NONE
     * link stored as pending and true returned.
     */
    fun parseDeeplink(uri: Uri?): Boolean {
        if (deeplinksBlocked) {
            return false
        }
        if (uri == null) {
            return false
        }
        if (uri.isHttpScheme()) {
            return false
        }

        val uriInfo = try {
            UriInfo(uri)
        } catch (ex: Exception) {
            Logger.debug("Deeplink parsing exception: $ex")
            return false
        }
        if (appsflyerTracking) {
            // Requires a current application, or the non-null assertion throws. When the stored
            // flag says tracking was stopped, the in-memory flag is cleared, so the next parse
            // caches links normally.
            if (LocalRepository(AppStarter.currentApplication()!!).getAppsflyerIsStopTracked()) {
                stopAppsflyerTracking()
            }
            return true
        }

        if (SchemeSourceLinkId.NONE.id == uriInfo.uriCode) {
            return false
        }

        pendingDeeplink = uriInfo

        return true
    }

    /**
     * Lifting the block here means a consumed link also re-enables parsing.
     */
    private fun clearPendingDeeplink() {
        pendingDeeplink = null
        deeplinksBlocked = false
    }

    private fun setAppsflyerTracking(track: Boolean) {
        appsflyerTracking = track
    }

    /**
     * Acts only for MainActivity. When an access token exists, the link leads to openExploreTab,
     * which is selectTab with tab 0 and sub-tab 1.
     */
    fun openFollowingScreen(context: Context) {
        if (context is MainActivity) {
            // A missing access token restarts from SplashActivity and finishes this task.
            if (LocalRepository(context).accessToken == null) {
                val intent =
                    ActivityNavigator.createIntent(context, SplashActivity::class.java, arrayOf())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.finishAffinity()
                return
            }
            openExploreTab(context)
        }
    }

    /**
     * Switches to tab 0 now and selects the for-you sub-tab 500 ms later, giving the explore
     * container time to attach.
     */
    private fun openHomeFeed(activity: MainActivity) {
        openTab(activity, 0)
        Handler().postDelayed({ selectForYouTab(this, activity) }, 500)
    }

    /**
     * The router is passed in explicitly instead of using this; the only caller passes this.
     */
    private fun selectForYouTab(deeplinkRouter: DeeplinkRouter, activity: MainActivity) {
        deeplinkRouter.selectExploreTab(activity, ExploreHomeTab.TabItemType.ITEM_FOR_YOU.index)
    }

    /**
     * On the tab already showing, an added Navigator gets openMembership. Any other tab is
     * switched to directly.
     */
    fun openTab(mainActivity: MainActivity, tabIndex: Int) {
        if (tabIndex == mainActivity.currentTabIndex()) {
            val fragment = mainActivity.currentFragment()
            val isFragmentAdded = (fragment as Fragment).isAdded
            if (fragment is Navigator && isFragmentAdded) {
                fragment.openMembership()
            }
        } else {
            mainActivity.switchTab(tabIndex)
        }
    }

    /**
     * Does nothing unless the current fragment is a NotificationContainerFragment whose child in
     * containerId is an added NotificationHomeFragment.
     */
    fun selectNotificationTab(activity: MainActivity, tabIndex: Int) {
        val notificationFragment = activity.currentFragment() as? NotificationContainerFragment
        if (notificationFragment != null) {
            val currentFragment =
                notificationFragment.getChildFragment(notificationFragment.containerId) as? NotificationHomeFragment
            if (currentFragment?.isAdded == true) {
                currentFragment.selectTab(tabIndex)
            }
        }
    }

    /**
     * When the home child is not yet added, the index is stored on the container with
     * setSelectedTabIndex, so the choice is not lost. A current fragment of another type is
     * ignored.
     */
    fun selectExploreTab(activity: MainActivity, tabIndex: Int) {
        val containerFragment = activity.currentFragment() as? ExploreContainerFragment
        if (containerFragment != null) {
            val homeFragment =
                containerFragment.getChildFragment(containerFragment.containerId) as? ExploreHomeFragment
            if (homeFragment?.isAdded == true) {
                homeFragment.selectTab(tabIndex)
            } else {
                containerFragment.setSelectedTabIndex(tabIndex)
            }
        }
    }

    fun openTopPage(context: Context) {
        if (context is MainActivity) {
            // Same logged-out restart as `openFollowingScreen`; otherwise the home feed opens.
            if (LocalRepository(context).accessToken == null) {
                val intent =
                    ActivityNavigator.createIntent(context, SplashActivity::class.java, arrayOf())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.finishAffinity()
                return
            }
            openHomeFeed(context)
        }
    }

    /**
     * Tab 0 with sub-tab 1, the same pair DeepLinkRouter sends as openItemList(0, 1) for
     * FOLLOWING.
     */
    private fun openExploreTab(activity: MainActivity) {
        selectTab(
            activity,
            0,
            1,
        )
    }

    /**
     * Only a MainActivity counts, and the anonymous check uses BaseActivity.isAnonymousUser.
     * showEditProfile runs 200 ms later.
     */
    private fun openEditProfile(context: Context) {
        val activity = (if (context is MainActivity) context else null) as BaseActivity?
        if (activity != null && !activity.isAnonymousUser()) {
            Handler().postDelayed({ this.showEditProfile(context) }, 200)
        }
    }

    /**
     * An empty id from a scheme that is neither app nor https still opens a profile, because only
     * null is rejected.
     */
    fun openUserProfileLink(uri: Uri, context: Context): Boolean {
        val (idString, userProfileParamType) = parseUserProfileParam(uri)
        if (idString != null) {
            openUserProfile(userProfileParamType, idString, context)
            return true
        }
        return false
    }

    private fun parseUserProfileParam(uri: Uri): Pair<String?, BaseRouter.UserProfileParamType> {
        val userProfileParamType: BaseRouter.UserProfileParamType
        var idString: String? = null
        if (uri.isAppScheme()) {
            if (uri.queryParameterNames.contains("id_user_app")) {
                userProfileParamType = BaseRouter.UserProfileParamType.USER_ID
                idString = uri.getQueryParameter("id_user_app")
            } else {
                userProfileParamType = BaseRouter.UserProfileParamType.USER_NAME
                idString = uri.getQueryParameter("username")
            }
        } else if (uri.isHttpsScheme()) {
            userProfileParamType = BaseRouter.UserProfileParamType.USER_NAME
            idString = uri.lastPathSegment
        } else {
            userProfileParamType = BaseRouter.UserProfileParamType.USER_ID
            idString = ""
        }
        return Pair<String?, BaseRouter.UserProfileParamType>(idString, userProfileParamType)
    }

    /**
     * Switches to tab 1 at once, without a delayed callback.
     */
    private fun openSearchTab(context: Context) {
        if (context is MainActivity) {
            openTab(context, 1)
        }
    }

    /**
     * Like every delayed callback below, this casts context without a check; the posting helpers
     * verify MainActivity first. The current fragment is read when the callback runs, so whichever
     * tab is showing by then receives the call.
     */
    private fun openTipList(context: Context) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openTipsList()
        }
    }

    /**
     * The tip id was checked only for presence before posting, so the numeric check happens here,
     * after the 200 ms delay.
     */
    private fun openTipDetail(context: Context, tipId: String) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            // A non-numeric `tip_id` opens nothing.
            val intTipId = tipId.toIntOrNull() ?: return
            fragment.openTipsDetail(
                1007,
                intTipId,
                true,
                backStack = "TipsDetail-ItemDetail",
            )
        }
    }

    /**
     * Calls openHistory on the current Navigator, if there is one.
     */
    private fun reloadCurrentTab(context: Context) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openHistory()
        }
    }

    /**
     * Posted only when videoService has a non-empty sessionId, as decided in handleDeeplink.
     */
    private fun openVideoList(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.refreshCurrentView(context) }, 200)
        }
    }

    /**
     * Calls openVideoList on the current Navigator 200 ms after openVideoList posted it.
     */
    private fun refreshCurrentView(context: Context) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openVideoList()
        }
    }

    /**
     * Posted only when videoService has a non-empty sessionId; the URI is parsed later in
     * showVideoDetail.
     */
    private fun openVideoDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed(
                { this.showVideoDetail(context, uri) },
                200,
            )
        }
    }

    /**
     * The id and its type come from parseUserProfileParam and are applied 200 ms later by
     * showUserProfile.
     */
    private fun openUserProfile(
        userProfileParamType: BaseRouter.UserProfileParamType,
        idString: String,
        context: Context,
    ) {
        if (context is MainActivity) {
            Handler().postDelayed(
                { this.showUserProfile(context, userProfileParamType, idString) },
                200,
            )
        }
    }

    /**
     * Acts only for MainActivity. handleDeeplink has already checked the path and the id_user_app
     * key.
     */
    private fun openFollowings(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.showFollowingList(context, uri) }, 200)
        }
    }

    /**
     * Acts only for MainActivity. handleDeeplink has already checked the path and the id_user_app
     * key.
     */
    private fun openFollowers(uri: Uri, context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.showFollowerList(context, uri) }, 200)
        }
    }

    /**
     * Also used by openHashtag when a non-https link has no query parameter.
     */
    private fun openTrendyHashtagList(context: Context) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.openTrendyList(context) }, 200)
        }
    }

    /**
     * The outer test passes only when the list has exactly one element. One whitelisted url opens
     * a webview 500 ms later, while one non-whitelisted url gets the cannot-open dialog. An empty
     * list or two url parameters also get the dialog.
     */
    private fun openWebSchemes(webSchemeParamList: List<String>, context: Context) {
        if (!webSchemeParamList.isEmpty() && (webSchemeParamList.isEmpty() || webSchemeParamList.size <= 1)) {
            if (!webSchemeParamList.isEmpty()) {
                if (webSchemeParamList[0].isWhitelistedHost()) {
                    try {
                        Handler().postDelayed(
                            { this.openWebview(context, webSchemeParamList) },
                            500,
                        )
                    } catch (ignored: ActivityNotFoundException) {
                    }
                } else {
                    // The cast holds because openWebSchemeList posts this method only for a
                    // MainActivity.
                    val activity = context as MainActivity
                    buildCustomAlert(activity) {
                        showCannotOpenPageDialog(
                            activity,
                            this,
                        )
                    }.show()
                }
            }
        } else {
            val activity = context as MainActivity
            buildCustomAlert(activity) {
                showCannotOpenPageDialog(
                    activity,
                    this,
                )
            }.show()
        }
    }

    /**
     * Only the first url is used; openWebSchemes has already limited the list to one element.
     */
    private fun openWebview(context: Context, webviewParamList: List<String>) {
        val navigator =
            (context as MainActivity).currentFragment() as? Navigator
        if (navigator != null) {
            navigator.openCoordinateDetail(
                6868,
                webviewParamList[0],
                "Deeplinks-Webview",
            )
        }
    }

    /**
     * Acts only for MainActivity; the offset reaches showOotd 200 ms later.
     */
    private fun openOotd(context: Context, offsetDay: Int) {
        if (context is MainActivity) {
            Handler().postDelayed({ this.showOotd(context, offsetDay) }, 200)
        }
    }

    /**
     * Acts only for MainActivity. If the current fragment is an added Navigator, it calls
     * openMembership, then looks for an added UserProfileFragment inside a UserContainerFragment.
     * If that is found, its sub-tab is selected now. Otherwise the router switches to tab 4 and
     * calls showUserProfileAt 500 ms later. A current fragment that is not an added Navigator goes
     * through openUserTabAt instead, roughly 1000 ms in total.
     */
    private fun openUserTab(context: Context, userProfileType: Int) {
        val activity = context as? MainActivity
        if (activity != null) {
            val fragment = activity.currentFragment()
            val isAdded = (fragment as? Fragment)?.isAdded
            if (fragment is Navigator && isAdded == true) {
                fragment.openMembership()
                val currentFragment =
                    activity.currentFragment() as? UserContainerFragment
                val containerFragment =
                    currentFragment?.getChildFragment(currentFragment.containerId) as? UserProfileFragment
                if (containerFragment == null || !containerFragment.isAdded) {
                    openTab(context as MainActivity, 4)
                    Handler().postDelayed(
                        { this.showUserProfileAt(activity, containerFragment, userProfileType) },
                        500,
                    )
                } else {
                    containerFragment.selectTab(userProfileType)
                }
            } else {
                Handler().postDelayed(
                    { this.openUserTabAt(this, context, activity, userProfileType) },
                    500,
                )
            }
        }
    }

    /**
     * Skipped for anonymous users. After 200 ms refreshCurrentFeed calls openSettingsMenu on the
     * current Navigator.
     */
    private fun openChangeUserId(context: Context) {
        val activity = context as? MainActivity
        if (activity != null && !activity.isAnonymousUser()) {
            Handler().postDelayed({ this.refreshCurrentFeed(activity) }, 200)
        }
    }

    /**
     * The comment id is the last path segment. The reply_id query is read only later, in
     * showCommentThread.
     */
    private fun openCommentDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            val commentId = uri.lastPathSegment
            if (commentId != null) {
                Handler().postDelayed(
                    { this.showCommentThread(context, commentId, uri) },
                    200,
                )
            }
        }
    }

    /**
     * Both the item_id key and a non-null value are required; the value is passed on as a string
     * without numeric parsing.
     */
    private fun openCommentList(uri: Uri, context: Context) {
        if (context is MainActivity &&
            uri.queryParameterNames.contains("item_id")
        ) {
            val itemId = uri.getQueryParameter("item_id")
            if (itemId != null) {
                Handler().postDelayed({ this.showItemComments(context, itemId) }, 200)
            }
        }
    }

    /**
     * https links take the item id from the last path segment, and app links from item_id. Either
     * way the id must parse as an Int. For example, .../items/123 opens item 123, while
     * .../items/abc opens nothing.
     */
    private fun openItemDetail(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (uri.isHttpsScheme()) {
                val itemId = uri.pathSegments.last()!!
                if (itemId.toIntOrNull() != null) {
                    val intItemId = itemId.toInt()
                    Handler().postDelayed(
                        { this.showItemDetail(context, intItemId) },
                        200,
                    )
                }
            } else if (uri.isAppScheme()) {
                val itemId = uri.getQueryParameter("item_id")
                if (itemId != null && itemId.toIntOrNull() != null) {
                    val intItemId = itemId.toInt()
                    Handler().postDelayed(
                        { this.showItemDetailById(context, intItemId) },
                        200,
                    )
                }
            }
        }
    }

    /**
     * https links use the last path segment, and other links need an outfit_id query. Links with
     * neither open nothing.
     */
    private fun openGalroLio(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (uri.isHttpsScheme()) {
                // The outfit id is passed as given. A missing or non-numeric id is ignored inside
                // the delayed callback.
                val outfitId = uri.lastPathSegment
                Handler().postDelayed(
                    { this.showGalroLio(context, outfitId) },
                    200,
                )
            } else if (uri.queryParameterNames.contains("outfit_id")) {
                val outfitId = uri.getQueryParameter("outfit_id")
                Handler().postDelayed({ openGalroLioById(context, outfitId) }, 200)
            }
        }
    }

    /**
     * The notification tab is switched first, so showAnnouncement finds that tab's fragment as the
     * current Navigator 200 ms later.
     */
    private fun openAnnouncement(notiKey: NotificationAnnouncementKeyInfo, context: Context) {
        if (context is MainActivity) {
            openTab(context, MainActivity.notificationTabIndex)
            Handler().postDelayed({ this.showAnnouncement(context, notiKey) }, 200)
        }
    }

    /**
     * https links need a hashtag parameter. Other links use query, with post_button defaulting to
     * "0". A non-https link without query falls back to the trending hashtag list.
     */
    private fun openHashtag(uri: Uri, context: Context) {
        if (context is MainActivity) {
            if (uri.isHttpsScheme()) {
                if (uri.queryParameterNames.contains("hashtag")) {
                    val keyWord = uri.getQueryParameter("hashtag")
                    Handler().postDelayed({ this.showHashtagSearch(context, keyWord) }, 200)
                }
            } else if (uri.queryParameterNames.contains("query")) {
                val keyWord = uri.getQueryParameter("query")
                val needPostStr =
                    if (uri.queryParameterNames.contains("post_button")) uri.getQueryParameter("post_button") else "0"
                Handler().postDelayed({ this.showTextSearch(context, keyWord, needPostStr) }, 200)
            } else {
                openTrendyHashtagList(context)
            }
        }
    }

    /**
     * Fills in the builder that buildCustomAlert supplies; the message is formatted with the app
     * name. The dialog is not cancelable, so only the OK button closes it.
     */
    private fun showCannotOpenPageDialog(activity: MainActivity, builder: DialogBuilder) {
        builder.setTitle(activity.getString(R.string.schemeWebView_cannotOpenPageDialog_title))
        builder.setMessage(
            activity.getString(
                R.string.schemeWebView_cannotOpenPageDialog_message,
                activity.getString(R.string.app_name),
            ),
        )
        builder.setCancelable(false)
        builder.setNegativeButton(R.string.shared_dialog_buttonOK) { dialog: DialogInterface ->
            this.dismissAlert(
                dialog,
            )
        }
    }

    /**
     * Fills in the builder that buildCustomAlert supplies. There is no title, and the dialog is
     * not cancelable, so only OK closes it.
     */
    private fun showCannotPostDialog(context: Context, builder: DialogBuilder) {
        val message = context.getString(R.string.shared_dialog_messageCanNotPost)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setNegativeButton(R.string.shared_dialog_buttonOK) { dialog: DialogInterface ->
            this.dismissDialog(
                dialog,
            )
        }
    }

    private fun dismissAlert(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * isUserId tells openPostForm whether idString is a user id or a username, as chosen by
     * parseUserProfileParam.
     */
    private fun showUserProfile(
        context: Context,
        userProfileParamType: BaseRouter.UserProfileParamType,
        idString: String,
    ) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openPostForm(
                1005,
                userProfileParamType.isUserId(),
                idString,
                true,
                "Explore-Profile",
            )
        }
    }

    /**
     * The keyword is non-null here because openHashtag posts this only after seeing the hashtag
     * key.
     */
    private fun showHashtagSearch(context: Context, keyWord: String?) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openHashtag(
                keyWord!!,
                false,
                false,
            )
        }
    }

    /**
     * Only the exact string "1" turns the post flag on. For example, "true" or a missing
     * post_button gives false.
     */
    private fun showTextSearch(context: Context, keyWord: String?, needPostStr: String?) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openHashtag(
                keyWord!!,
                "1" == needPostStr,
                false,
            )
        }
    }

    /**
     * Used by the https path of openItemDetail and makes the same Navigator call as
     * showItemDetailById.
     */
    private fun showItemDetail(context: Context, intItemId: Int) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openItemDetail(
                intItemId,
                "Deeplink",
                "ItemDetail-ItemDetail",
            )
        }
    }

    /**
     * Used by the app-scheme path of openItemDetail.
     */
    private fun showItemDetailById(context: Context, intItemId: Int) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openItemDetail(
                intItemId,
                "Deeplink",
                "ItemDetail-ItemDetail",
            )
        }
    }

    /**
     * A null or non-numeric outfit_id returns before the fragment is read, so nothing opens.
     */
    private fun openGalroLioById(context: Context, outfitId: String?) {
        val intOutfitId = outfitId?.toIntOrNull() ?: return
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openGalroLio(
                1006,
                intOutfitId,
                referrerScreenId = "GalroLio-GalroLio",
            )
        }
    }

    /**
     * The https path gets the same numeric check here that openGalroLioById applies, since
     * openGalroLio posted the raw last path segment.
     */
    private fun showGalroLio(context: Context, outfitId: String?) {
        val intOutfitId = outfitId?.toIntOrNull() ?: return
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openGalroLio(
                1006,
                intOutfitId,
                referrerScreenId = "GalroLio-GalroLio",
            )
        }
    }

    /**
     * Runs after openAnnouncement has switched to the notification tab.
     */
    private fun showAnnouncement(context: Context, notiKey: NotificationAnnouncementKeyInfo) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openAnnouncement(notiKey)
        }
    }

    /**
     * Calls openFavorites on the current Navigator, if there is one.
     */
    private fun showEditProfile(context: Context) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openFavorites()
        }
    }

    /**
     * reply_id may be absent and is then passed on as null.
     */
    private fun showCommentThread(context: Context, commentId: String, uri: Uri) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            val replyId = uri.getQueryParameter("reply_id")
            fragment.openCommentDetail(commentId, replyId)
        }
    }

    private fun showItemComments(context: Context, itemId: String) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openCommentList(itemId)
        }
    }

    /**
     * Calls openSettingsMenu on the current Navigator, if there is one.
     */
    private fun refreshCurrentFeed(activity: MainActivity) {
        val fragment = activity.currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openSettingsMenu()
        }
    }

    /**
     * The only caller passes this as deeplinkRouter. The tab switch happens here, 500 ms after the
     * first attempt, and the profile sub-tab is selected after another 500 ms.
     */
    private fun openUserTabAt(
        deeplinkRouter: DeeplinkRouter,
        context: Context,
        activity: MainActivity,
        userProfileType: Int,
    ) {
        deeplinkRouter.openTab(context as MainActivity, 4)
        Handler().postDelayed(
            { this.showUserProfileItem(activity, userProfileType) },
            500,
        )
    }

    /**
     * fragment is the snapshot taken 500 ms earlier in openUserTab. If it was missing or not
     * added, the container gets openMembership and a freshly read profile child is selected when
     * added. Otherwise the freshly read child is used, and the non-null assertion requires the
     * user container and its profile child to still be current.
     */
    private fun showUserProfileAt(
        activity: MainActivity,
        fragment: UserProfileFragment?,
        userProfileType: Int,
    ) {
        val userContainerFragment =
            activity.currentFragment() as? UserContainerFragment
        val containerFragment =
            userContainerFragment?.getChildFragment(userContainerFragment.containerId) as? UserProfileFragment
        if (fragment == null || !fragment.isAdded) {
            if (userContainerFragment != null) {
                userContainerFragment.openMembership()
            }
            val profileFragment =
                userContainerFragment?.getChildFragment(userContainerFragment.containerId) as? UserProfileFragment
            if (profileFragment?.isAdded == true) {
                profileFragment.selectTab(userProfileType)
            }
        } else {
            containerFragment!!.selectTab(userProfileType)
        }
    }

    /**
     * This is the only selection that passes true as the second argument to selectTab, and it acts
     * only when the profile child is already added.
     */
    private fun showUserProfileItem(activity: MainActivity, userProfileType: Int) {
        val userContainerFragment =
            activity.currentFragment() as? UserContainerFragment
        val containerFragment =
            userContainerFragment?.getChildFragment(userContainerFragment.containerId) as? UserProfileFragment
        if (containerFragment?.isAdded == true) {
            containerFragment.selectTab(userProfileType, true)
        }
    }

    /**
     * This re-checks the current fragment after the 500 ms wait, so a tab that is still not an
     * added Navigator is left alone.
     */
    private fun selectExploreTabIfAdded(
        activity: MainActivity,
        deeplinkRouter: DeeplinkRouter,
        subTabIndex: Int,
    ) {
        val currentFragment = activity.currentFragment()
        val isFragmentAdded = (currentFragment as Fragment).isAdded
        if (currentFragment is Navigator && isFragmentAdded) {
            deeplinkRouter.selectExploreTab(activity, subTabIndex)
        }
    }

    private fun selectExploreTabNow(
        deeplinkRouter: DeeplinkRouter,
        activity: MainActivity,
        subTabIndex: Int,
    ) {
        deeplinkRouter.selectExploreTab(activity, subTabIndex)
    }

    private fun selectExploreTabAt(
        deeplinkRouter: DeeplinkRouter,
        activity: MainActivity,
        subTabIndex: Int,
    ) {
        deeplinkRouter.selectExploreTab(activity, subTabIndex)
    }

    /**
     * Runs 200 ms after openMembership in selectTab. It switches the tab here, and the sub-tab is
     * chosen 200 ms later.
     */
    private fun openExploreTabDelayed(
        activity: MainActivity,
        tabIndex: Int,
        deeplinkRouter: DeeplinkRouter,
        subTabIndex: Int,
    ) {
        activity.switchTab(tabIndex)
        Handler().postDelayed(
            { this.selectExploreTabLater(deeplinkRouter, activity, subTabIndex) },
            200,
        )
    }

    private fun selectExploreTabLater(
        deeplinkRouter: DeeplinkRouter,
        activity: MainActivity,
        subTabIndex: Int,
    ) {
        deeplinkRouter.selectExploreTab(activity, subTabIndex)
    }

    /**
     * The cast holds because openNotificationTab posts this only for a MainActivity.
     */
    private fun selectNotificationTabNow(
        deeplinkRouter: DeeplinkRouter,
        context: Context,
        notificationSubTab: Int,
    ) {
        deeplinkRouter.selectNotificationTab(context as MainActivity, notificationSubTab)
    }

    /**
     * The video id is the last path segment, and a missing video_url query is passed as an empty
     * string.
     */
    private fun showVideoDetail(context: Context, uri: Uri) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            val videoID = uri.lastPathSegment.toString()
            val videoURL = uri.getQueryParameter("video_url")
            fragment.openReport(videoID, videoURL ?: "")
        }
    }

    /**
     * offsetDay is 0 or 1, as set by the OOTD branches of handleDeeplink.
     */
    private fun showOotd(context: Context, offsetDay: Int) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openLookDetail(offsetDay)
        }
    }

    /**
     * A missing id_user_app value is sent as an empty string to openUserSearch.
     */
    private fun showFollowerList(context: Context, uri: Uri) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            val userId = uri.getQueryParameter("id_user_app")
            fragment.openUserSearch(userId ?: "", true, "Explore-Follower")
        }
    }

    /**
     * A missing id_user_app value is sent as an empty string to openSearchResult.
     */
    private fun showFollowingList(context: Context, uri: Uri) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            val userId = uri.getQueryParameter("id_user_app")
            fragment.openSearchResult(userId ?: "", true, "Explore-Following")
        }
    }

    /**
     * Calls openTrendyHashTagList on the current Navigator, if there is one.
     */
    private fun openTrendyList(context: Context) {
        val fragment =
            (context as MainActivity).currentFragment() as? Navigator
        if (fragment != null) {
            fragment.openTrendyHashTagList()
        }
    }

    /**
     * instance and getInstance return the same object; Java callers reach getInstance as
     * sharedInstance. isAppsflyerTracking reads the live flag on each access.
     */
    companion object {
        val instance: DeeplinkRouter = SingletonHolder.instance

        @JvmName("sharedInstance")
        fun getInstance(): DeeplinkRouter = instance

        val isAppsflyerTracking: Boolean
            get() = instance.appsflyerTracking
    }
}

/**
 * Handles link ids through MainDeepLinkDispatcher, and hands the same dispatcher to
 * SchemeLinkHandler. Every branch it handles itself returns false, so true can come only from the
 * superclass in the url-bearing group. The activity is used for intent extras, MainActivity checks
 * and the af_dp fallback.
 */
class DeepLinkRouter(private val dispatcherHome: MainDeepLinkDispatcher, private val activity: Activity) : SchemeLinkHandler(dispatcherHome) {

    override fun onDeeplink(id: Int, uri: Uri): Boolean {
        when (id) {
            // These four ids share url handling. A missing url, or a url without af_dp, goes to
            // the superclass unchanged.
            SchemeSourceLinkId.WEB.id,
            SchemeSourceLinkId.RESTART.id,
            SchemeSourceLinkId.EDIT_PROFILE.id,
            SchemeSourceLinkId.CHANGE_USER_ID.id -> {
                var deepLink: String? = uri.getQueryParameter("url")

                // Use Super if web doesn't pass url with valid deep link
                if (deepLink == null) {
                    return super.onDeeplink(id, uri)
                }

                // Try parse uri again if query param af_dp
                if (deepLink.contains("af_dp")) {
                    try {
                        val parsedUri = Uri.parse(deepLink)
                        val afDeepLink = parsedUri.getQueryParameter("af_dp")
                        if (afDeepLink != null) {
                            deepLink = afDeepLink
                        }
                    } catch (e: Exception) {
                        // Parse link to uri fail
                    }

                    DeeplinkRouter.getInstance().handleDeeplink(Uri.parse(deepLink), activity)

                    return false
                }

                return super.onDeeplink(id, uri)
            }

            SchemeSourceLinkId.TOP.id -> {
                dispatcherHome.openMainWithLoginCheck()
                return false
            }

            SchemeSourceLinkId.USER_PROFILE.id -> {
                dispatcherHome.openUserProfileScreen(uri)
                return false
            }

            SchemeSourceLinkId.USER_FOLLOWERS.id -> {
                val userId = extractId(uri)

                if (userId != null) {
                    dispatcherHome.openFollowerList(BaseRouter.UserProfileParamType.USER_ID, userId)
                }

                return false
            }

            SchemeSourceLinkId.USER_FOLLOWINGS.id -> {
                val userId = extractId(uri)

                if (userId != null) {
                    dispatcherHome.openFollowingList(BaseRouter.UserProfileParamType.USER_ID, userId)
                }

                return false
            }

            SchemeSourceLinkId.NOTIFICATION.id -> {
                // The activity's intent is replaced, not extended, and the NotificationKeyInfo
                // extra is set before the dispatcher call.
                val intent = Intent().apply {
                    putExtra("OPEN_BY_DEEPLINK", NotificationKeyInfo(tab = NotificationTab.TabItemType.ITEM_ACTIVITY))
                }
                activity.intent = intent
                dispatcherHome.openUserPageScreen(NotificationTab.TabItemType.ITEM_ACTIVITY.index)
                return false
            }

            SchemeSourceLinkId.FOLLOWING.id -> {
                // Tab 0 with sub-tab 1, the same pair DeeplinkRouter.openExploreTab uses for
                // FOLLOWING.
                dispatcherHome.openItemList(0, 1)
                return false
            }

            SchemeSourceLinkId.VISUAL_SEARCH.id -> {
                dispatcherHome.openStore()
                return false
            }

            SchemeSourceLinkId.POST_OUTFIT.id -> {
                dispatcherHome.openPostOutfit()
                return false
            }

            SchemeSourceLinkId.POST_TIPS.id -> {
                dispatcherHome.openPostTips(uri)
                return false
            }

            SchemeSourceLinkId.TEXT_SEARCH.id -> {
                dispatcherHome.selectTab(1)
                return false
            }

            SchemeSourceLinkId.TRENDY_HASHTAG_LIST.id -> {
                dispatcherHome.openFeed()
                return false
            }

            // Requires a MainActivity and an app-scheme link. With ids, the notification tab is
            // selected before the id is parsed. So a non-numeric id such as "12a" still switches
            // tabs but opens no announcement, while the singleton's handleDeeplink does nothing in
            // that case.
            SchemeSourceLinkId.ANNOUNCEMENT.id -> {
                if (activity is MainActivity && uri.isAppScheme()) {
                    if (uri.queryParameterNames.isEmpty()) {
                        // Check if Normal Announcement => open to Notification Announcement
                        val intent = Intent().apply {
                            putExtra("OPEN_BY_DEEPLINK", NotificationKeyInfo(tab = NotificationTab.TabItemType.ITEM_ANNOUNCEMENT))
                        }
                        activity.intent = intent
                        dispatcherHome.openUserPageScreen(NotificationTab.TabItemType.ITEM_ANNOUNCEMENT.index)
                    } else {
                        if (uri.queryParameterNames.contains("id_direct_message")) {
                            dispatcherHome.selectTab(MainActivity.notificationTabIndex)
                            val id = uri.getQueryParameter("id_direct_message")?.toIntOrNull()
                            if (id != null) {
                                val param = NotificationAnnouncementKeyInfo(announcementType = AnnouncementType.DIRECT_MESSAGE.key, uuid = id)
                                dispatcherHome.openAnnouncement(param)
                            }
                        } else if (uri.queryParameterNames.contains("id_announcement")) {
                            dispatcherHome.selectTab(MainActivity.notificationTabIndex)
                            val id = uri.getQueryParameter("id_announcement")?.toIntOrNull()
                            if (id != null) {
                                val param = NotificationAnnouncementKeyInfo(announcementType = AnnouncementType.NORMAL.key, uuid = id)
                                dispatcherHome.openAnnouncement(param)
                            }
                        }
                    }
                }
                return false
            }

            // https links need the hashtag key, and a missing value becomes an empty string. Other
            // links without query open the feed and return early. Only post_button "1" enables
            // posting.
            SchemeSourceLinkId.HASHTAG.id -> {
                if (activity is MainActivity) {
                    if (uri.isHttpsScheme()) {
                        if (uri.queryParameterNames.contains("hashtag")) {
                            val param = uri.getQueryParameter("hashtag") ?: ""
                            dispatcherHome.openHashTag(param, false)
                        }
                    } else {
                        val query = if (uri.queryParameterNames.contains("query")) {
                            uri.getQueryParameter("query") ?: ""
                        } else {
                            dispatcherHome.openFeed()
                            return false
                        }
                        val postButtonValue = if (uri.queryParameterNames.contains("post_button")) {
                            uri.getQueryParameter("post_button")
                        } else {
                            "0"
                        }
                        dispatcherHome.openHashTag(query, postButtonValue == "1")
                    }
                }
                return false
            }

            SchemeSourceLinkId.ITEM_DETAIL.id -> {
                if (activity is MainActivity) {
                    var itemId: Int? = null
                    if (uri.isHttpsScheme()) {
                        // A non-numeric segment gives null, so nothing opens. For example,
                        // .../items/abc is ignored and .../items/42 opens item 42.
                        itemId = uri.pathSegments.last().toIntOrNull()
                    } else if (uri.isAppScheme()) {
                        itemId = uri.getQueryParameter("item_id")?.toIntOrNull()
                    }

                    if (itemId != null) {
                        dispatcherHome.openItemDetail(itemId = itemId)
                    }
                }

                return false
            }

            // The outfit id is passed as a string without the numeric check that the singleton
            // applies.
            SchemeSourceLinkId.OUTFIT_DETAIL.id -> {
                if (activity is MainActivity) {
                    if (uri.isHttpsScheme()) {
                        uri.lastPathSegment?.let { dispatcherHome.openGalroLioScreen(it) }
                    } else if (uri.queryParameterNames.contains("outfit_id")) {
                        val outfitId = uri.getQueryParameter("outfit_id")
                        outfitId?.let { dispatcherHome.openGalroLioScreen(it) }
                    }
                }
                return false
            }

            SchemeSourceLinkId.VIDEO_LIST.id -> {
                dispatcherHome.openVideoFeed()
                return false
            }

            SchemeSourceLinkId.VIDEO_DETAIL.id -> {
                dispatcherHome.openVideoUri(uri)
                return false
            }

            SchemeSourceLinkId.COMMENT_LIST.id -> {
                if (activity is MainActivity) {
                    if (uri.queryParameterNames.contains("item_id")) {
                        // outfitId holds the item_id value, and it is given to openItem as a
                        // string.
                        val outfitId = uri.getQueryParameter("item_id")
                        outfitId?.let {
                            dispatcherHome.openItem(it)
                        }
                    }
                }
                return false
            }

            SchemeSourceLinkId.COMMENT_DETAIL.id -> {
                if (activity is MainActivity) {
                    // The comment id is the last path segment, and reply_id may be null.
                    val commentId = uri.lastPathSegment
                    if (commentId != null) {
                        val replyId = uri.getQueryParameter("reply_id")
                        dispatcherHome.openComment(commentId, replyId)
                    }
                }
                return false
            }

            SchemeSourceLinkId.USER_SELF.id -> {
                dispatcherHome.openSelfProfile()
                return false
            }

            SchemeSourceLinkId.USER_SAVE_ITEM.id -> {
                dispatcherHome.openSavedItems()
                return false
            }

            SchemeSourceLinkId.USER_MY_CLOSET.id -> {
                dispatcherHome.openMyCloset()
                return false
            }

            SchemeSourceLinkId.OOTD_TODAY.id -> {
                // Indices 0 and 1 match the offsetDay values the singleton passes for OOTD today
                // and tomorrow.
                dispatcherHome.openPageByIndex(0)
                return false
            }

            SchemeSourceLinkId.OOTD_TOMORROW.id -> {
                dispatcherHome.openPageByIndex(1)
                return false
            }

            SchemeSourceLinkId.TIP_DETAIL.id -> {
                dispatcherHome.openTipDetailLink(uri)
                return false
            }

            SchemeSourceLinkId.TIP_LIST.id -> {
                dispatcherHome.openHomeScreen()
                return false
            }

            else -> return false
        }
    }

    /**
     * App scheme gives the id_user_app value or null, and https gives the last path segment. Any
     * other scheme gives an empty string, which is non-null, so the follower and following
     * branches still dispatch with an empty id.
     */
    private fun extractId(uri: Uri): String? {
        return if (uri.isAppScheme()) {
            uri.getQueryParameter("id_user_app")
        } else if (uri.isHttpsScheme()) {
            uri.lastPathSegment
        } else {
            ""
        }
    }
}
