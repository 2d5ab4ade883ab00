/*
 * Turns an accessibility click into the vendor list's continue-without-accepting event, which
 * ButtonEventHelper.handleButtonEvent receives along with the fragment's activity, SDK, event
 * listener and dismiss listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper

/**
 * Routes an accessibility click to the vendor list's "continue without accepting" action.
 */
class ContinueWithoutAcceptingDelegate(
    val fragment: VendorListFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The fragment's fields are read when the click arrives, so the values current then
            // are used, not those present when the delegate was built.
            ButtonEventHelper.handleButtonEvent(
                fragment.activity,
                fragment.otSdk,
                fragment.eventListener,
                "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",
                fragment.dismissListener,
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
