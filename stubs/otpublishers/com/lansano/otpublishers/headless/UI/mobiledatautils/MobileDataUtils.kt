// Stand-ins for the consent SDK's MobileDataUtils, ConsentDataUtils, AccessibilityLinkDelegate and
// GroupListUtils (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.CommonUtils
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import org.json.JSONArray
import org.json.JSONObject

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
    fun init(fragment: Fragment, activity: Activity?, tag: String) = handleMissingData(fragment, activity, tag)

    @JvmStatic
    fun isBackPressed(keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP

    /** Back on the screen below closes the dialog too. */
    @JvmStatic
    fun setupOnBackPressDismissListener(fragment: DialogFragment, activity: Activity?, tag: String) {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(fragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                OTLogger.debug(tag, "Back pressed: closing")
                fragment.dismiss()
            }
        })
    }

    /** Shows the dialog unless it is shown already. */
    @JvmStatic
    fun replaceFragmentActivityInstance(activity: FragmentActivity, fragment: DialogFragment, tag: String) {
        if (fragment.isAdded || activity.supportFragmentManager.findFragmentByTag(tag) != null) return
        fragment.show(activity.supportFragmentManager, tag)
    }

    /** A link that opens [url] in the browser; hidden when there is no url. */
    @JvmStatic
    fun bindLink(url: String?, view: TextView) {
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.setOnClickListener { CommonUtils.openUrl(it.context, url) }
    }

    /** Test automation ids on the toggles, when the app switched them on. */
    @JvmStatic
    fun isAutomationIdEnabled(context: Context): Boolean =
        PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences.getBoolean("OT_AUTOMATION_ID_ENABLED", false)

    @JvmStatic
    fun setAutomationId(context: Context, label: String, parent: View, id: Int) {
        parent.findViewById<View>(id)?.tag = label + "-" + context.resources.getResourceEntryName(id)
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

object ConsentDataUtils {
    /** True when the category lists vendors that are not IAB vendors. */
    @JvmStatic
    fun hasGeneralVendors(group: JSONObject): Boolean = (group.optJSONArray("generalVendorsIds")?.length() ?: 0) > 0
}

/** Reads a link to accessibility services with the role the data names (e.g. "link"). */
class AccessibilityLinkDelegate(private val roleDescription: String) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = roleDescription
    }
}

object GroupListUtils {
    @JvmStatic
    fun getGroupIds(groups: JSONArray): List<String> =
        (0 until groups.length()).mapNotNull { groups.optJSONObject(it)?.optString("groupId") }
}
