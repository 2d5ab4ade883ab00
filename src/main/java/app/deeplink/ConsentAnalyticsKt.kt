/*
 * Reads consent choices from the OneTrust headless SDK and mirrors them into Firebase Analytics.
 * isConsentGranted turns one group's status code into a boolean and logs which case applied.
 * updateFirebaseConsentFromOneTrust reads two groups, maps each to GRANTED or DENIED, and pushes
 * them with setConsent. It then logs a consent_status_changed event carrying the same two values,
 * so the event always matches the state just applied.
 */
package app.deeplink

import android.os.Bundle
import logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

// consent status 1: agreed, 0: not agreed, anything else: not chosen yet
fun OTPublishersHeadlessSDK.isConsentGranted(category: String, log: String): Boolean {
    return when (getConsentStatusForGroupId(category)) {
        1 -> {
            Logger.logInfo("OneTrust $log user agree $category category Cookie")
            true
        }
        0 -> {
            Logger.logInfo("OneTrust $log user not agree $category category Cookie")
            false
        }
        else -> {
            Logger.logInfo("OneTrust $log user not chose agree or not agree $category category Cookie")
            false
        }
    }
}

/**
 * The extension and this function would both compile to a static isConsentGranted(sdk, String,
 * String), so this one needs another JVM name to avoid a signature clash; it only forwards to the
 * extension.
 */
@JvmName("isConsentGrantedFor")
fun isConsentGranted(sdk: OTPublishersHeadlessSDK, category: String, log: String): Boolean =
    sdk.isConsentGranted(category, log)

fun initAnalyticsConsent(firebaseAnalytics: FirebaseAnalytics) {
}

fun updateFirebaseConsentFromOneTrust(
    oTPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    firebaseAnalytics: FirebaseAnalytics,
) {
    // C0002: analytics group
    val forAnayltics = oTPublishersHeadlessSDK.getConsentStatusForGroupId("C0002")
    // Only a status of exactly 1 grants consent; 0, an unset status or any other code all end up
    // DENIED below, so a status of -1 gives DENIED.
    val allowAnalytics = 1 == forAnayltics

    // C0004: advertising group
    val forAds = oTPublishersHeadlessSDK.getConsentStatusForGroupId("C0004")
    val allowAds = 1 == forAds

    val analyticsStorage = if (allowAnalytics) ConsentStatus.GRANTED else ConsentStatus.DENIED
    val adsStorage = if (allowAds) ConsentStatus.GRANTED else ConsentStatus.DENIED

    Logger.logInfo("OneTrust updateFirebaseConsentFromOneTrust analyticsStorage:$analyticsStorage AD_STORAGE:$adsStorage")

    // The advertising group alone decides all three ad-related consent types, so they always
    // receive the same status.
    firebaseAnalytics.setConsent(
        mapOf(
            ConsentType.ANALYTICS_STORAGE to analyticsStorage,
            ConsentType.AD_STORAGE to adsStorage,
            ConsentType.AD_USER_DATA to adsStorage,
            ConsentType.AD_PERSONALIZATION to adsStorage
        )
    )

    // the event is always sent, whether or not the status changed
    val bundle = Bundle().apply {

        // Analytics
        putString(
            "analytics_storage_status",
            if (allowAnalytics) "granted" else "denied"
        )
        // Ad
        putString(
            "ad_storage_status",
            if (allowAds) "granted" else "denied"
        )
    }
    firebaseAnalytics.logEvent("consent_status_changed", bundle)
}

fun releaseAnalyticsConsent(firebaseAnalytics: FirebaseAnalytics) {
}
