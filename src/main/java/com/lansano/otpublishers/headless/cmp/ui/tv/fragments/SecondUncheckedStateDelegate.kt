/*
 * Describes the host view to accessibility services as a CheckBox that reads as checked exactly
 * when the fragment's consentOnCheckBox is unchecked.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SecondUncheckedStateDelegate(@JvmField val fragment: TvGroupDetailFragment) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // The state is read each time node info is built, and consentOnCheckBox must be set by
        // then.
        info.isChecked = !fragment.consentOnCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
