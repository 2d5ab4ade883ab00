package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.support.DrawableToBitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.fastretailing.renleria.R
import java.security.MessageDigest

/**
 * Center-crops the image, inset by the border size, and draws it over a circle or plain white background.
 */
class CircleTransformation(
    private val context: Context,
    private val circle: Boolean = true,
    private val borderSize: Int = context.resources.getDimensionPixelSize(R.dimen.color_chip_border_size_2),
) : BitmapTransformation() {

    /**
     * The ID string is unique to this class, so it does not share a disk cache key with AvatarTransformation.
     */
    companion object {
        private const val VERSION = 4
        private val ID_BYTES = "app.image.CircleTransformation.$VERSION".toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both circle and borderSize feed into the key, so cached results with different
        // settings stay apart.
        messageDigest.update(ID_BYTES)
        messageDigest.update("$circle.$borderSize".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, width: Int, height: Int): Bitmap {
        val backgroundDrawable = if (circle) R.drawable.bg_circle else R.drawable.drawable_white_color
        // Crop a rectangle from the center of the given Bitmap to the given dimensions
        val croppedResource = TransformationUtils.centerCrop(pool, toTransform, width - borderSize * 2, height - borderSize * 2)
        // Resource to Bitmap
        val resultBitmap = DrawableToBitmap.drawableToBitmap(context, backgroundDrawable, width, height)
        // Create canvas out of the result Bitmap.
        val canvas = Canvas(resultBitmap)
        // Draw Bitmap over it.
        canvas.drawBitmap(croppedResource, borderSize.toFloat(), borderSize.toFloat(), null)
        return resultBitmap
    }

    /**
     * Equality holds against another CircleTransformation with the same circle and
     * borderSize settings.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleTransformation && other.circle == circle && other.borderSize == borderSize
    }

    override fun hashCode(): Int {
        // The hash is identical to AvatarTransformation's.
        return -933588043
    }
}
