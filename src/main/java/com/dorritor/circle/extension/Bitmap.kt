package com.dorritor.circle.extension

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Returns null when the clipped box has no area. The corners may come in either order. A negative
 * minimum is clamped to 0 before it is passed to createBitmap as the origin.
 */
fun Bitmap.crop(objectBox: List<Int>): Bitmap? {
    val minObjectX = max(min(objectBox[BitmapConstants.FIRST_POINT_X], objectBox[BitmapConstants.SECOND_POINT_X]), 0)
    val minObjectY = max(min(objectBox[BitmapConstants.FIRST_POINT_Y], objectBox[BitmapConstants.SECOND_POINT_Y]), 0)
    // Width is the span from the larger x back to the clamped smaller x, e.g. box (10, 0, 50, 0)
    // gives 50 - 10 = 40.
    val maxObjectX = abs(max(objectBox[BitmapConstants.FIRST_POINT_X], objectBox[BitmapConstants.SECOND_POINT_X]) - max(minObjectX, 0))
    val maxObjectY = abs(max(objectBox[BitmapConstants.FIRST_POINT_Y], objectBox[BitmapConstants.SECOND_POINT_Y]) - max(minObjectY, 0))
    // Clips the width so it ends at the bitmap edge: origin 80 and width 40 on a 100px bitmap
    // gives 20.
    val maxWidth = if (minObjectX + maxObjectX > this.width) {
        this.width - minObjectX
    } else {
        maxObjectX
    }
    val maxHeight = if (minObjectY + maxObjectY > this.height) {
        this.height - minObjectY
    } else {
        maxObjectY
    }

    val objectBitImg: Bitmap? = if (maxWidth > 0 && maxHeight > 0) {
        Bitmap.createBitmap(
            this,
            minObjectX,
            minObjectY,
            maxWidth,
            maxHeight
        )
    } else {
        null
    }
    return objectBitImg
}
