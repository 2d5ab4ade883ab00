package com.dorritor.circle.architecture.analytics

import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * Analytics surface used by screens; implementations decide where interactions and user properties
 * are sent. User property values are strings even for yes/no settings such as push or location
 * permission.
 */
interface AnalyticsHelper {
    /**
     * Uses to log an [interaction]
     */
    fun track(interaction: BaseInteraction, isNeedTrackAgainScreen: Boolean = false)

    /**
     * The names screens use for [track].
     */
    fun trackEvent(interaction: BaseInteraction, isNeedTrackAgainScreen: Boolean = false) = track(interaction, isNeedTrackAgainScreen)
    fun logEvent(interaction: BaseInteraction, isNeedTrackAgainScreen: Boolean = false) = track(interaction, isNeedTrackAgainScreen)
    fun sendEvent(interaction: BaseInteraction, isNeedTrackAgainScreen: Boolean = false) = track(interaction, isNeedTrackAgainScreen)
    fun logUserInteraction(interaction: BaseInteraction) = track(interaction)
    fun logInteraction(interaction: BaseInteraction) = track(interaction)
    fun log(interaction: BaseInteraction) = track(interaction)

    /**
     * set [isEnable] analytics collection
     */
    fun setAnalyticsCollectionEnabled(isEnable: Boolean)

    /**
     * Called when the app stops.
     */
    fun onAppStop()

    /**
     * register user property
     */
    fun trackUserPropertyUserId(userId: String)

    /**
     * register user property
     */
    fun trackUserPropertyUserType(userType: String)

    /**
     * register user property
     */
    fun trackUserPropertyLanguage(language: String)

    /**
     * register user property
     */
    fun trackUserPropertyRegion(region: String)

    /**
     * register user property
     */
    fun trackUserPropertyGender(gender: String)

    /**
     * register user property
     */
    fun trackUserPropertyLocationPermission(locationPermission: String)

    /**
     * register user property
     */
    fun trackUserPropertyPush(push: String)

    /**
     * register user property
     */
    fun trackUserPropertyPermission(allow: String)

    /**
     * Sets the analytics user id; null clears it.
     */
    fun setUserId(hashUserId: String?)

    /**
     * register the marketing opt-in user property ("1" or "0")
     */
    fun setMarketingInfo(marketingInfo: String?)

    /**
     * register the push ads consent user property ("1" or "0")
     */
    fun setPushAds(pushAds: String?)
}
