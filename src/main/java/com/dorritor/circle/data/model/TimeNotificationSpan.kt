/*
 * Colors the text it covers with the given color by setting only the paint's color.
 */
package com.dorritor.circle.data.model

import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class TimeNotificationSpan(private val color: Int) : ForegroundColorSpan(color) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
