// Stand-in for the consent SDK's CmpConfig (the SDK is an outside library no registry serves):
// the SDK keeps its data in the ".OT_CMP_DEFAULT_USER" store (consent mode), environment "production".
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.R
import org.json.JSONObject

object CmpConfig {
    @JvmField
    var useCmpUserStore = true

    @JvmField
    var isCmpMode = true

    /** Several user profiles keep separate consent only when the app enables it; this app does not. */
    @JvmField
    var isMultiProfileEnabled = false

    @JvmStatic
    fun isCmpEnabled(): Boolean = isCmpMode

    /** The consent (CMP) data names its fields [cmpKey], the older data [legacyKey]. */
    @JvmStatic
    fun resolveKey(legacyKey: String, cmpKey: String): String = if (isCmpMode) cmpKey else legacyKey

    /** The application context, set when the SDK is created. */
    @JvmStatic
    var context: Context? = null

    val environment: String = "production"

    @JvmStatic
    fun environment(): String = environment

    private fun prefs(ctx: Context) = PreferencesFactory(ctx, ".OT_CMP_DEFAULT_USER").preferences

    /** The stored consent of every category. */
    @JvmStatic
    fun allConsentStatus(): JSONObject {
        val ctx = context ?: return JSONObject()
        return JSONObject(prefs(ctx).getString("OT_CMP_CONSENT_STATUS_MAP", null) ?: "{}")
    }

    @JvmStatic
    fun getSavedVersion(ctx: Context): Int = prefs(ctx).getInt("OT_CMP_SAVED_VERSION", 0)

    @JvmStatic
    fun setSavedVersion(version: Int, ctx: Context) {
        prefs(ctx).edit().putInt("OT_CMP_SAVED_VERSION", version).apply()
    }

    @JvmStatic
    fun isUpgradeDone(ctx: Context): Boolean = prefs(ctx).getBoolean("OT_CMP_UPGRADE_DONE", false)

    /** The preference center data must be loaded again when it was dropped or flagged stale. */
    @JvmStatic
    fun isPcDataFetchRequired(ctx: Context): Boolean =
        prefs(ctx).getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false) ||
            prefs(ctx).getString("OT_CMP_PC_DATA", "").isNullOrEmpty()

    @JvmStatic
    fun handleFetchFailure(ctx: Context, fragment: Fragment) {
        OTLogger.error("OTCMP", "Consent data could not be loaded for ${fragment.javaClass.simpleName}")
        Toast.makeText(ctx, R.string.str_ot_renderui_error_msg, Toast.LENGTH_SHORT).show()
    }
}
