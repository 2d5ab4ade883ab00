/*
 * Adds a click action to the host view's accessibility node. When a screen reader performs that
 * action, the fragment's activity, uiConfig, otSdkConfig and eventInfo go to
 * ButtonEventHelper.handleButtonEvent under the event name "VENDOR_LIST_CLOSE".
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper

class VendorListCloseDelegate(@JvmField val fragment: VendorListFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Adding ACTION_CLICK to the node lets accessibility services offer a click that reaches
        // performAccessibilityAction below.
        info.addAction(ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        when (action) {
            ACTION_CLICK -> {
                ButtonEventHelper.handleButtonEvent(
                    fragment.activity, fragment.uiConfig, fragment.otSdkConfig,
                    "VENDOR_LIST_CLOSE", fragment.eventInfo
                )
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
