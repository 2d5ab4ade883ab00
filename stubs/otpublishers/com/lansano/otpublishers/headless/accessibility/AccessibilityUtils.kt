// Stand-in for the member of the consent SDK's AccessibilityUtils that the tree's
// accessibility/AccessibilityUtils.kt (top-level functions) does not hold (the SDK is an outside
// library no registry serves).
package com.lansano.otpublishers.headless.accessibility

object AccessibilityUtils {
    /** The link's text, followed by the hint that it opens elsewhere when there is one. */
    @JvmStatic
    fun buildLinkDescription(text: String, opensElsewhere: String?): String =
        if (opensElsewhere.isNullOrEmpty()) text else "$text. $opensElsewhere"
}
