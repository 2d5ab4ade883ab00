/*
 * Describes the host view to accessibility services as a CheckBox whose state is the inverse of
 * the fragment's legIntCheckBox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class UncheckedStateDelegate(@JvmField val fragment: TvGroupDetailFragment) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // The state is read on each node info build, so it tracks the box; for example, a checked
        // legIntCheckBox is announced as unchecked.
        info.isChecked = !fragment.legIntCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
