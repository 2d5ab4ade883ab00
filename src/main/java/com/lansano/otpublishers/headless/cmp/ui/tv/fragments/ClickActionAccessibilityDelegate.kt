package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Exposes a click action on the host and toggles the consent checkbox of
 * [TvGroupDetailFragment] when an accessibility service performs it.
 */
class ClickActionAccessibilityDelegate(
    val fragment: TvGroupDetailFragment
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        // Keeps the default node info and only adds the click action on top.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Announce the view as clickable to accessibility services
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Toggles directly instead of performing a view click, so the checkbox flips once per
            // accessibility click.
            fragment.toggleConsentCheckBox()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
