/*
 * Turns a screen reader's click on the host view into a call to the vendor list fragment's
 * applyAlphabetFilter, passing "A_F" with the fragment's filterAlphabetAF; every other action goes
 * to the default delegate handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

class AlphabetFilterDelegate(@JvmField val fragment: VendorListFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        when (action) {
            ACTION_CLICK -> {
                fragment.applyAlphabetFilter("A_F", fragment.filterAlphabetAF)
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
