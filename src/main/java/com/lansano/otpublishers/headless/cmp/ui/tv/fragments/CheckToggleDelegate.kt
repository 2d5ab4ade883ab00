/*
 * Handles a screen reader's click on the host view by acting on the check boxes of the group
 * detail fragment. The node gains a click action. Performing it flips legIntCheckBox when
 * useConsentToggle is true, and otherwise switches consent to off.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

class CheckToggleDelegate(@JvmField val fragment: TvGroupDetailFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        when (action) {
            ACTION_CLICK -> {
                if (fragment.useConsentToggle) {
                    fragment.legIntCheckBox!!.isChecked = !fragment.legIntCheckBox!!.isChecked
                } else {
                    // This runs only while the off box is unchecked, so a repeat click changes
                    // nothing. updateConsentState(false) runs first, and then the boxes are set to
                    // on false and off true.
                    if (!fragment.consentOffCheckBox!!.isChecked) {
                        fragment.updateConsentState(false)
                        fragment.consentOnCheckBox!!.isChecked = false
                        fragment.consentOffCheckBox!!.isChecked = true
                    }
                }
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
