/*
 * Draws a solid black rectangular frame whose thickness comes from a dimension resource, leaving
 * the inside transparent. The constructor prepares a black fill paint and a clearing paint and
 * puts the view on a hardware layer; onDraw paints the whole canvas black and then erases an inner
 * rectangle.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import org.jetbrains.anko.dimen as dimenPixels

class CustomViewBoundItem : View {
    private var borderWidth: Float = 0.toFloat()
    private var fillPaint: Paint? = null
    private var clearPaint: Paint? = null

    constructor(context: Context) : super(context) {
        borderWidth = dimenPixels(R.dimen.processingImageFragmentImgMyItemBorderWidth).toFloat()

        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = ColorCompat.getColor(context, R.color.colorBlack)
            isAntiAlias = true
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, fillPaint)
        setLayerType(View.LAYER_TYPE_HARDWARE, clearPaint)

        clearPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = borderWidth
            color = ColorCompat.getColor(context, android.R.color.transparent)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (fillPaint != null && clearPaint != null) {
            canvas.drawRect(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), fillPaint!!)
            fillPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            // The clear paint's CLEAR mode erases the inset rectangle: for a 100 by 100 view with
            // a 4 px border the area from 4,4 to 96,96 is wiped, leaving a 4 px black frame.
            canvas.drawRect(borderWidth,
                borderWidth,
                (canvas.width.minus(borderWidth)),
                (canvas.height.minus(borderWidth)),
                clearPaint!!)
            fillPaint!!.xfermode = null
        }
    }
}
