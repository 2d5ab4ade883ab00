/*
 * Describes the host view to accessibility services as a CheckBox whose checked state mirrors the
 * fragment's consentCheckBox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SelectAllStateDelegate(@JvmField val fragment: TvGroupDetailFragment) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // A missing consentCheckBox reads as unchecked, because the null check short-circuits
        // before the !! dereference.
        info.isChecked = fragment.consentCheckBox != null && fragment.consentCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
