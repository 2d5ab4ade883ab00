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
 * Center-crops the image, inset by an optional border, and draws it over a background drawable.
 */
class AvatarTransformation(private val context: Context, private val withBorder: Boolean) : BitmapTransformation() {

    /**
     * Raising VERSION changes ID_BYTES, which makes images cached under the old key stale.
     */
    companion object {
        private const val VERSION = 4
        private val ID_BYTES = "com.dorritor.circle.architecture.image.AvatarTransformation.$VERSION".toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key includes withBorder, so bordered and borderless results get separate cache
        // entries.
        messageDigest.update(ID_BYTES)
        messageDigest.update((if (withBorder) 1 else 0).toByte())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, width: Int, height: Int): Bitmap {

        // The border inset is zero without a border, so the crop then fills the whole target.
        val borderSize = if (withBorder) context.resources.getDimensionPixelSize(R.dimen.avatar_border_size) else 0
        val backgroundDrawable = if (withBorder) R.drawable.bg_avatar else R.drawable.drawable_white_color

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
     * Two AvatarTransformation instances compare equal when their withBorder values match; the
     * shared constant hash stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is AvatarTransformation && other.withBorder == withBorder
    }

    override fun hashCode(): Int {
        return -933588043
    }
}
