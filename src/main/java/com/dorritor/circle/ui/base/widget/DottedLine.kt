/*
 * Draws one horizontal row of filled dots whose size, spacing and color come from resources.
 * onMeasure requests one dot diameter plus vertical padding as height, and onDraw fits as many
 * dots as the padded width holds, widening the gaps so the row reaches both padding edges.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import org.jetbrains.anko.dimen as dimenPixels

class DottedLine constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    private val dotRadius = dimenPixels(R.dimen.dottedLineDotRadius).toFloat()
    private val dotGap = dimenPixels(R.dimen.dottedLineDotGap).toFloat()
    private val dotPaint = Paint()
    init {
        dotPaint.color = ColorCompat.getColor(this.context, R.color.colorDotLine)
        dotPaint.style = Paint.Style.FILL
        dotPaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun onDraw(canvas: Canvas) {
        // This method draws as many dot as possible inside the given width. The line will look balance cause
        // it's center at the center of the root view
        val width = canvas.width - paddingLeft - paddingRight
        val dotDiameter = 2 * dotRadius
        val widthFloat = width.toFloat()
        // For width 100, radius 2 and gap 6: floor(96 / 10) = 9 gaps, giving 10 dots spaced 60 / 9
        // ≈ 6.67 apart, the last ending at 100.
        val dotFullCount = Math.floor(((widthFloat - dotDiameter) / (dotGap + dotDiameter)).toDouble()).toInt()
        val gapFinal = if (dotFullCount > 0) (widthFloat - (dotFullCount + 1) * dotDiameter) / dotFullCount else 0f
        // The inclusive range draws one dot more than gaps; a width below one diameter makes the
        // count negative and draws nothing.
        for (i in 0..dotFullCount) {
            canvas.drawCircle(paddingLeft + dotRadius + i * (dotDiameter + gapFinal),
                    paddingTop + dotRadius, dotRadius, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = paddingLeft + paddingRight + suggestedMinimumWidth
        val desiredHeight = (paddingTop + paddingBottom + 2 * dotRadius).toInt()
        val width = View.resolveSize(desiredWidth, widthMeasureSpec)
        val height = View.resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
