// Stand-ins for the consent SDK's MobileDataUtils and GroupListUtils (the SDK is an outside library
// no registry serves).
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import org.json.JSONArray

object MobileDataUtils {
    /** True when the consent data the screen [tag] shows has been stored by startSDK. */
    @JvmStatic
    fun isDataReady(context: Context?, tag: String): Boolean {
        context ?: return false
        val ready = !PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences.getString("OT_CMP_PC_DATA", "").isNullOrEmpty()
        if (!ready) OTLogger.error(tag, "Consent data not loaded: start the SDK first")
        return ready
    }

    /** Closes a consent dialog opened before its data was there. */
    @JvmStatic
    fun handleMissingData(fragment: Fragment, activity: Activity?, tag: String) {
        if (isDataReady(activity ?: fragment.context, tag)) return
        if (fragment is DialogFragment) fragment.view?.post { fragment.dismissAllowingStateLoss() }
            ?: activity?.window?.decorView?.post { fragment.dismissAllowingStateLoss() }
    }

    @JvmStatic
    fun applyLinkFormat(format: String?, view: TextView) {
        view.paintFlags = if (format == "underline") view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    @JvmStatic
    fun setDividerColor(color: String?, view: View) {
        if (!color.isNullOrEmpty()) view.setBackgroundColor(ColorUtils.parseColor(Color.LTGRAY, color))
    }
}

object GroupListUtils {
    @JvmStatic
    fun getGroupIds(groups: JSONArray): List<String> =
        (0 until groups.length()).mapNotNull { groups.optJSONObject(it)?.optString("groupId") }
}
