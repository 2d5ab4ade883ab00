/*
 * Sends navigation event 17 to the group detail fragment's listener when an accessibility service
 * clicks the host view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FirstButtonAccessibilityDelegate(
    val fragment: TvGroupDetailFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // navigationListener must be set before a click arrives, since the !! throws on null;
            // other actions go to the default delegate.
            fragment.navigationListener!!.onNavigationEvent(
                17
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
