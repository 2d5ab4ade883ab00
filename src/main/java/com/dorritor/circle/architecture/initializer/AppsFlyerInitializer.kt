/*
 * Starts the AppsFlyer SDK and routes deep links that arrive through AppsFlyer attribution. Most
 * callbacks only log to Timber. The app-open callback also checks DeeplinkRouter's tracking flag,
 * relaunches SplashActivity with the link URI, and then asks the router to stop tracking.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dorritor.circle.App
import com.dorritor.circle.R
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.splash.SplashActivity
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import timber.log.Timber

class AppsFlyerInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        // The listener is registered before the SDK starts delivering data, so all callbacks below
        // arrive through this one anonymous object.
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    conversionData?.map {
                        Timber.tag("AppsFlyer_6.0.1")
                            .i("conversion_attribute:  ${it.key} = ${it.value}")
                    }
                }

                override fun onConversionDataFail(errorMessage: String?) {
                    Timber.tag("AppsFlyer_6.0.1")
                        .e("error onAttributionFailure :  $errorMessage")
                }

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                    // The flag is read once before the loop. Without it, an attribution map
                    // delivered outside a short-link flow would relaunch the splash screen.
                    if (isShortLinkTriggered() && attributionData != null) {
                        attributionData.forEach {
                            // Only the entry whose key equals the appsFlyerQueryParams string
                            // resource carries the link. Map keys are unique, so at most one entry
                            // matches.
                            if (it.key == application.getString(R.string.appsFlyerQueryParams)) {
                                val uri = Uri.parse(it.value)
                                // A null result, whether the application is not an App or no
                                // activity is current, skips the launch silently.
                                val currentActivity: BaseActivity? = (application as? App)?.currentActivity
                                // The link reaches SplashActivity as an ACTION_VIEW intent, the
                                // same form as an ordinary deep link, so it follows that screen's
                                // normal routing.
                                currentActivity?.let { activity ->
                                    activity.startActivity(activity.intentFor<SplashActivity>().apply {
                                        action = Intent.ACTION_VIEW
                                        data = uri
                                    })
                                }
                                // Tracking is stopped even when no activity was available to
                                // launch from.
                                DeeplinkRouter.getInstance().stopAppsflyerTracking()
                            }
                        }
                    }

                    // Every attribution entry is logged at debug level whether or not a link was
                    // routed.
                    attributionData?.map {
                        Timber.tag("AppsFlyer_6.0.1")
                            .d("onAppOpen_attribute: ${it.key} = ${it.value}")
                    }
                }

                override fun onAttributionFailure(errorMessage: String?) {
                    Timber.tag("AppsFlyer_6.0.1")
                        .e("error onAttributionFailure :  $errorMessage")
                }
            }, application
        )
    }

    /**
     * Reads the shared DeeplinkRouter flag directly, so its value depends on whatever else sets
     * that flag.
     */
    private fun isShortLinkTriggered(): Boolean {
        return DeeplinkRouter.isAppsflyerTracking
    }
}
