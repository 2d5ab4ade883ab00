/*
 * Each setter forwards one value to Firebase Analytics: six of them as user properties under fixed
 * names, one as the user id.
 */
package tracking

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * Writes the signed-in user's analytics properties (user type, id, status, language, region,
 * customer id, pay membership) to Firebase Analytics.
 */
class TrackingManagerImpl(context: Context, otSdk: OTPublishersHeadlessSDK) {

    /**
     * lazy defers FirebaseAnalytics.getInstance to the first setter call and reuses that instance
     * afterwards.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun setUserType(userType: String?) = firebaseAnalytics.setUserProperty("user_type", userType)

    /**
     * A null clears the user id; likewise a null passed to setUserProperty removes that property.
     */
    fun setUserId(userId: String?) = firebaseAnalytics.setUserId(userId)

    fun setUserStatus(status: String?) = firebaseAnalytics.setUserProperty("user_status", status)

    fun setLanguage(language: String?) = firebaseAnalytics.setUserProperty("language", language)

    fun setRegion(region: String?) = firebaseAnalytics.setUserProperty("region", region)

    fun setCustomerId(customerId: String?) = firebaseAnalytics.setUserProperty("customer_id", customerId)

    fun setCirclePayMember(member: String?) = firebaseAnalytics.setUserProperty("pay_member", member)
}
