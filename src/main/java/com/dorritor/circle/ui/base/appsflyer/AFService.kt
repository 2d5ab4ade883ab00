/*
 * Wraps the AppsFlyer SDK singleton to log events, set the customer user ID and switch tracking on
 * or off. The on/off state is kept in LocalRepository flags, so stopTracking can tell whether
 * startTracking ever ran.
 */
package com.dorritor.circle.ui.base.appsflyer

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.dorritor.circle.data.source.LocalRepository

internal object AFService {
    internal fun trackEvent(
        context: Context,
        eventName: String = "",
        dataTracking: Map<String, Any>? = null
    ) {
        AppsFlyerLib.getInstance()
            .logEvent(context, eventName, dataTracking)
    }

    internal fun trackCustomerUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    /**
     * Joins with an underscore only when both parts are non-blank; otherwise it concatenates them
     * with null read as empty, so ("12", "M") gives "12_M" and ("12", null) gives "12".
     */
    internal fun getContentId(category2Id: String?, gender: String?): String {
        return if (category2Id.isNullOrBlank() || gender.isNullOrBlank())
            "${category2Id ?: ""}${gender ?: ""}"
        else "${category2Id}_$gender"
    }

    internal fun startTracking(application: Application) {
        val localRepository = LocalRepository(application)
        // stop(false) lifts any earlier stop before start, and only then are the initial flag and
        // the not-stopped flag saved.
        AppsFlyerLib.getInstance().stop(false, application)
        AppsFlyerLib.getInstance().start(application)
        localRepository.setAppsflyerInitial(true)
        localRepository.setAppsflyerIsStopTracked(false)
    }

    internal fun stopTracking(context: Context) {
        val localRepository = LocalRepository(context)
        // The SDK is only stopped if it was started before, but the stopped flag is always
        // recorded.
        if (localRepository.getAppsflyerInitial()) {
            AppsFlyerLib.getInstance().stop(true, context)
        }
        localRepository.setAppsflyerIsStopTracked(true)
    }
}
