/*
 * Turns HTML into clickable text whose links open through CommonUtils, and fills the vendor count
 * placeholder into description text when vendor counting is enabled.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Preferences.VendorConsentPreferences

internal fun htmlToClickableText(context: Context, html: String): SpannableStringBuilder {
    val sequence = Html.fromHtml(html, 0)

    val spannableStringBuilder = SpannableStringBuilder(sequence)

    // Each URLSpan is swapped for an OpenUrlSpan over the same range with the same flags, so link
    // clicks go to CommonUtils.openUrl instead of URLSpan's own click handling.
    spannableStringBuilder.getSpans(0, sequence.length, URLSpan::class.java).forEach {
        val spanStart = spannableStringBuilder.getSpanStart(it)
        val spanEnd = spannableStringBuilder.getSpanEnd(it)
        val spanFlags = spannableStringBuilder.getSpanFlags(it)
        val clickableSpan: ClickableSpan = OpenUrlSpan(context, it)
        spannableStringBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags)
        spannableStringBuilder.removeSpan(it)
    }
    return spannableStringBuilder
}

internal fun replaceVendorNumber(context: Context, description: String?): String? {
    val vendorConsentPreferences = VendorConsentPreferences(context)

    return if (
        vendorConsentPreferences.isVendorCountEnabled() && !CommonUtils.isNullOrEmpty(description)
    ) {
        // An empty count is shown as "0"; with count "12", "[VENDOR_NUMBER] partners" becomes
        // "<b>12</b> partners", and the placeholder must match case exactly.
        val vendorNumber = vendorConsentPreferences.activeVendorCount.ifEmpty { "0" }

        description?.replace("[VENDOR_NUMBER]", "<b>$vendorNumber</b>", ignoreCase = false)
    } else {
        description
    }
}
