/*
 * Crops a camera bitmap to a square matching an on-screen rect, saves it through LocalRepository
 * and publishes the saved path on an event subject. Save failures arrive as an empty string
 * instead of a path.
 */
package com.dorritor.circle.ui.user.profile.photo.camera

import android.graphics.Bitmap
import android.graphics.Rect
import com.dorritor.circle.data.source.LocalRepository
import extensions.applySchedulers
import io.EventSubject

class ProfileCameraViewModel(
    private val localRepository: LocalRepository
) {

    private val imagePathSubject = EventSubject.create<String>()

    val imagePath: EventSubject<String>
        get() = imagePathSubject

    /**
     * Scales view coordinates back to bitmap pixels by the ratio of measured width to the bitmap's
     * long side. For a 1000×2000 bitmap with measuredWidth 500, ratio is 0.25, and a rect with
     * left 50, top 100 and right 250 becomes x 200, y 400 and side 800.
     */
    private fun cropBitmap(bitmap: Bitmap, rect: Rect, measuredWidth: Int): Bitmap {
        val w: Int = bitmap.width
        val h: Int = bitmap.height

        return if (w < h) {// portrait
            val ratio = measuredWidth / bitmap.height.toFloat()
            Bitmap.createBitmap(
                bitmap,
                (rect.left / ratio).toInt(),
                (rect.top / ratio).toInt(),
                (rect.right / ratio - rect.left / ratio).toInt(),
                (rect.right / ratio - rect.left / ratio).toInt()
            )
        } else {// landscape
            // In landscape the axes swap: x comes from rect.top, y from rect.left, and the side
            // from the rect's vertical span.
            val ratio = measuredWidth / bitmap.width.toFloat()
            Bitmap.createBitmap(
                bitmap,
                (rect.top / ratio).toInt(),
                (rect.left / ratio).toInt(),
                (rect.bottom / ratio - rect.top / ratio).toInt(),
                (rect.bottom / ratio - rect.top / ratio).toInt()
            )
        }
    }

    fun saveImage(bitmap: Bitmap, rect: Rect, margin: Int, measureWidth: Int) {
        // A bitmap that is already square is saved uncropped.
        val scaledBitmap = if (bitmap.width != bitmap.height) cropBitmap(bitmap, rect, measureWidth) else bitmap
        localRepository.saveImageToLocalFolder(scaledBitmap, isResizeImage = false)
            .applySchedulers()
            .onErrorReturn { "" }
            .subscribe({
                imagePathSubject.emit(it)
            }, {
                imagePathSubject.emit("")
            })
    }
}
