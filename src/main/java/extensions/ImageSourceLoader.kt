package extensions

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import java.io.File

/**
 * The request must have been made with asBitmap(). Points it at an image source: a server address, a content or file URI, or a plain
 * path on the device.
 */
object ImageSourceLoader {

    /**
     * With [isThumbnailWhenAvailable] the source is a server image and is loaded by its address;
     * otherwise a source without a URI scheme is read as a local file.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(request: RequestBuilder<*>, source: String, isThumbnailWhenAvailable: Boolean = false): RequestBuilder<Bitmap> {
        val bitmapRequest = request as RequestBuilder<Bitmap>
        return if (isThumbnailWhenAvailable || Uri.parse(source).scheme != null) bitmapRequest.load(source) else bitmapRequest.load(File(source))
    }
}
