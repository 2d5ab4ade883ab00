// Stand-ins for the consent SDK's ConnectionHelper and NetworkStatusHelper (the SDK is an outside
// library no registry serves).
package com.lansano.otpublishers.headless.Internal.Network

import android.content.Context
import android.net.ConnectivityManager
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory

object ConnectionHelper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

object NetworkStatusHelper {
    private fun prefs(context: Context) = PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences

    /** Offline mode: the app started the SDK with loadOffline. */
    @JvmStatic
    fun isOfflineModeEnabled(context: Context): Boolean = prefs(context).getBoolean("OT_CMP_OFFLINE_MODE", false)

    /** Offline data: the consent data the SDK shows was loaded from the device, not the network. */
    @JvmStatic
    fun isOfflineDataSet(context: Context): Boolean = !prefs(context).getString("OT_CMP_PC_DATA", "").isNullOrEmpty()
}
