/*
 * Fills the view with colorTransparentBlack and erases a circle whose diameter is the screen
 * width, centered half that width from the top and left edges. A 1080 pixel wide screen gives a
 * center at (540, 540) and a radius of 540. The screen width is used even when the view's own size
 * differs.
 */
package com.dorritor.circle.ui.base.widget.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.extension.getScreenWidth

class CircleMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A software layer gives the view its own offscreen bitmap, so the CLEAR circle erases
        // that bitmap's fill and leaves a see-through hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(ColorCompat.getColor(context, R.color.colorTransparentBlack))
        canvas.drawCircle(context.getScreenWidth() / 2f, context.getScreenWidth() / 2f,
                context.getScreenWidth() / 2f, maskPaint)
    }
}
