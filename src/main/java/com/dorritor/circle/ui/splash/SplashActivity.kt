/*
 * Decides where a launch of the app goes next: the hand-off screen NewSplashActivity,
 * GetStartActivity, UserActivity, an external browser, or simply finishing. onCreate reads the
 * intent extras, turns push and webview extras into a deep-link URI, and either follows a fast
 * path for an activity that is not the task root, waits for a Firebase dynamic link, or starts the
 * consent SDK. Every consent answer and both SDK start outcomes lead into routeFromSplash, and
 * from there startSplashFlow picks the next screen after a one-second delay. The flags
 * openFromUrlScheme, openFromFcm, hasDeepLink and notTaskRoot are set early and read by later
 * steps, so the parsing methods must run before the launch methods. launchNewSplash and
 * launchSplashWithExtras do nothing once isStartupHandled() reports true.
 */
package com.dorritor.circle.ui.splash

import app.ui.splash.SplashContainerUi
import app.ui.splash.AppLaunchState
import app.ui.splash.AppStartRepositoryImpl

import app.analytics.AppsFlyerWrapper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

import app.deeplink.SnackbarHelper
import app.deeplink.isConsentGranted

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks as DynamicLinks


import app.navigation.ActivityNavigator

import logging.Logger

import language.LanguageLookup

import app.extensions.DisplayFormatter
import app.extensions.formatDateTime
import app.extensions.NavigationHelper
import app.extensions.OutfitStateSerializer
import app.extensions.findFragmentById
import com.dorritor.circle.extension.replaceFragment


import ui.common.FeatureFlags

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.fastretailing.renleria.R

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.architecture.ui.splash.NewSplashActivity
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.ui.splash.tutorial.OnBoardingFragment
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.LoginFragment

import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class SplashActivity : NewBaseActivity() {

    /**
     * Attribution wrapper. The consent answers start or stop it, and the launch methods give it
     * the customer id and a "Launch" event before handing off.
     */
    @Inject
    lateinit var afService: AppsFlyerWrapper

    /**
     * Headless consent SDK. initOneTrust registers a listener on it and starts it;
     * isConsentGranted is later called on it to read the confirmed choices.
     */
    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by hand in onCreate from AppStartRepositoryImpl, not from the injected factory. It
     * holds the token, first-open, get-start, session and region state that the routing reads.
     */
    private lateinit var viewModel: AppLaunchState
    private lateinit var localRepository: LocalRepository
    /**
     * Holds the router's result from processDeepLink. On a non-root launch it decides between
     * forwarding to NewSplashActivity and finishing.
     */
    private var hasDeepLink: Boolean = false
    /**
     * Becomes true once an ACTION_VIEW intent has been processed. It lets startSplashFlow go on
     * when this is not the task root, and it is passed on as KEY_OPEN_FROM_URL_SCHEME.
     */
    private var openFromUrlScheme: Boolean = false
    /**
     * First taken from the KEY_OPEN_FROM_FCM_NOTIFICATION extra. handleIntentExtras replaces it
     * with the router's parse result when an app_dest extra is present.
     */
    private var openFromFcm: Boolean = false
    /**
     * Set in onCreate when the activity opened on top of an existing task. launchNewSplash
     * forwards it as key_is_not_task_root.
     */
    private var notTaskRoot: Boolean = false

    private lateinit var newViewModel: SplashNewViewModel
    private var ignoreRefreshToken: Boolean = false
    private var userDataApp: UserDataApp? = null
    private var user: User? = null
    /**
     * True for 500 ms after a launch method starts the next activity. Other code reads and writes
     * it through isRedirecting and setRedirecting.
     */
    private var isRedirected = false
    /**
     * JvmName makes Java callers see isBackPressed(). Once it is true, launchNewSplash starts
     * nothing and onPause drops the pending splash callbacks.
     */
    @get:JvmName("isBackPressed")
    var backPressed = false
    /**
     * Carries the one-second splash delay. It is created while the activity is constructed, so it
     * posts to that thread's looper. onDestroy clears it, and so does onPause after a back press.
     */
    private val handler = Handler()

    /**
     * True only when the query holds the key named by R.string.appsFlyerQueryParams and that key
     * has a value. processDeepLink then uses the value as the real target URI.
     */
    private fun hasAppsFlyerParam(oneLink: Uri): Boolean {
        return oneLink.queryParameterNames.contains(resources.getString(R.string.appsFlyerQueryParams)) && oneLink.getQueryParameter(resources.getString(R.string.appsFlyerQueryParams)) != null
    }

    override fun onBackPressed() {
        backPressed = true
        finish() // 退出app
    }

    companion object

    /**
     * Runs only for notification launches. The id extras are checked in the order notification,
     * direct message, announcement, and the last one present wins. For example, with both
     * id_notification and id_announcement present, objectType is "Announcement" and objectId is
     * the announcement id. A missing messageId or category appears as the text "null" in the
     * condition string, because Kotlin string templates print null that way.
     */
    private fun trackNotificationOpen() {
        if (!openFromFcm) return
        // The device time is whole seconds since the epoch, made readable by formatDateTime.
        val deviceTime = (System.currentTimeMillis() / 1000).formatDateTime()
        val messageId = if (intent.hasExtra("messageId")) intent.getStringExtra("messageId") else null
        val category = if (intent.hasExtra("category")) intent.getStringExtra("category") else null
        if (intent.hasExtra("app_dest")) intent.getStringExtra("app_dest")
        var eventAction: String? = null
        var idNotification: String? = null
        if (intent.hasExtra("id_notification")) {
            idNotification = intent.getStringExtra("id_notification")
            eventAction = "Notification"
        }
        if (intent.hasExtra("id_direct_message")) {
            idNotification = intent.getStringExtra("id_direct_message")
            eventAction = "DM"
        }
        if (intent.hasExtra("id_announcement")) {
            idNotification = intent.getStringExtra("id_announcement")
            eventAction = "Announcement"
        }
        analyticsHelper.sendEvent(
            UserInteraction(
                source = SourceType.PUSH_NOTIFICATION.type,
                objectType = eventAction,
                actionOn = "notification_open_android",
                objectId = idNotification,
                condition = "message_device_time=$deviceTime&message_id=$messageId&category=$category"
            )
        )
    }

    /**
     * The flow continues only when get-start is done or isFirstOpenApp reports true. Otherwise
     * GetStartActivity opens with request code 5432, and onActivityResult handles its answer. The
     * consent callbacks and onActivityResult call this, so it can run more than once in one
     * launch.
     */
    private fun routeFromSplash(source: String) {
        if (viewModel.getIsGetStart() || viewModel.isFirstOpenApp()) {
            processDeepLink(intent)
            startSplashFlow(source)
        } else {
            ActivityNavigator.startActivityForResult(this, GetStartActivity::class.java, 5432)
        }
    }

    /**
     * When the activity sits on top of a task and came from neither a URL nor a push, it marks
     * startup as handled and finishes, leaving the existing task in front. Otherwise the splash
     * layout and fragment are shown and the next step waits one second.
     */
    private fun startSplashFlow(source: String) {
        if (!isTaskRoot && !openFromUrlScheme && !openFromFcm) {
            setStartupHandled(true)
            finish()
            return
        }
        prepareLayout()
        showSplashFragment(source, viewModel.hasToken())
        setContentView(SplashContainerUi().createView(AnkoContext.create<Any>(this, this)))
        // hasToken and isSessionExpired are read when the delay ends, not when it is posted. With
        // no token and no expired session, this method does nothing further.
        handler.postDelayed({
            when {
                !viewModel.hasToken() -> {
                    sendSplashAnalytics()
                    if (isSessionExpired()) {
                        // finishAffinity closes this activity and the ones below it that share its
                        // affinity before UserActivity opens with CLEAR_TOP.
                        ActivityCompat.finishAffinity(this)
                        val intent = ActivityNavigator.createIntent(
                            this@SplashActivity,
                            UserActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
                isSessionExpired() -> launchSplashWithExtras()
                else -> proceedToLaunch()
            }
        }, 1000)
    }

    private fun proceedToLaunch() {
        launchNewSplash()
    }

    /**
     * Runs for a normal launch with a token, after applyUserData, and on the non-root and
     * dynamic-link paths. The original extras are nested under one "extras" key rather than
     * merged. The action and data are copied so NewSplashActivity sees the same deep link.
     */
    private fun launchNewSplash() {
        if (!isStartupHandled()) {
            isRedirected = true
            // A fresh Handler clears the flag, not the field handler, so onDestroy and onPause do
            // not cancel this reset.
            Handler().postDelayed({ isRedirected = false }, 500)
            if (!backPressed) {
                /* 跳转到新代码 Activity */
                user?.let {
                    // A known user's id becomes the attribution customer id before the Launch
                    // event is logged.
                    afService.setCustomerId(it.id.toString())
                }
                afService.logEvent(this@SplashActivity, "Launch")
                val launchIntent = ActivityNavigator.createIntent(
                    this,
                    NewSplashActivity::class.java,
                    "KEY_OPEN_FROM_URL_SCHEME" to openFromUrlScheme
                )
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (intent.extras != null)
                    launchIntent.putExtra("extras", intent.extras)
                launchIntent.action = intent.action
                launchIntent.data = intent.data
                if (notTaskRoot)
                    launchIntent.putExtra("key_is_not_task_root", true)
                startActivity(launchIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                finish()
            }
        }
    }

    /**
     * Asks Firebase Dynamic Links for a link in the current intent and works asynchronously, bound
     * to this activity. A link path "/outfit/123/…" gives segments [outfit, 123, …], which become
     * an app outfit-detail URI with outfit_id=123. The intent is rewritten to ACTION_VIEW so that
     * processDeepLink picks it up. Any other path leaves the intent unchanged. afterHandled runs
     * only when the success result is non-null.
     */
    private fun resolveAppLink(afterHandled: () -> Unit) {
        DynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { linkData ->
                when {
                    linkData != null -> {
                        val deepLink = linkData.link?.let {
                            val pagePath = it.pathSegments
                            if (pagePath != null && pagePath.size >= 2) {
                                val type = pagePath[0] // Assume it's always the first segment
                                val id = pagePath[1] // Assume it's always the second segment
                                if (type == "outfit") {
                                    Uri.parse("stylehintapp://outfit/detail?outfit_id=$id")
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                        if (deepLink != null) {
                            intent.data = deepLink
                            intent.action = Intent.ACTION_VIEW
                        }
                        afterHandled()
                    }
                }
            }
    }

    /**
     * A webview extra becomes an app-scheme URI whose url query parameter holds the
     * percent-encoded address. An address that already starts with the app scheme is used as it
     * is. Either way the intent turns into an ACTION_VIEW intent for processDeepLink.
     */
    @Suppress("DEPRECATION")
    private fun handleIntentExtras() {
        if (intent.hasExtra("webview")) {
            val url = intent.getStringExtra("webview")
            val scheme = getString(R.string.urlSchemeApp)
            val host = getString(R.string.urlSchemeWebHost)
            var data = Uri.parse("$scheme://$host?url=${Uri.encode(url)}")
            if (url != null && url.startsWith("$scheme://")) data = Uri.parse(url)
            intent.data = data
            intent.action = Intent.ACTION_VIEW
        }
        // For a push, the router parses app_dest, and its result overrides the earlier openFromFcm
        // value.
        if (intent.hasExtra("app_dest")) {
            val url = intent.getStringExtra("app_dest")
            if (url != null)
                openFromFcm = DeeplinkRouter.getInstance().parseDeeplink(Uri.parse(url))
        }
    }

    /**
     * Handles only ACTION_VIEW intents and marks openFromUrlScheme. An attribution-host link
     * without the wrapping parameter goes to handleIncomingDeeplink and the method returns early.
     * With the parameter, the parameter value is parsed as the target. Any other URI goes to
     * parseDeeplink as it is. onNewIntent also calls this with the newer intent.
     */
    private fun processDeepLink(targetIntent: Intent?) {
        if (targetIntent?.action == Intent.ACTION_VIEW) {
            openFromUrlScheme = true
            val data = targetIntent.data
            val targetUri = if (data != null && isAppsFlyerHost(data)) {
                if (!hasAppsFlyerParam(data)) {
                    hasDeepLink = DeeplinkRouter.getInstance().handleIncomingDeeplink(data)
                    return
                }
                Uri.parse(data.getQueryParameter(resources.getString(R.string.appsFlyerQueryParams)))
            } else {
                data
            }
            hasDeepLink = DeeplinkRouter.getInstance().parseDeeplink(targetUri)
        }
    }


    /**
     * The session-expired branch of startSplashFlow uses this. Unlike launchNewSplash, it does not
     * check backPressed, set CLEAR_TOP, copy the action or set a customer id.
     */
    private fun launchSplashWithExtras() {
        if (!isStartupHandled()) {
            isRedirected = true
            Handler().postDelayed({ isRedirected = false }, 500)
            afService.logEvent(this@SplashActivity, "Launch")
            val intent = Intent(
                this@SplashActivity,
                NewSplashActivity::class.java
            ).apply {
                putExtra("KEY_OPEN_FROM_URL_SCHEME", openFromUrlScheme)
                putExtra("extras", this@SplashActivity.intent?.extras)
                data = this@SplashActivity.intent?.data
            }
            startActivity(intent)
            finish()
        }
    }

    /** OneTrust SDK */
    @Suppress("DEPRECATION")
    private fun initOneTrust(source: String) {
        // The language falls back to an empty string when it is blank, null or throws. It is only
        // logged; the SDK gets languageTag, which is built separately below.
        var appLang = ""
        val region = localRepository.getRegionOfApp()
        try {
            appLang =
                localRepository.getAppLanguageCode()?.takeIf {
                    it.isNotBlank()
                }?.let { SnackbarHelper.normalizeLanguage(it) } ?: ""
        } catch (e: Exception) {
        }

        val otUXParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()

        // The region is passed as the country code for the SDK's own location rules.
        val sdkParamsBuilder: OTSdkParams.SdkParamsBuilder =
            OTSdkParams.SdkParamsBuilder.newInstance()
                .setOTCountryCode(region)
                .setOTUXParams(otUXParams)

        val sdkParams: OTSdkParams = sdkParamsBuilder.build()

        Logger.log("OneTrust SplashActivity Init region : $region")
        Logger.log("OneTrust SplashActivity Init language : $appLang")
        // region Listener

        otPublishersHeadlessSDK.addEventListener(object : OTEventListener() {
            override fun allSDKViewsDismissed(s: String?) {
                Logger.log("OneTrust SplashActivity allSDKViewsDismissed")
            }

            override fun onBannerClickedAcceptAll() {
                afService.startAppsFlyer(application)
                analyticsHelper.setAnalyticsCollectionEnabled(true)
                routeFromSplash(source)
                Logger.log("OneTrust SplashActivity onBannerClickedAcceptAll")
            }

            override fun onBannerClickedRejectAll() {
                afService.stopAppsFlyer(application)
                analyticsHelper.setAnalyticsCollectionEnabled(true)
                routeFromSplash(source)
                Logger.log("OneTrust SplashActivity onBannerClickedRejectAll")
            }

            override fun onHideBanner() {
                Logger.log("OneTrust SplashActivity onHideBanner")
            }

            override fun onHidePreferenceCenter() {
                Logger.log("OneTrust SplashActivity onHidePreferenceCenter")
            }

            override fun onHideVendorList() {
                Logger.log("OneTrust SplashActivity onHideVendorList")
            }

            override fun onPreferenceCenterAcceptAll() {
                afService.startAppsFlyer(application)
                analyticsHelper.setAnalyticsCollectionEnabled(true)
                routeFromSplash(source)
                Logger.log("OneTrust SplashActivity onPreferenceCenterAcceptAll")
            }

            // Waits three seconds before reading the confirmed consent, then starts or stops
            // attribution according to the result of the first isConsentGranted call.
            override fun onPreferenceCenterConfirmChoices() {
                Handler().postDelayed({
                    val af = otPublishersHeadlessSDK.isConsentGranted("C0004", "AppsFlyerLib")
                    otPublishersHeadlessSDK.isConsentGranted("C0002", "firebase")
                    if (af) {
                        afService.startAppsFlyer(application)
                    } else {
                        afService.stopAppsFlyer(application)
                    }
                    routeFromSplash(source)
                    Logger.log("OneTrust SplashActivity onPreferenceCenterConfirmChoices")
                }, 3000)
            }

            override fun onPreferenceCenterPurposeConsentChanged(s: String?, i: Int) {
                Logger.log("OneTrust SplashActivity onPreferenceCenterPurposeConsentChanged")
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(s: String?, i: Int) {
                Logger.log("OneTrust SplashActivity onPreferenceCenterPurposeLegitimateInterestChanged")
            }

            override fun onPreferenceCenterRejectAll() {
                analyticsHelper.setAnalyticsCollectionEnabled(true)
                afService.stopAppsFlyer(application)
                routeFromSplash(source)
                Logger.log("OneTrust SplashActivity onPreferenceCenterRejectAll")
            }

            override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) {
                Logger.log("OneTrust SplashActivity OTUIDisplayReason")
            }

            override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) {
                Logger.log("OneTrust SplashActivity onShowPreferenceCenter")
            }

            override fun onShowVendorList() {
                Logger.log("OneTrust SplashActivity onShowVendorList")
            }

            override fun onVendorConfirmChoices() {
                Logger.log("OneTrust SplashActivity onVendorConfirmChoices")
            }

            override fun onVendorListVendorConsentChanged(s: String?, i: Int) {
                Logger.log("OneTrust SplashActivity onVendorListVendorConsentChanged")
            }

            override fun onVendorListVendorLegitimateInterestChanged(s: String?, i: Int) {
                Logger.log("OneTrust SplashActivity onVendorListVendorLegitimateInterestChanged")
            }
        })
        // endregion Listener
        val languageTag = LanguageLookup.lookup(localRepository.getAppLanguageCode()).locale.toLanguageTag()
        // The success and failure callbacks both route onward, so a failed SDK start still lets
        // the launch continue.
        otPublishersHeadlessSDK.startSDK(
            "cdn.cookielaw.org",
            "ONETRUST_APP_ID_PLACEHOLDER",
            languageTag,
            sdkParams,
            false,
            object : OTCallback {
                override fun onFailure(p0: OTResponse) {
                    Logger.log("OneTrust SplashActivity Init onFailure $p0")
                    routeFromSplash(source)
                }

                override fun onSuccess(p0: OTResponse) {
                    Logger.log("OneTrust SplashActivity Init onSuccess $p0")
                    routeFromSplash(source)
                    Logger.log("OT_UI check by geo location，don't need display Banner")
                }
            }
        )
    }

    /**
     * True when the link host equals R.string.appsfly_host.
     */
    private fun isAppsFlyerHost(oneLink: Uri): Boolean {
        return oneLink.host == resources.getString(R.string.appsfly_host)
    }

    /**
     * Reports whether the Task returned by getDynamicLink had already completed when called. A
     * lookup that is still pending counts as no link.
     */
    private fun isAppLinkPresent(): Boolean {
        return DynamicLinks.getInstance().getDynamicLink(intent).isComplete
    }

    private fun showSplashFragment(source: String, hasToken: Boolean) {
        replaceFragment(
            R.id.splashActivityContainer,
            SplashFragment.newInstance(source, hasToken)
        )
    }

    /** The splash content: a full-screen container the splash and onboarding fragments go in. */
    private fun prepareLayout() {
        // R.id.splashActivityContainer in this layout is the container that replaceFragment and
        // findContentFragment use.
        setContentView(SplashActivityUI().createView(AnkoContext.create<Any>(this, this)))
    }

    /** Onboarding pages draw behind a transparent status bar. */
    @Suppress("DEPRECATION")
    private fun setupWindow() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Swaps the splash fragment for onboarding in the same container. The transparent-window setup
     * runs only below API 34.
     */
    fun showOnBoarding() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            setupWindow()
        replaceFragment(
            R.id.splashActivityContainer,
            OnBoardingFragment.newInstance()
        )
    }

    private fun sendSplashAnalytics() {
        // A missing region code is sent as an empty string.
        analyticsHelper.trackUserPropertyRegion(viewModel.getRegionCode().orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback disables itself before calling onBackPressed, so the activity's override
        // runs (it sets backPressed and finishes) instead of coming back into this callback.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    onBackPressed()
                }
            }
        )

        val viewModelFactory = viewModelFactory
        val viewModelStore: ViewModelStore = viewModelStore
        newViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory)[SplashNewViewModel::class.java]

        // The source defaults to START_APP. A KEY_CURRENT_FRAGMENT_NAME extra marks the session as
        // expired, and that name becomes the source, or an empty string if it is null.
        var currentSplashSource = SourceType.START_APP.type

        if (intent.hasExtra("KEY_CURRENT_FRAGMENT_NAME")) {
            setSessionExpired(true)
            currentSplashSource = intent.getStringExtra("KEY_CURRENT_FRAGMENT_NAME") ?: ""
        }

        if (intent.hasExtra("KEY_IGNORE_REFRESH_TOKEN")) {
            ignoreRefreshToken =
                intent.getBooleanExtra("KEY_IGNORE_REFRESH_TOKEN", false)
        }

        if (intent.hasExtra("KEY_OPEN_FROM_FCM_NOTIFICATION")) {
            openFromFcm = intent.getBooleanExtra("KEY_OPEN_FROM_FCM_NOTIFICATION", false)
        }


        // viewModel and localRepository must be set before any method below reads them.
        localRepository = LocalRepository(this)
        viewModel = AppStartRepositoryImpl(
            localRepository,
            LoginRepository(),
            UserRepository()
        )

        // handleIntentExtras runs before trackNotificationOpen so the open event reflects the
        // openFromFcm value derived from app_dest.
        handleIntentExtras()

        trackNotificationOpen()

        // On top of an existing task, a cached user is restored from the "user_data" entry that
        // applyUserData writes.
        if (!isTaskRoot) {
            FeatureFlags.getValue(this, "user_data")?.let {
                OutfitStateSerializer.fromJson(it, User::class.java)?.run {
                    user = this
                }
            }
            notTaskRoot = true
            // With a dynamic link, the launch forwards only if the resolved link gave a deep link;
            // otherwise the activity finishes.
            if (isAppLinkPresent()) {
                resolveAppLink {
                    processDeepLink(intent)
                    if (hasDeepLink) launchNewSplash() else finish()
                }
                return
            } else {
                // Privacy web pages open in a chooser that excludes this activity, so the app does
                // not catch the link again, and then the activity finishes. If anything throws,
                // the checks below run instead.
                if (intent?.data.toString().startsWith("https://www.renleria.com/web")&&
                    intent?.data.toString().contains("privacy")) {
                    try {
                        val uri = intent.data
                        val pickIntent = Intent(Intent.ACTION_VIEW, uri)
                        pickIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        val openInBrowser = Intent.createChooser(pickIntent, "选择浏览器打开")
                        val excludedIntent = arrayOfNulls<ComponentName>(1)
                        excludedIntent[0] = ComponentName(
                            applicationContext, SplashActivity::class.java
                        )
                        openInBrowser.putExtra(
                            Intent.EXTRA_EXCLUDE_COMPONENTS, excludedIntent as Array<Parcelable>
                        )
                        startActivity(openInBrowser)
                        finish()
                        return
                    } catch (e: Exception) {
                    }
                }
                // A logged-in user with a token goes straight on for a deep link or a push; any
                // other case finishes.
                if (user != null && viewModel.hasToken()) {
                    processDeepLink(intent)
                    /*if opening from a valid notification
                    * start flow even if not a task root
                    * else close app*/
                    if (!hasDeepLink && !openFromFcm) {
                        finish()
                        return
                    }
                    launchNewSplash()
                    return
                }
            }
        }

        // A dynamic link skips the consent SDK and goes straight to startSplashFlow once it is
        // resolved.
        if (isAppLinkPresent()) {
            resolveAppLink { processDeepLink(intent); startSplashFlow(currentSplashSource) }
            return
        }

        /** third party init */
        initOneTrust(currentSplashSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending splash delay so it cannot start a screen after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        setIntent(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the deep-link flags are updated. getIntent still returns the original intent,
        // because setIntent is not called here.
        processDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()
        if (backPressed) {
            // After back, the pending delayed routing is cancelled so no next screen opens.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Code 2222 launches onward when the result carries KEY_PUT_TERM_SUCCESS; otherwise the
     * current fragment goes back to LoginFragment. Code 5432 comes from GetStartActivity: an OK
     * result records the first open and finishes, and any other result routes again. Exceptions
     * are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                2222 -> {
                    if (resultCode == Activity.RESULT_OK && data?.hasExtra("KEY_PUT_TERM_SUCCESS") == true) {
                        launchNewSplash()
                    } else {
                        (findContentFragment() as? BaseFragment)?.onComeBack(LoginFragment())
                    }
                }
                5432 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        viewModel.setFirstOpenApp()
                        finish()
                    } else {
                        routeFromSplash(SourceType.START_APP.type)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /** process when user data is available*/
    fun applyUserData(userDataApp: UserDataApp) {
        // Writes under the same "user_data" key that onCreate reads on a non-root launch.
        FeatureFlags.putValue(
            this,
            "user_data",
            OutfitStateSerializer.toJson(userDataApp.user)
        )
        user = userDataApp.user

        viewModel.setUserId(user?.id.toString())
        newViewModel.updateUserProfile(
            UserInfoBusinessModel(
                userDataApp.user.id,
                userDataApp.user.userName,
                userDataApp.user.nickname,
                userDataApp.user.userProfileImageUrl,
                userDataApp.user.userType,
                userDataApp.user.gender,
                userDataApp.user.height,
                userDataApp.user.biography,
                userDataApp.user.profileSiteLink,
                userDataApp.user.followerCount,
                userDataApp.user.isSelf,
                userDataApp.user.isFollow,
                userDataApp.user.placeId,
                userDataApp.user.placeMainText,
                userDataApp.user.followingCount,
                userDataApp.user.accountStatus,
                userDataApp.user.postPermission,
                userDataApp.user.isBlock,
                userDataApp.user.UUID,
                userDataApp.user.badgeUrl,
                userDataApp.user.storeName,
                region = userDataApp.region.region,
                unit = userDataApp.user.unit,
                ootdFlag = userDataApp.user.ootdFlag,
                labels = userDataApp.user.labels
            )
        )
        viewModel.setDataForApp(
            userDataApp.language.language,
            userDataApp.region.region,
            userDataApp.user.gender
        )

        analyticsHelper.trackUserPropertyUserId(user?.id.toString())
        // A region such as "jp" is sent as "JP". An empty or null region falls back to the view
        // model's region code.
        if (userDataApp.region.region.isNullOrEmpty()) sendSplashAnalytics()
        else analyticsHelper.trackUserPropertyRegion(userDataApp.region.region.uppercase())
        this.userDataApp = userDataApp

        // Storing the user data ends by handing off, subject to the same startup and back-press
        // guards.
        launchNewSplash()
    }

    /**
     * These accessors let the splash fragments read and change the activity's launch state.
     */
    fun getOpenFromUrlScheme() = openFromUrlScheme
    fun isIgnoreRefreshToken(): Boolean = ignoreRefreshToken
    fun getUserDataApp(): UserDataApp? = userDataApp
    fun getBackPressed() = backPressed
    fun isRedirecting() = isRedirected
    fun setRedirecting(redirecting: Boolean) {
        isRedirected = redirecting
    }

    /**
     * Looks up the current fragment in the same container that showSplashFragment and
     * showOnBoarding replace.
     */
    override fun findContentFragment(): Fragment? = findFragmentById(getContainerId())

    override fun getContainerId(): Int = R.id.splashActivityContainer
}
