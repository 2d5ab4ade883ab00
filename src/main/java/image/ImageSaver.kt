package image

import android.graphics.Bitmap
import android.graphics.Rect
import app.extensions.singleIoToMain
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * Crops a bitmap to a square, saves it to the local folder and emits the saved path
 */
class ImageSaver(private val localRepository: LocalRepository) {
    /**
     * Replays the most recent path to each new subscriber. An empty string is emitted when saving
     * fails.
     */
    val subject: BehaviorSubject<String> = BehaviorSubject.create()

    private fun cropBitmap(originBitmap: Bitmap, imageRect: Rect, screenWidth: Int): Bitmap {
        //if width >= height
        val croppedBitmap: Bitmap
        if (originBitmap.getWidth() >= originBitmap.getHeight()) {
            // Maps screen coordinates back to bitmap pixels; with screenWidth 1080 and a
            // 2160-pixel-wide bitmap, ratio is 0.5, so a rect top of 100 maps to 200.
            val ratio = screenWidth / originBitmap.width.toFloat()
            // A landscape bitmap is the camera frame turned sideways, so the rect's top gives x and
            // its left gives y. Width and height both come from bottom minus top, so the result is
            // always square.
            croppedBitmap = Bitmap.createBitmap(
                originBitmap,
                (imageRect.top / ratio).toInt(),
                (imageRect.left / ratio).toInt(),
                (imageRect.bottom / ratio - imageRect.top / ratio).toInt(),
                (imageRect.bottom / ratio - imageRect.top / ratio).toInt()
            )
        } else {
            // For portrait bitmaps the ratio is taken against the height instead of the width.
            val ratio = screenWidth / originBitmap.height.toFloat()
            croppedBitmap = Bitmap.createBitmap(
                originBitmap, (imageRect.left / ratio).toInt(),
                (imageRect.top / ratio).toInt(),
                (imageRect.right / ratio - imageRect.left / ratio).toInt(),
                (imageRect.right / ratio - imageRect.left / ratio).toInt()
            )
        }
        return croppedBitmap
    }

    fun saveCroppedImage(
        originBitmap: Bitmap,
        displayRect: Rect,
        parentWidth: Int,
        parentHeight: Int
    ) {
        @Suppress("NAME_SHADOWING") var originBitmap = originBitmap
        // Square bitmaps skip cropping and are saved as they are.
        if (originBitmap.getWidth() != originBitmap.getHeight()) {
            // The parent height is passed as the screen width used for the ratio.
            val croppedBitmap = cropBitmap(originBitmap, displayRect, parentHeight)
            originBitmap = croppedBitmap
        }

        //output local path
        val localPath = localRepository.saveImageToLocalFolder(originBitmap, false)
            .singleIoToMain()
            .onErrorReturn { "" }
        // Both the success path and the error path emit to subject, so every call produces one
        // value.
        localPath.subscribe(Consumer { localPath -> subject.onNext(localPath) }, Consumer {  subject.onNext("") })
    }
}
