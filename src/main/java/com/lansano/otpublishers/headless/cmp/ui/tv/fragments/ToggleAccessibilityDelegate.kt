/*
 * Makes the host view appear to accessibility services as a clickable checkbox and turns an
 * accessibility click into the fragment's toggle handler. Both the reported state and the click
 * routing depend on AccessibilityUtils.isAccessibilityLogEnabled for the fragment's context.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class ToggleAccessibilityDelegate(val fragment: TvSubgroupDetailFragment)
    : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Advertising ACTION_CLICK lets services offer the click that performAccessibilityAction
        // below handles.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        // The checked state is only reported while the accessibility check passes
        if (AccessibilityUtils.isAccessibilityLogEnabled(fragment.fragmentContext!!)) {
            info.isChecked = fragment.toggleSwitch!!.isChecked
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean {
        // When the check returns false, a click also goes to the default handling and not to
        // onToggleSwitchClicked. fragmentContext must be non-null here.
        return if (AccessibilityUtils.isAccessibilityLogEnabled(fragment.fragmentContext!!) && action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.onToggleSwitchClicked()
            true
        } else {
            super.performAccessibilityAction(host, action, arguments)
        }
    }
}
