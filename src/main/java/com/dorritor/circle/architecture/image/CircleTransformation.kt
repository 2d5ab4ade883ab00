/*
 * Works as a Glide transformation that circle-crops an image and frames it on a bitmap drawn from
 * a drawable resource, like AvatarTransformation. Here the ring thickness is a constructor
 * parameter that defaults to a dimension resource, and the framing drawable is bg_circle. The
 * image is cropped smaller by borderSize per side and drawn at that offset over a full output-size
 * copy of the drawable. Equality, hashing and the disk cache key all include both hasBorder and
 * borderSize, so instances differing in either are cached separately.
 */
package com.dorritor.circle.architecture.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.dorritor.circle.R
import com.dorritor.circle.architecture.utils.ImageUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleTransformation(
    private val context: Context,
    private val hasBorder: Boolean = true,
    private val borderSize: Int = context.resources.getDimensionPixelSize(R.dimen.color_chip_border_size_2)
) : BitmapTransformation() {
    /**
     * Instances are equal when hasBorder and borderSize match, and hashCode is consistent with
     * that.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleTransformation &&
            other.hasBorder == hasBorder &&
            other.borderSize == borderSize
    }

    override fun hashCode(): Int {
        // The constant seed is combined with the hasBorder hash, multiplied by 31, and borderSize
        // is added last.
        return 31 * (31 * -933588043 + hasBorder.hashCode()) + borderSize
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Writes five bytes: borderSize as a 4-byte big-endian int (ByteBuffer's default order),
        // then the flag. For example, borderSize 6 with a border gives 00 00 00 06 01.
        messageDigest.update(
            ByteBuffer.allocate(5).putInt(borderSize).put(if (hasBorder) 1.toByte() else 0.toByte()).array()
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {

        // borderSize is not zeroed when hasBorder is false, so the image is still inset by
        // borderSize over the white drawable.
        val borderRes = if (hasBorder) R.drawable.bg_circle else R.drawable.drawable_white_color
        // The crop size leaves borderSize on each side; for example, outWidth 48 with borderSize 2
        // gives a 44-pixel circle.
        val originalBitmap =
            TransformationUtils.circleCrop(
                pool,
                toTransform,
                outWidth - borderSize * 2,
                outHeight - borderSize * 2,
            )
        val baseBitmap = ImageUtils.convertDrawableResToBitmap(context,
            borderRes,
            outWidth,
            outHeight
        )
        val canvas = Canvas(baseBitmap)
        // Drawing at (borderSize, borderSize) centres the circle, leaving 2 pixels of drawable on
        // each side in the example above.
        canvas.drawBitmap(originalBitmap, borderSize.toFloat(), borderSize.toFloat(), null)
        return baseBitmap
    }

    companion object {
        const val VERSION = 4
        /**
         * This string identifies CircleTransformation in the disk cache key.
         */
        const val ID = "com.dorritor.circle.architecture.image.CircleTransformation.$VERSION"
        val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
