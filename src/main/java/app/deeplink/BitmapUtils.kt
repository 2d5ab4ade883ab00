/*
 * Scales the bitmap evenly so its width becomes `ratio` pixels and its height keeps the same
 * aspect ratio.
 */
package app.deeplink

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.scaleBitmap(ratio: Float): Bitmap {
    val width = this.width
    val height = this.height
    val targetWidth = ratio
    // `ratio` is the target width in pixels, so a 200-pixel-wide bitmap with ratio 100 gets scale
    // 0.5.
    val scale = targetWidth / width
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
