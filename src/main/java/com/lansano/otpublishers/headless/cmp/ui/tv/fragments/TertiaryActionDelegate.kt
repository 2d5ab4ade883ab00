/*
 * Turns a screen reader's click on the host view into a call to the group detail fragment's
 * openSdkListFragment, returning true; other actions get the default View.AccessibilityDelegate
 * handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

class TertiaryActionDelegate(@JvmField val fragment: TvGroupDetailFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        when (action) {
            ACTION_CLICK -> {
                fragment.openSdkListFragment()
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
