/*
 * Bootstraps Dagger injection, runs startup initializers and keeps Firebase Analytics consent and
 * AppsFlyer in line with OneTrust consent. onCreate stores the singleton, injects through
 * ensureInjected before App.onCreate, runs the initializers and AppStarter, registers a
 * not-exported OTConsentUpdated receiver and sets all four Firebase consent types to denied. When
 * that broadcast arrives, Firebase consent is recomputed from OneTrust, and AppsFlyer is started
 * or stopped. ensureInjected also registers lifecycle callbacks that record topActivity and block
 * deeplinks while a post screen is started.
 */
package com.dorritor.circle.architecture

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.analytics.AppsFlyerWrapper
import app.deeplink.isConsentGranted
import app.deeplink.updateFirebaseConsentFromOneTrust
import app.di.AppComponent
import di.MainActvityInjector
import app.support.AppStarter
import com.google.firebase.analytics.FirebaseAnalytics
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import com.dorritor.circle.App
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.architecture.initializer.AppInitializers
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.EnumMap
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import logging.Logger

class MainApplication : App(), HasAndroidInjector {
    companion object {

        private var mInstance: MainApplication? = null

        /**
         * Throws IllegalStateException if called before onCreate has stored the instance.
         */
        fun getInstance(): MainApplication {
            return  checkNotNull(mInstance) { "Application not yet initialized" }
        }
    }
    /**
     * Assigned in buildAppComponent during the first ensureInjected, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
        private set

        /**
         * Volatile so the unlocked null check in ensureInjected sees a value written by another
         * thread inside the lock.
         */
        @Volatile
        private var androidInjector: DispatchingAndroidInjector<Any>? = null

        @Inject
        lateinit var afService: AppsFlyerWrapper

        @Inject
        lateinit var analyticsHelper: AnalyticsHelper

        @Inject
        lateinit var initializers: AppInitializers

        /**
         * Set on every activity start and never cleared, so it can still refer to a stopped
         * activity, and it throws if read before any activity has started.
         */
        lateinit var topActivity: Activity

        @Inject
        lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

        override fun onCreate() {
            // Initialize an instance of Singleton class
            mInstance = this
            com.dorritor.circle.architecture.utils.ContextUtils.application = this
            // Ensure the DI bootstrap has been executed before anything else
            ensureInjected()
            super.onCreate()
            initializers.init(this)
            AppStarter.start(this)

            val consentFilter = IntentFilter("OTConsentUpdated")
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
            ContextCompat.registerReceiver(
                this,
                consentUpdatedReceiver,
                consentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

            // Every consent type starts as denied, and only the OTConsentUpdated broadcast can
            // later grant any of them.
            FirebaseAnalytics.getInstance(this).setConsent(
                mapOf(
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                    FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
                )
            )
        }

    private val consentUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.log("OneTrust Status MainApplication Update Local File Success\uff0cPre-update Firebase Consent")
            updateFirebaseConsentFromOneTrust(
                otPublishersHeadlessSDK,
                FirebaseAnalytics.getInstance(this@MainApplication)
            )
            // A true result starts AppsFlyer, and false stops it, so each broadcast leaves
            // AppsFlyer matching the latest consent.
            val granted = otPublishersHeadlessSDK.isConsentGranted("C0004", "AppsFlyerLib")
            otPublishersHeadlessSDK.isConsentGranted("C0002", "firebase")
            if (granted) {
                afService.startAppsFlyer(this@MainApplication)

            }else{
                afService.stopAppsFlyer(context = this@MainApplication)
            }

            // Collection is switched on every time, while applyGoogleConsentMode then sets what
            // each consent type allows.
            analyticsHelper.setAnalyticsCollectionEnabled(true)
            applyGoogleConsentMode()
        }
    }
    private fun toConsentStatus(consentStatus: OTGCMConsentStatus): FirebaseAnalytics.ConsentStatus {
        Logger.log("OneTrust Status MainApplication consentStatus:$consentStatus")
        // Any status other than GRANTED maps to DENIED, so unset or unknown values fall back to
        // denied.
        return if (consentStatus == OTGCMConsentStatus.GRANTED) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
    }

    private fun buildAppComponent(): AndroidInjector<MainApplication> {
        // The built component also serves as the AndroidInjector that ensureInjected calls inject
        // on.
        appComponent = MainActvityInjector.builder().obtainMainActivity(this)
        return appComponent
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // May be called before onCreate, in which case it builds and injects the component on
        // demand, and after ensureInjected returns the field is non-null because it throws
        // otherwise.
        ensureInjected()
        return androidInjector!!
    }

    /**
     * Double-checked locking on the volatile field builds and injects the component, and registers
     * the activity callbacks, once even under concurrent calls.
     */
    private fun ensureInjected() {
        if (androidInjector == null) {
            synchronized(this) {
                if (androidInjector == null) {
                        // inject calls injectAndroidInjector, which sets the field, and the check
                        // below fails if the component does not inject this class.
                        buildAppComponent().inject(this)
                    if (androidInjector == null) {
                        throw IllegalStateException(
                            "The AndroidInjector returned from applicationInjector() did not inject the " +
                                    "MainApplication"
                        )
                    }

                    // Track the top activity and notify the deeplink router about post screens
                    registerActivityLifecycleCallbacks(
                        com.dorritor.circle.architecture.base.ActivityLifecycleCallbacks(
                            onStarted = { activity: Activity ->
                                notifyPostActivityStarted(activity)
                                topActivity = activity
                            },
                            onStopped = { activity: Activity ->
                                notifyPostActivityStopped(activity)
                            }
                        )
                    )
                }
            }
        }
        }
    private fun notifyPostActivityStarted(activity: Activity) {
        // Only these two post screens block deeplinks, for example starting PostActivity blocks
        // them and its onStop unblocks them again.
        if (activity is PostActivity || activity is PostTipsActivity) {
            DeeplinkRouter.instance.blockDeeplinks()
        }
    }

    private fun notifyPostActivityStopped(activity: Activity) {
        if (activity is PostActivity || activity is PostTipsActivity) {
            DeeplinkRouter.instance.unblockDeeplinks()
        }
    }

    private fun applyGoogleConsentMode() {
        // Reads Google consent-mode data from a new OneTrust SDK instance built on this context,
        // not from the injected one.
        val oTSDK = OTPublishersHeadlessSDK(this)
        val otGCMData = oTSDK.getOTGoogleConsentModeData()

        // One entry per consent type, each mapped through toConsentStatus, replaces the all-denied
        // defaults set in onCreate.
        val consent = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
            FirebaseAnalytics.ConsentType::class.java
        )

        consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] =
            toConsentStatus(otGCMData.consentType.analyticsStorage)
        consent[FirebaseAnalytics.ConsentType.AD_STORAGE] =
            toConsentStatus(otGCMData.consentType.adStorage)
        consent[FirebaseAnalytics.ConsentType.AD_USER_DATA] =
            toConsentStatus(otGCMData.consentType.adUserData)
        consent[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
            toConsentStatus(otGCMData.consentType.adPersonalization)

        FirebaseAnalytics.getInstance(this).setConsent(consent)
    }

    @Inject
    fun injectAndroidInjector(value: DispatchingAndroidInjector<Any>) {
        androidInjector = value
    }
    }
