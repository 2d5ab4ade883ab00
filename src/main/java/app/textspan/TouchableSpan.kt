/*
 * A ClickableSpan drawn in a normal or pressed color with optional underline; LinkedMovement flips
 * the flag and subclasses supply the click action.
 */
package app.textspan

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val isUnderlineText: Boolean
) : ClickableSpan() {

    private var isPressed = false

    fun setPressed(isSelected: Boolean) {
        isPressed = isSelected
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // The flag takes effect the next time the span is drawn.
        paint.color = if (isPressed) pressedTextColor else normalTextColor
        paint.isUnderlineText = isUnderlineText
        paint.bgColor = Color.TRANSPARENT
    }
}
