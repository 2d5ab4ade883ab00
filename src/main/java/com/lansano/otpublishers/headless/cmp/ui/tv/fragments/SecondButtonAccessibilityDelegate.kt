/*
 * Sends navigation event 18 to the group detail fragment's listener when an accessibility service
 * clicks the host view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class SecondButtonAccessibilityDelegate(
    val fragment: TvGroupDetailFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // navigationListener must be non-null by then, as the !! throws otherwise; non-click
            // actions take the default path.
            fragment.navigationListener!!.onNavigationEvent(
                18
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
