/*
 * Holds what a toast shows and derives its colours and action label from it. isPositive swaps
 * primary and white between text and background, and also picks the icon colour.
 */
package app.toast2

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fastretailing.renleria.R

data class ToastData(
    val messageText: String,
    @StringRes val actionRes: Int? = null,
    val hasAction: Boolean = false,
    val isPositive: Boolean = true
) {
    fun getTextColor(context: Context): Int {
        // The text takes the colour the background does not, so it reads in both states.
        val res = if (isPositive) R.color.white else R.color.primary
        return ContextCompat.getColor(context, res)
    }

    fun getBackgroundColor(context: Context): Int {
        val res = if (isPositive) R.color.primary else R.color.white
        return ContextCompat.getColor(context, res)
    }

    fun getIconColor(context: Context): Int {
        // The icon uses the brand colour when positive and primary otherwise.
        val res = if (isPositive) R.color.brand else R.color.primary
        return ContextCompat.getColor(context, res)
    }

    fun getActionText(context: Context): Spanned {
        // An empty Spanned is returned whenever actionRes is null, whatever hasAction says.
        return if (actionRes != null) {
            val label = context.getString(actionRes)
            // The label is placed into the markup as it stands, so any HTML in the string resource
            // is parsed along with the underline tag.
            HtmlCompat.fromHtml("<u>$label</u>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            SpannedString("")
        }
    }
}
