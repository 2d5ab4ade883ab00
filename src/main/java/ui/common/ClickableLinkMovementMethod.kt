/*
 * Handles touches on a TextView's clickable spans and fires a span's click only when the finger
 * goes down and comes up on that same span. On each event the span under the finger is found by
 * mapping the touch point through padding and scroll into the text layout. ACTION_DOWN remembers
 * that span, and ACTION_UP compares against it and dispatches the click. ACTION_UP and
 * ACTION_CANCEL both clear it. The pressed span and the last seen view hash belong to the
 * instance, so every TextView using one instance shares them.
 */
package ui.common

import android.graphics.RectF
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

open class ClickableLinkMovementMethod : LinkMovementMethod() {

    protected open class SpanInfo protected constructor(val span: ClickableSpan, private val text: String) {

        companion object {
            /**
             * The text is the URLSpan's url when the span is a URLSpan, otherwise the characters
             * the span covers; the view's text must be Spanned or the cast throws.
             */
            fun fromTextView(textView: TextView, span: ClickableSpan): SpanInfo {
                val spanned = textView.text as Spanned
                val text: String
                if (span is URLSpan) {
                    text = span.url!!
                } else {
                    text = spanned.subSequence(
                        spanned.getSpanStart(span),
                        spanned.getSpanEnd(span)
                    ).toString()
                }
                return SpanInfo(
                    span,
                    text
                )
            }
        }

    }

    companion object {
        fun createInstance(): ClickableLinkMovementMethod {
            return ClickableLinkMovementMethod()
        }
    }

    private var pressedSpan: ClickableSpan? = null
    /**
     * Hash of the last TextView seen, so autoLinkMask is cleared only when the view changes rather
     * than on every event.
     */
    private var lastTextViewHash = 0
    /**
     * Reused line rectangle, so no bounds object is allocated per touch event.
     */
    private val touchedLineBounds = RectF()

    private fun clearPressedSpan() {
        pressedSpan = null
    }

    private fun dispatchSpanClick(widget: TextView, span: ClickableSpan?) {
        span?.let { SpanInfo.fromTextView(widget, it).span.onClick(widget) }
    }

    private fun findClickableSpanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val adjustedX = x - widget.totalPaddingLeft
        val adjustedY = y - widget.totalPaddingTop
        val scrolledX = adjustedX + widget.scrollX
        val scrolledY = adjustedY + widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(scrolledY)
        val clampedOff = scrolledX.toFloat()
        val offset = layout.getOffsetForHorizontal(line, clampedOff)
        touchedLineBounds.left = layout.getLineLeft(line)
        touchedLineBounds.top = layout.getLineTop(line).toFloat()
        touchedLineBounds.right = touchedLineBounds.left + layout.getLineWidth(line)
        touchedLineBounds.bottom = layout.getLineBottom(line).toFloat()
        // An offset past the end of a line maps to that line's last character, so the point must
        // also lie inside the line's drawn bounds; a tap in blank space right of a short line
        // finds no span.
        if (touchedLineBounds.contains(clampedOff, scrolledY.toFloat())) {
            val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            for (span in spans) {
                if (span != null) {
                    return span
                }
            }
        }
        return null
    }

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        if (lastTextViewHash != textView.hashCode()) {
            lastTextViewHash = textView.hashCode()
            textView.autoLinkMask = 0
        }
        val span = findClickableSpanAt(textView, text, event)
        if (event.action == MotionEvent.ACTION_DOWN) pressedSpan = span
        val touched = pressedSpan != null
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> {
                if (touched && span == pressedSpan) dispatchSpanClick(textView, span)
                clearPressedSpan()
            }
            MotionEvent.ACTION_CANCEL -> {
                clearPressedSpan()
                return false
            }
            else -> return false
        }
        return touched
    }
}
