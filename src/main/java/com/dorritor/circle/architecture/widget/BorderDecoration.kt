package com.dorritor.circle.architecture.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a border of [borderSize] px in [colorRes] around a list, inset from its edges by the
 * start, end, top and bottom paddings.
 */
class BorderDecoration(
    context: Context,
    @ColorRes colorRes: Int,
    private val borderSize: Int,
    private val startPadding: Int,
    private val endPadding: Int,
    private val topPadding: Int,
    private val bottomPadding: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.STROKE
        strokeWidth = borderSize.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val half = borderSize / 2f
        c.drawRect(
            startPadding + half,
            topPadding + half,
            parent.width - endPadding - half,
            parent.height - bottomPadding - half,
            paint
        )
    }
}
