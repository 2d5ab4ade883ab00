/*
 * Reports the host view to accessibility services as a CheckBox whose checked state is the value
 * fixed at construction, so the announced state never follows later changes to the view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class FixedCheckStateDelegate(@JvmField val checked: Boolean) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = checked
        info.className = "android.widget.CheckBox"
    }
}
