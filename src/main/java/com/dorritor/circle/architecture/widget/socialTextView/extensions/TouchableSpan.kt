/*
 * Provides a clickable text span whose color follows a pressed flag set by setPressed, drawing
 * pressedTextColor while pressed and normalTextColor otherwise.
 */
package com.dorritor.circle.architecture.widget.socialTextView.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val isUnderline: Boolean
) : ClickableSpan() {
    private var isPressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.apply {
            color = if (isPressed) pressedTextColor else normalTextColor
            isUnderlineText = isUnderline
            // A zero bgColor turns off the paint's background fill behind the span.
            bgColor = 0
        }
    }

    internal fun setPressed(isSelected: Boolean) {
        isPressed = isSelected
    }
}
