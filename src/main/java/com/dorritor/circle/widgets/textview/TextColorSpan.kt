/*
 * Colors a span of text by looking up a color resource each time the text is drawn.
 */
package com.dorritor.circle.widgets.textview

import android.content.Context
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class TextColorSpan(private val colorResId: Int, private val context: Context) :
    ForegroundColorSpan(colorResId) {

    override fun updateDrawState(ds: TextPaint) {
        // The color is looked up again on every draw, with no theme passed.
        ds.color = context.resources.getColor(colorResId, null);
    }
}
