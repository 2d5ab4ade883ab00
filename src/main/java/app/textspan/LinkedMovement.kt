/*
 * Turns touches on a TextView into press feedback and clicks for TouchableSpan ranges. On down it
 * finds the span under the finger, marks it pressed and selects its text. A move that leaves that
 * span drops the press. Any other action ends the gesture and hands the event to
 * LinkMovementMethod only if a span is still pressed.
 */
package app.textspan

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkedMovement : LinkMovementMethod() {
    private val linkBounds = RectF()
    /**
     * Span pressed on the last down and still under the finger; null when no gesture is active or
     * the finger left it.
     */
    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findClickableSpan(widget, buffer, event)
                if (pressedSpan != null) {
                    pressedSpan!!.setPressed(true)
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(
                            pressedSpan
                        ), buffer.getSpanEnd(pressedSpan)
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = findClickableSpan(widget, buffer, event)
                // Identity check: sliding onto another span or off all spans cancels the press,
                // and no new span is pressed mid-gesture.
                if (pressedSpan != null && touchedSpan !== pressedSpan) {
                    pressedSpan!!.setPressed(false)
                    pressedSpan = null
                    Selection.removeSelection(buffer)
                }
            }
            else -> {
                // Covers up and cancel; lifting after sliding away never reaches super, so it
                // never clicks.
                if (pressedSpan != null) {
                    pressedSpan!!.setPressed(false)
                    super.onTouchEvent(widget, buffer, event)
                }
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
        }
        return true
    }

    private fun findClickableSpan(textView: TextView, text: Spannable, event: MotionEvent): TouchableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        // Maps view coordinates to layout coordinates, e.g. touch x 120 with left padding 16 and
        // scrollX 0 gives 104.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        linkBounds.left = layout.getLineLeft(line)
        linkBounds.top = layout.getLineTop(line).toFloat()
        linkBounds.right = layout.getLineRight(line)
        linkBounds.bottom = layout.getLineBottom(line).toFloat()
        // Stops a touch in blank space past a short line's end from matching the span at the
        // nearest offset.
        if (linkBounds.contains(x.toFloat(), y.toFloat())) {
            val link =
                text.getSpans(off, off, TouchableSpan::class.java)
            if (link.isNotEmpty()) {
                return link[0]
            }
        }
        return null
    }

    companion object {
        private var currentInstance: LinkedMovement? = null

        /**
         * Lazily creates one shared instance, so every caller shares its pressed-span state.
         */
        @Synchronized
        fun getInstance(): LinkedMovement {
            if (currentInstance == null) {
                currentInstance =
                    LinkedMovement()
            }
            return currentInstance as LinkedMovement
        }
    }
}
