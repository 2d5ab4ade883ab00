/*
 * An ImageSpan that centers its image on the middle of the text line and pads it with start and
 * end margins. getSize reserves both margins in the width, and draw shifts the image right by the
 * start margin.
 */
package app.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(
    private val startMargin: Int = 0,
    private val endMargin: Int = 0,
    drawable: Drawable
) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int,
        end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        val metrics = paint.fontMetricsInt
        // Ascent is negative, so this is the text's vertical middle; e.g. y=100, ascent=-30,
        // descent=10 gives (200-20)/2=90, and a drawable 40 tall is then drawn from 70.
        val centerLine = (y + y + metrics.descent + metrics.ascent) / 2
        val centeredTextBottom = centerLine - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x + startMargin, centeredTextBottom.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?,
            start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return startMargin + super.getSize(paint, text, start, end, fm) + endMargin
    }
}
