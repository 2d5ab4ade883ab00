/*
 * Sends an accessibility click on the host view to the fragment's tertiary action handler and
 * returns true to mark it handled. Every other action goes to the default View handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class TertiaryClickAccessibilityDelegate(val fragment: TvSubgroupDetailFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.onTertiaryActionClicked()
            true
        } else {
            super.performAccessibilityAction(host, action, arguments)
        }
    }
}
