/*
 * Holds a cropped region of a bitmap plus its selection and gender flags; createRect sets up the
 * scale ratio, and createBitmap later fills the bitmap from a source image.
 */
package com.dorritor.circle.data.model

import android.graphics.Bitmap
import android.graphics.Point
import kotlin.math.max
import kotlin.math.min

data class ImageDetect(
    val selfRatio: Float,
    var bitmap: Bitmap? = null,
    var isChecked: Boolean = false,
    var isSelected: Boolean = false,
    var genderValue: Int = Gender.ALL.value
) {
    var point: Point? = null

    /**
     * Each coordinate and size is multiplied by originalRatio and truncated; Bitmap.createBitmap
     * throws if the scaled rectangle falls outside bmp.
     */
    internal fun createBitmap(bmp: Bitmap, fromX: Int, fromY: Int, width: Int, height: Int, originalRatio: Float = 1f) {
        bitmap = Bitmap.createBitmap(
            bmp,
            (fromX * originalRatio).toInt(),
            (fromY * originalRatio).toInt(),
            (width * originalRatio).toInt(),
            (height * originalRatio).toInt()
        )
    }

    companion object {
        internal fun createRect(maxWidth: Int, w: Int, h: Int): ImageDetect {
            val baseSize = min(min(w, h), maxWidth).toFloat()
            // Taking the larger ratio fits the shorter side to baseSize, e.g. maxWidth 500, w
            // 1000, h 800 gives base 500 and ratio 0.625.
            val ratio = max(baseSize / w, baseSize / h)
            return ImageDetect(
                selfRatio = ratio
            )
        }
    }
}
