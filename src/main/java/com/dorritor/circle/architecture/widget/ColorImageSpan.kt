package com.dorritor.circle.architecture.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws a colour chip in place of the text it spans, with [marginLeft] and [marginRight] pixels of
 * room on either side.
 */
class ColorImageSpan(
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0,
    drawable: Drawable
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginLeft + super.getSize(paint, text, start, end, fm) + marginRight

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) = super.draw(canvas, text, start, end, x + marginLeft, top, y, bottom, paint)
}
