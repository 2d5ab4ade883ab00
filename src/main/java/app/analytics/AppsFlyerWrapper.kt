/*
 * Gates AppsFlyer SDK calls behind the consent SDK's check for category C0004 and records SDK
 * state in LocalRepository. startAppsFlyer restarts the SDK and marks it initialised and not
 * stopped. stopAppsFlyer halts the SDK only when an earlier start was recorded.
 */
package app.analytics

import android.app.Application
import android.content.Context
import app.deeplink.isConsentGranted
import com.appsflyer.AppsFlyerLib
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.data.source.LocalRepository

class AppsFlyerWrapper(private val otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {

    /**
     * A blank or null part is dropped rather than joined, but kept as is: ("a", "b") gives "a_b",
     * ("a", null) gives "a", and (" ", "b") gives " b".
     */
    fun joinWithUnderscore(first: String?, second: String?): String {
        return if (first.isNullOrBlank() || second.isNullOrBlank()) "${first.orEmpty()}${second.orEmpty()}" else "${first}_${second}"
    }

    fun startAppsFlyer(application: Application) {
        // Every method here but stopAppsFlyer does nothing until consent for category C0004 has been granted.
        if (!isConsentGranted(otPublishersHeadlessSDK, "C0004", "AppsFlyerLib")) return

        val localRepository = LocalRepository(application)
        // stop(false) lifts any earlier stop(true) so that the start below is not left blocked.
        AppsFlyerLib.getInstance().stop(false, application)

        // Initialize AppsFlyer
        AppsFlyerLib.getInstance().start(application)

        localRepository.setAppsflyerInitial(true)
        localRepository.setAppsflyerIsStopTracked(false)
    }

    fun stopAppsFlyer(context: Context) {
        val localRepository = LocalRepository(context)
        // Stopping is skipped when the SDK was never started here, yet the stopped flag below is
        // set either way.
        if (localRepository.getAppsflyerInitial()) {
            //Stop all
            AppsFlyerLib.getInstance().stop(true, context)
        }
        localRepository.setAppsflyerIsStopTracked(true)
    }

    fun setCustomerId(userId: String) {
        if (!isConsentGranted(otPublishersHeadlessSDK, "C0004", "AppsFlyerLib")) return
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    fun logEvent(context: Context, eventName: String = "", eventValues: MutableMap<String?, Any?>? = null) {
        if (!isConsentGranted(otPublishersHeadlessSDK, "C0004", "AppsFlyerLib")) return

        //Track AF Event
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }
}
