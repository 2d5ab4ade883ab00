/*
 * Sends app analytics to Firebase Analytics. track picks an event name from the interaction's
 * runtime type and logs it with the interaction's own bundle, while the other methods set user
 * properties, the user id and the collection switch. The helper also keeps a tracked source: it
 * starts as the start-app source, moves to each screen tracked, and is reset to the background
 * source by onAppStop. Screen interactions that have no prevSource are given that tracked source
 * before they are logged.
 */
package com.dorritor.circle.architecture.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.PullToRefreshInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.SignUpInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSActionInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSQueryInteraction
import com.dorritor.circle.architecture.analytics.interactions.VSSelectionInteraction

class FirebaseAnalyticsHelper(context: Context) : AnalyticsHelper {
    /**
     * The Firebase instance is fetched on first use, so the constructor does no Firebase work, and
     * the context stays captured until that first call.
     */
    private val firebaseAnalytics = lazy { FirebaseAnalytics.getInstance(context) }
    private fun getFirebaseAnalytics() = firebaseAnalytics.value
    /**
     * Holds the objectId of the most recently tracked screen.
     */
    private var lastContentId: String? = null
    /**
     * Because of this starting value, the first screen tracked without a source is reported as
     * coming from app start.
     */
    private var sourceType: String? = SourceType.START_APP.type

    private fun logEvent(interaction: BaseInteraction) {
        // The event name comes from the interaction's runtime type, and the parameters are always
        // interaction.getBundle().
        getFirebaseAnalytics().logEvent(when (interaction) {
            is ScreenInteraction -> "display_screen"
            is UserInteraction -> "user_interaction"
            is ContentInteraction -> "content_impression"
            is SignUpInteraction -> "sign_up"

            is VSQueryInteraction -> "vs_query"
            is VSSelectionInteraction -> "vs_selection"
            is VSActionInteraction -> "vs_action"

            is PullToRefreshInteraction -> "pull_to_refresh"

            else -> ""
        }, interaction.getBundle())
    }

    /**
     * For example, after onAppStop a "home" screen with a null prevSource is logged with the
     * background source, and sourceType becomes "home". A following "profile" screen with a null
     * prevSource then gets "home".
     */
    override fun track(interaction: BaseInteraction, isNeedTrackAgainScreen: Boolean) {
        if (interaction is ScreenInteraction) {
            // A screen without a source of its own, or one tracked again, is reported with the
            // tracked source (the screen before it, background or push).
            if (interaction.prevSource == null || isNeedTrackAgainScreen) {
                // This writes into the caller's interaction object, so the change is visible to
                // whoever holds it.
                interaction.prevSource = sourceType
            }
            // Tracked state advances on every screen, so the next screen is compared against
            // this one.
            sourceType = interaction.screenName
            lastContentId = interaction.objectId
        }

        // Non-screen interactions are logged unchanged and leave the source state alone.
        logEvent(interaction)
    }

    override fun trackUserPropertyLanguage(language: String) {
        getFirebaseAnalytics().setUserProperty(LANGUAGE, language)
    }

    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean) {
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(isEnabled)
    }

    override fun setMarketingInfo(marketingInfo: String?) {
        getFirebaseAnalytics().setUserProperty(MARKETING_INFO, marketingInfo)
    }

    /**
     * Delegates so that both entry points share the same clear-then-set sequence.
     */
    override fun trackUserPropertyUserId(userId: String) = setUserId(userId)

    override fun setUserId(hashUserId: String?) {
        // Clears any current id first, then applies the new one; a null hashUserId leaves the id
        // cleared.
        getFirebaseAnalytics().setUserId(null)
        getFirebaseAnalytics().setUserId(hashUserId)
    }

    override fun setPushAds(pushAds: String?) {
        getFirebaseAnalytics().setUserProperty(PUSH_ADS, pushAds)
    }

    /**
     * Not part of AnalyticsHelper, so it can only be called through this concrete type.
     */
    fun setPhoto(photo: String?) {
        getFirebaseAnalytics().setUserProperty(PHOTO, photo)
    }

    override fun trackUserPropertyUserType(userType: String) {
        getFirebaseAnalytics().setUserProperty(USER_TYPE, userType)
    }

    override fun trackUserPropertyLocationPermission(locationPermission: String) {
        getFirebaseAnalytics().setUserProperty(LOCATION, locationPermission)
    }

    override fun trackUserPropertyGender(gender: String) {
        getFirebaseAnalytics().setUserProperty(GENDER, gender)
    }

    override fun trackUserPropertyRegion(region: String) {
        getFirebaseAnalytics().setUserProperty(REGION, region)
    }

    /**
     * Only the tracked source changes here; the next screen without a source picks up the
     * background source.
     */
    override fun onAppStop() {
        this.sourceType = SourceType.BACKGROUND.type
    }

    override fun trackUserPropertyPush(push: String) {
        getFirebaseAnalytics().setUserProperty(PUSH, push)
    }

    override fun trackUserPropertyPermission(allow: String) {
        getFirebaseAnalytics().setUserProperty(PERMISSION, allow)
    }

    /**
     * These are the user-property names passed to setUserProperty.
     */
    companion object {
        private const val LANGUAGE = "language"
        private const val MARKETING_INFO = "marketing_info"
        private const val PUSH_ADS = "push_ads"
        private const val PHOTO = "photo"
        private const val USER_TYPE = "user_type"
        private const val LOCATION = "location"
        private const val GENDER = "gender"
        private const val REGION = "region"
        private const val PUSH = "push"
        private const val PERMISSION = "permission"
    }
}
