/*
 * Makes accessibility services describe the host view as a checkbox whose checked state is the
 * inverse of the fragment's secondInvertedSwitch, read anew each time node info is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class InvertedCheckedStateAccessibilityDelegate2(val fragment: TvSubgroupDetailFragment) :
   AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // Reports the opposite of the switch's state
        info.isChecked = !fragment.secondInvertedSwitch!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
