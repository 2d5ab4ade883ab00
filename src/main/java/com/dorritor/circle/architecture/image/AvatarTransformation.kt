/*
 * Circle-crops an image for Glide and frames it on a background drawn from a drawable resource.
 * The image is cropped to the output size minus a border on each side. It is then drawn over a
 * full-size bitmap of the chosen drawable, so the drawable shows around it as a ring. With
 * hasBorder, the drawable is bg_avatar and the ring thickness comes from a dimension resource.
 * Without it, a white drawable is used with no inset. Equality, hashing and the disk cache key
 * depend only on hasBorder, so Glide treats instances with the same flag as interchangeable.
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
import java.security.MessageDigest

class AvatarTransformation(private val context: Context, private val hasBorder: Boolean = true) :
    BitmapTransformation() {
    /**
     * Two instances compare equal when hasBorder matches, and hashCode follows hasBorder to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is AvatarTransformation && other.hasBorder == hasBorder
    }

    override fun hashCode(): Int {
        return -933588043 + hasBorder.hashCode()
    }

    /**
     * The disk cache key comes from ID_BYTES and hasBorder, so bumping VERSION changes the key
     * for every instance.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // A single flag byte follows ID_BYTES, giving bordered and unbordered results distinct
        // cache keys.
        messageDigest.update((if (hasBorder) 1 else 0).toByte())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val borderRes: Int
        val borderSize: Int

        if (hasBorder) {
            borderRes = R.drawable.bg_avatar
            borderSize = context.resources.getDimensionPixelSize(R.dimen.avatar_border_size)
        } else {
            borderRes = R.drawable.drawable_white_color
            borderSize = 0
        }

        // The circle is shrunk by borderSize on every side; for example, outWidth 100 with
        // borderSize 4 gives a 92-pixel circle.
        val originalBitmap =
            TransformationUtils.circleCrop(
                pool,
                toTransform,
                outWidth - borderSize * 2,
                outHeight - borderSize * 2,
            )
        // The backing bitmap covers the full output size, and only its edge stays visible around
        // the inset circle.
        val baseBitmap = ImageUtils.convertDrawableResToBitmap(context,
            borderRes,
            outWidth,
            outHeight
        )
        val canvas = Canvas(baseBitmap)
        // Offsetting by borderSize on both axes centres the smaller circle, leaving 4 pixels of
        // drawable on each side in the example above.
        canvas.drawBitmap(originalBitmap, borderSize.toFloat(), borderSize.toFloat(), null)
        return baseBitmap
    }

    companion object {
        const val VERSION = 4
        const val ID = "com.dorritor.circle.architecture.image.AvatarTransformation.$VERSION"
        /**
         * Encoded with Glide's Key.CHARSET so the bytes fed to the digest are fixed for a given
         * ID.
         */
        val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
