/*
 * Turns text into a clickable link with no underline that forwards taps to an optional listener
 * and can apply a color and typeface.
 */
package app.span

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ClickableLinkSpan(
    private val context: Context,
    private val clickListener: View.OnClickListener?,
    private val typeface: Typeface?,
    private val color: Int?,
    private val useResourceColor: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false

        color?.let {
            // When useResourceColor is true the value is a color resource ID resolved with no
            // theme; otherwise it is used as a color directly.
            ds.color = if (useResourceColor) context.resources.getColor(it, null) else it
        }

        typeface?.let {
            ds.typeface = it
        }
    }
}
