/*
 * Opens the illustration details dialog when a screen reader clicks the host view of the group
 * detail fragment. The dialog is a TvIllustrationDetailFragment shown in the fragment's child
 * fragment manager under a fixed tag, carrying groupDataModel and, when present, groupDetails.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK

class IllustrationDetailsDelegate(
    @JvmField val fragment: TvGroupDetailFragment,
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean =
        when (action) {
            ACTION_CLICK -> {
                val fragmentManager = fragment.childFragmentManager
                val dialog = fragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
                // The tag lookup stops a second click from stacking a duplicate dialog while one
                // is already added. A dialog that is found but not added is replaced.
                if (dialog == null || !dialog.isAdded) {
                    val illustrationDialog = TvIllustrationDetailFragment()
                    illustrationDialog.detailModel = fragment.groupDataModel
                    fragment.groupDetails?.let { illustrationDialog.groupObject = it }
                    illustrationDialog.show(fragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
}
