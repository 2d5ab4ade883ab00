/*
 * A click span that passes taps on to an optional listener and draws its text with no underline.
 * When given, it also changes the text color and typeface.
 */
package com.dorritor.circle.widgets.textview

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ClickableSpanWithoutUnderLine(
        private val context: Context,
        private val onClickListener: View.OnClickListener?,
        private val font: Typeface? = null,
        private val color: Int? = null,
        private val isColorResource: Boolean = true
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the default link color and underline first. The steps below then
        // clear the underline and override color and typeface only when those values are non-null.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // color is either a color resource id or a raw color value
        color?.let {
            ds.color = if (isColorResource) context.resources.getColor(it, null) else it
        }
        font?.let {
            ds.typeface = it
        }
    }
}
