/*
 * Makes accessibility services describe the host view as a checkbox whose checked state copies the
 * fragment's checkedSwitch, read anew each time node info is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckedStateAccessibilityDelegate(val fragment: TvSubgroupDetailFragment) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // checkedSwitch must be set before node info is built, or the !! throws.
        info.isChecked = fragment.checkedSwitch!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
