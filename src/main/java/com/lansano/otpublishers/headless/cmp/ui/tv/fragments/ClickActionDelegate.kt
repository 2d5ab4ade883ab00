/*
 * Lets a screen reader's click on the host view close the vendor list fragment through
 * closeFragment, returning true to mark the action as handled; any other action gets the default
 * View.AccessibilityDelegate behaviour.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

class ClickActionDelegate(
    @JvmField val fragment: VendorListFragment,
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean =
        when (action) {
            ACTION_CLICK -> {
                fragment.closeFragment()
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
