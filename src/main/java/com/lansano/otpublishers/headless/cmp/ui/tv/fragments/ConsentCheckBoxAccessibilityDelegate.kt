/*
 * Makes the host view present itself to accessibility services as a checkable CheckBox that
 * mirrors fragment.consentCheckBox. An accessibility click becomes a consent change on
 * TvConsentFragment, but only when fragmentContext is set and
 * AccessibilityUtils.isAccessibilityLogEnabled passes. Every other case goes to the default
 * delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class ConsentCheckBoxAccessibilityDelegate(val fragment: TvConsentFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        // The reported state always comes from consentCheckBox, whatever useConsentCheckBox holds.
        info.isChecked = fragment.consentCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean {
        return fragment.fragmentContext?.let {
            if (AccessibilityUtils.isAccessibilityLogEnabled(it)) {
                when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        if (fragment.useConsentCheckBox) {
                            // Single-box mode flips the box, then passes the new value to
                            // updateConsent, so the UI and the stored consent stay in step.
                            val newState = !fragment.consentCheckBox.isChecked
                            fragment.consentCheckBox.isChecked = newState
                            fragment.updateConsent(newState)
                        } else if (!fragment.onCheckBox.isChecked) {
                            fragment.updateConsent(true)
                            fragment.onCheckBox.isChecked = true
                            fragment.offCheckBox.isChecked = false
                        }
                        // This returns from performAccessibilityAction itself through the inlined
                        // let, so the default delegate never sees a handled click.
                        return true
                    }
                }
            }
            super.performAccessibilityAction(host, action, arguments)
        } ?: super.performAccessibilityAction(host, action, arguments)
    }
}
