/*
 * Lets an accessibility click on the host view reset the filters through
 * FilterHostFragment.resetFilters; other actions fall through to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterResetAccessibilityDelegate(@JvmField val fragment: FilterHostFragment) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.resetFilters()
            // Returning true marks the click as handled.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
