/*
 * Paints a diagonal two-color gradient across the whole view and then erases an inner rectangle,
 * so only a gradient frame as thick as the inset stays visible. onDraw passes each frame to
 * drawShimmer, which rebuilds the shader from the current canvas size, and setInset changes the
 * frame's thickness and requests a redraw.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat

class ShimmerView(context: Context) : View(context) {

    private val shaderPaint = Paint()
    private var maskPaint: Paint? = null
    private var inset = 0f

    init {
        shaderPaint.isAntiAlias = true
        setLayerType(LAYER_TYPE_HARDWARE, shaderPaint)
        setLayerType(LAYER_TYPE_HARDWARE, maskPaint)
        // With CLEAR, any shape drawn with this paint erases pixels instead of adding color, so
        // its transparent color never shows.
        maskPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = inset
            color = ColorCompat.getColor(context, android.R.color.transparent)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun drawShimmer(canvas: Canvas) {
        // The gradient runs from the top-left corner to the bottom-right corner, so its direction
        // follows the canvas's shape.
        val textShader = LinearGradient(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                ColorCompat.getColor(context, R.color.colorEndProgressBar),
                ColorCompat.getColor(context, R.color.colorStartProgressBar),
                Shader.TileMode.MIRROR)
        shaderPaint.shader = textShader
        maskPaint?.apply {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), shaderPaint)

            shaderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

            // Erases everything inside the inset. A 200 by 100 canvas with inset 8 clears from
            // (8,8) to (192,92) and leaves an 8 pixel gradient border, while an inset of 0 erases
            // the whole gradient.
            canvas.drawRect(inset, inset, canvas.width - inset, canvas.height - inset, this)

            shaderPaint.xfermode = null
        }
    }

    fun ShimmerView.setInset(width: Float) {
        inset = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawShimmer(canvas)
    }
}
