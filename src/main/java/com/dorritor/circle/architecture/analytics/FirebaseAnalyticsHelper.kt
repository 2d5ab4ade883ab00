package com.dorritor.circle.architecture.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import ta.AnalyticsEvent
import ta.ContentImpression
import ta.DisplayScreen
import ta.Interaction
import ta.PullToRefresh
import ta.SignUp
import ta.VsAction
import ta.VsQuery
import ta.VsSelection

class FirebaseAnalyticsHelper(context: Context) : AnalyticsHelper {
    /**
     * The instance is fetched on first use, not at construction.
     */
    private val firebaseAnalytics = lazy { FirebaseAnalytics.getInstance(context) }
    private fun getFirebaseAnalytics() = firebaseAnalytics.value
    private var lastContentId: String? = null
    private var sourceType: String? = SourceType.START_APP.type

    private fun logEvent(interaction: Interaction) {
        // Interaction types not listed fall to an empty event name.
        getFirebaseAnalytics().logEvent(when (interaction) {
            is DisplayScreen -> "display_screen"
            is AnalyticsEvent -> "user_interaction"
            is ContentImpression -> "content_impression"
            is SignUp -> "sign_up"

            is VsQuery -> "vs_query"
            is VsSelection -> "vs_selection"
            is VsAction -> "vs_action"

            is PullToRefresh -> "pull_to_refresh"

            else -> ""
        }, interaction.toBundle())
    }

    override fun logInteraction(interaction: Interaction, isStartApp: Boolean) {
        if (interaction is DisplayScreen) {
            // The source is overwritten when the screen has no referrer and its source differs
            // from the tracked one, or on app start; Kotlin binds && tighter than ||, so
            // isStartApp alone forces the override.
            if (interaction.referrer == null && interaction.source != sourceType || isStartApp) {
                interaction.source = sourceType
            } else if (interaction.source == sourceType && interaction.contentId.equals(lastContentId)) {
                if (interaction.referrer == SourceType.PUSH_NOTIFICATION.type) {
                    interaction.source = SourceType.PUSH_NOTIFICATION.type
                }
            }
            // Tracked state advances on every DisplayScreen, so the next screen is compared
            // against this one.
            sourceType = interaction.source
            lastContentId = interaction.contentId
        }

        logEvent(interaction)
    }

    override fun setLanguage(language: String?) {
        getFirebaseAnalytics().setUserProperty(LANGUAGE, language)
    }

    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean) {
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(isEnabled)
    }

    override fun setMarketingInfo(marketingInfo: String?) {
        getFirebaseAnalytics().setUserProperty(MARKETING_INFO, marketingInfo)
    }

    override fun setUserId(hashUserId: String?) {
        // The id is cleared before the new value is set, so a null hashUserId leaves no id and a
        // repeated value is still set afresh.
        getFirebaseAnalytics().setUserId(null)
        getFirebaseAnalytics().setUserId(hashUserId)
    }

    override fun setPushAds(pushAds: String?) {
        getFirebaseAnalytics().setUserProperty(PUSH_ADS, pushAds)
    }

    override fun setPhoto(photo: String?) {
        getFirebaseAnalytics().setUserProperty(PHOTO, photo)
    }

    override fun setUserType(userType: String?) {
        getFirebaseAnalytics().setUserProperty(USER_TYPE, userType)
    }

    override fun setLocationPermission(locationPermission: String) {
        getFirebaseAnalytics().setUserProperty(LOCATION, locationPermission)
    }

    override fun setGender(gender: String?) {
        getFirebaseAnalytics().setUserProperty(GENDER, gender)
    }

    override fun setRegion(region: String) {
        getFirebaseAnalytics().setUserProperty(REGION, region)
    }

    /**
     * Only the tracked source changes here; the next DisplayScreen without a referrer picks up the
     * background source.
     */
    override fun setBackground() {
        this.sourceType = SourceType.BACKGROUND.type
    }

    override fun setPush(push: String?) {
        getFirebaseAnalytics().setUserProperty(PUSH, push)
    }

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
    }
}
