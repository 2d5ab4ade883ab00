/*
 * Pairs a decoded bitmap with the file path it came from, as a value whose equality, hash and text
 * form all depend on both fields.
 */
package com.dorritor.circle.architecture.ui.media

import android.graphics.Bitmap

class BitmapDataObject(
    val filePath: String,
    val bitmap: Bitmap
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapDataObject) return false

        if (filePath != other.filePath) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        // The two field hashes are combined with the multiplier 31, so objects that are equal also
        // share a hash.
        var result = filePath.hashCode()
        result = 31 * result + bitmap.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapDataObject(filePath=$filePath, bitmap=$bitmap)"
    }
}
