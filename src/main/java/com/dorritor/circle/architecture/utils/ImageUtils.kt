package com.dorritor.circle.architecture.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable

object ImageUtils {
    /**
     * Converts a drawable resource to a bitmap; a non-positive size falls back to the drawable's intrinsic size.
     */
    fun convertDrawableResToBitmap(context: Context, drawableId: Int, width: Int = -1, height: Int = -1): Bitmap {
        // Throws Resources.NotFoundException for an unknown id.
        val drawable = context.resources.getDrawable(drawableId, null)
        var targetWidth = width
        var targetHeight = height

        // The drawable's own bitmap is returned when no size is requested, otherwise a scaled copy.
        if (drawable is BitmapDrawable) {
            if (targetWidth <= 0 && targetHeight <= 0) {
                return drawable.bitmap
            }
            if (targetWidth <= 0) targetWidth = drawable.intrinsicWidth
            if (targetHeight <= 0) targetHeight = drawable.intrinsicHeight
            return Bitmap.createScaledBitmap(drawable.bitmap, targetWidth, targetHeight, true)
        }

        if (drawable is GradientDrawable) {
            // Each non-positive dimension falls back independently to the intrinsic size;
            // createBitmap throws if that is also non-positive, as for a gradient without a set
            // size.
            val bitmap = if (targetWidth <= 0) {
                targetWidth = drawable.intrinsicWidth
                 if (targetHeight <= 0) {
                     targetHeight = drawable.intrinsicHeight
                     Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                } else {
                     Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                }
            } else {
                if (targetHeight <= 0) {
                    targetHeight = drawable.intrinsicHeight
                    Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                }
            }
            val canvas = Canvas(bitmap)
            // Bounds must match the bitmap or the gradient draws at its own size.
            drawable.setBounds(0, 0, targetWidth, targetHeight)
            drawable.isFilterBitmap = true
            drawable.draw(canvas)
            return bitmap
        }

        // Other drawable types are decoded as raw bitmaps; ones that cannot be decoded, such as
        // vector XML, are drawn at the requested size.
        return BitmapFactory
            .decodeResource(context.resources, drawableId)
            ?.copy(Bitmap.Config.ARGB_8888, true)
            ?: Bitmap.createBitmap(if (width > 0) width else drawable.intrinsicWidth,
                if (height > 0) height else drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
    }
}
