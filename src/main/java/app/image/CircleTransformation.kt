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
     * The ID string matches AvatarTransformation's, so both classes write the same disk cache key.
     */
    companion object {
        private const val VERSION = 4
        private val ID_BYTES = "com.dorritor.circle.architecture.image.AvatarTransformation.$VERSION".toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Neither circle nor borderSize feeds into the key, so cached results with different
        // settings can collide.
        messageDigest.update(ID_BYTES)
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
     * Equality only ever holds against an AvatarTransformation, never against another
     * CircleTransformation.
     */
    override fun equals(other: Any?): Boolean {
        return other is AvatarTransformation
    }

    override fun hashCode(): Int {
        // The hash is identical to AvatarTransformation's.
        return -933588043
    }
}
