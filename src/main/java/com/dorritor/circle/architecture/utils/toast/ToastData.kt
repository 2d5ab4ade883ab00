/*
 * Describes how one toast looks: its text, an optional underlined action label, and a positive or
 * negative style that picks the colors.
 */
package com.dorritor.circle.architecture.utils.toast

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.dorritor.circle.R

data class ToastData(
    val messageText: String,
    val actionRes: Int? = null,
    val hasAction: Boolean = false,
    val isPositive: Boolean = true
) {
    /**
     * Positive toasts use a brand background with primary text and action. Negative ones use a
     * primary background with white text and action.
     */
    fun backgroundColor(context: Context) = if (isPositive) ContextCompat.getColor(context, R.color.brand) else ContextCompat.getColor(context, R.color.primary)
    fun textColor(context: Context) =
        if (isPositive) ContextCompat.getColor(context, R.color.primary) else ContextCompat.getColor(context, R.color.white)
    fun actionColor(context: Context) =
        if (isPositive) ContextCompat.getColor(context, R.color.primary) else ContextCompat.getColor(context, R.color.white)
    /**
     * The action string is wrapped in <u> tags and parsed as HTML so it shows underlined. With no
     * actionRes, the result is an empty span.
     */
    fun actionText(context: Context): Spanned = if (actionRes != null) {
        HtmlCompat.fromHtml("<u>${context.getString(actionRes)}</u>", HtmlCompat.FROM_HTML_MODE_COMPACT)
    } else SpannedString("")
}
