/*
 * Describes the host view to accessibility services as a CheckBox whose checked state directly
 * mirrors the fragment's consentOffCheckBox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class UnitCheckStateDelegate(
    @JvmField val fragment: TvGroupDetailFragment,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // Unlike the inverted delegates, this one reads a null consentOffCheckBox as unchecked
        // instead of throwing, since the null check short-circuits first.
        info.isChecked = fragment.consentOffCheckBox != null && fragment.consentOffCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
