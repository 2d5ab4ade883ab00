/*
 * Crops the bitmap to a box given as corners [x1, y1, x2, y2] in either order, clamping it to the
 * bitmap's edges, and returns null if nothing is left.
 */
package app.extensions

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

fun Bitmap.cropBitmap(objectBox: List<Number>): Bitmap? {
    val x = max(min(objectBox[0].toInt(), objectBox[2].toInt()), 0)
    val y = max(min(objectBox[1].toInt(), objectBox[3].toInt()), 0)
    val objectBoxWidth = max(objectBox[0].toInt(), objectBox[2].toInt())
    val objectBoxHeight = max(objectBox[1].toInt(), objectBox[3].toInt())
    var width = objectBoxWidth - max(x, 0)
    var height = objectBoxHeight - max(y, 0)
    // For example, width 100 with box x 80..150 gives width 70, which is cut to 20.
    if (x + width > this.width) {
        width = this?.width!! - x
    }
    if (y + height > this.height) {
        height = this?.height!! - y
    }
    return if (width > 0 && height > 0) {
        Bitmap.createBitmap(this, x, y, width, height)
    } else {
        null
    }
}
