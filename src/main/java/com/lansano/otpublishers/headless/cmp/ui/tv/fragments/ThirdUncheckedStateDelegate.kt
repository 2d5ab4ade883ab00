/*
 * Describes the host view to accessibility services as a CheckBox that is checked exactly when the
 * fragment's consentOffCheckBox is unchecked.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ThirdUncheckedStateDelegate(
    @JvmField val fragment: TvGroupDetailFragment,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // consentOffCheckBox must already exist when node info is built, as the !! throws on null;
        // a checked off box is announced as unchecked.
        info.isChecked = !fragment.consentOffCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
