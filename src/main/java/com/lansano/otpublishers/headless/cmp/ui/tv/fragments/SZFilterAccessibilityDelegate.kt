/*
 * Routes an accessibility click to the host fragment's alphabet filter, using the S_Z key and its
 * filterAlphabetSZ value; other actions get default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class SZFilterAccessibilityDelegate(@JvmField val fragment: FilterHostFragment) :
    View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {

            // filterAlphabetSZ is read at click time, not when the delegate is built.
            fragment.onAlphabetFilterSelected("S_Z", fragment.filterAlphabetSZ)

            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
