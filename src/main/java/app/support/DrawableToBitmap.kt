/*
 * Loads a drawable resource as a Bitmap, choosing the path by drawable type. Bitmap drawables hand
 * back their own bitmap at its own size. Gradient drawables, and other drawables that cannot be
 * decoded, are drawn onto a new ARGB_8888 bitmap. Its width and height fall back to the drawable's
 * intrinsic size when the argument is zero or negative.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable

object DrawableToBitmap {
    fun drawableToBitmap(context: Context, resId: Int ,width: Int, height: Int): Bitmap {
        val drawable = context.resources.getDrawable(resId, null)
        return if (drawable is BitmapDrawable) {
            // The width and height arguments are ignored here.
            drawable.bitmap
        } else if (drawable is GradientDrawable) {
            // For example, width 0 with an intrinsic width of 48 gives a 48-pixel-wide bitmap;
            // createBitmap throws if the result is still not positive.
            val width = if (width > 0) width else drawable.intrinsicWidth
            val height = if (height > 0) height else drawable.intrinsicHeight
            val bitmap: Bitmap= Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Drawing only fills the drawable's bounds, so they are stretched to the whole bitmap
            // first.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.isFilterBitmap = true
            drawable.draw(canvas)
            bitmap
        } else {
            // Other drawables are decoded again from the resource and copied into a mutable
            // ARGB_8888 bitmap; ones that cannot be decoded are drawn at the requested size.
            val bitmap = BitmapFactory.decodeResource(context.resources, resId)?.copy(Bitmap.Config.ARGB_8888,true)
                ?: Bitmap.createBitmap(if (width > 0) width else drawable.intrinsicWidth,
                    if (height > 0) height else drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            bitmap
        }
    }
}
