/*
 * Turns an accessibility click on the host into the vendor list's Reject All footer handling,
 * passing code 32 with its label to handleFooterButtonClick.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Routes an accessibility click to the vendor list's Reject All action.
 */
class RejectAllAccessibilityDelegate2(
    val fragment: VendorListFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Returning true reports the click handled; any other action goes to the default delegate.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.handleFooterButtonClick(32, "VendorList - Reject All")
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
