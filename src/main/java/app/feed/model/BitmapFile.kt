/*
 * Pairs a bitmap with its file path and a rotation value.
 */
package app.feed.model

import android.graphics.Bitmap

class BitmapFile(
    val bitmap: Bitmap,
    val filePath: String,
    val rotation: Int,
)
