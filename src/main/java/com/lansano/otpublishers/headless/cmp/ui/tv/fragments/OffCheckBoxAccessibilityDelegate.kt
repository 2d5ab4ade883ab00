/*
 * Counterpart for the Off control. The host is announced as a checkable CheckBox mirroring
 * fragment.offCheckBox. When fragmentContext is set and
 * AccessibilityUtils.isAccessibilityLogEnabled passes, an accessibility click moves consent to
 * Off. Other actions, a failed check or a missing context all fall through to the default
 * delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils

class OffCheckBoxAccessibilityDelegate(val fragment: TvConsentFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        info.isChecked = fragment.offCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean {
        return fragment.fragmentContext?.let { context ->
            if (AccessibilityUtils.isAccessibilityLogEnabled(context)) {
                when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        if (fragment.useConsentCheckBox) {
                            // With useConsentCheckBox set, the click only flips offCheckBox and
                            // updateConsent is not called.
                            fragment.offCheckBox.isChecked = !fragment.offCheckBox.isChecked
                        } else {
                            // In pair mode the click selects Off and clears On once; a repeat
                            // click on an already checked Off changes nothing but is still
                            // consumed.
                            if (!fragment.offCheckBox.isChecked) {
                                fragment.updateConsent(false)
                                fragment.onCheckBox.isChecked = false
                                fragment.offCheckBox.isChecked = true
                            }
                        }
                        return true
                    }
                }
                // Reached for non-click actions while the check passes; a failed check falls
                // through to the default delegate below.
                return super.performAccessibilityAction(host, action, arguments)
            }
            super.performAccessibilityAction(host, action, arguments)
        } ?: super.performAccessibilityAction(host, action, arguments)
    }
}
