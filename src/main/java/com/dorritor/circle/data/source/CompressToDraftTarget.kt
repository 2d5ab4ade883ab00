/*
 * Glide target that compresses a delivered bitmap and stores the bytes in the repository's draft
 * directory, then completes result with the new file. The background block picks the format from
 * the source path, compresses in memory and then subscribes to the save. A failed load, a thrown
 * exception and a save error each end result with a plain Throwable.
 */
package com.dorritor.circle.data.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.extensions.singleIoToMain
import io.reactivex.subjects.SingleSubject
import org.jetbrains.anko.doAsync
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File

class CompressToDraftTarget(
    private val result: SingleSubject<File>,
    private val file: File,
    private val quality: Int,
    private val repository: LocalRepository
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        doAsync {
            try {
                val os = ByteArrayOutputStream()
                val mimeType = LocalRepository.ImageType.JPEG.value
                val compressFormat = Bitmap.CompressFormat.JPEG
                var newMimeType: String = mimeType
                var newCompressFormat: Bitmap.CompressFormat = compressFormat

                if (file.absolutePath.lowercase().contains(LocalRepository.ImageType.PNG.value)) {
                    newMimeType = LocalRepository.ImageType.PNG.value
                    newCompressFormat = Bitmap.CompressFormat.PNG
                }

                // The whole encoded image is held in memory before it is saved; quality applies to
                // JPEG and is ignored for PNG.
                resource.compress(newCompressFormat, quality, os)

                repository.saveFileToDraftDir(os.toByteArray(), newMimeType)
                    .singleIoToMain().subscribe(
                    { result.onSuccess(it) },
                    { result.onError(Throwable()) }
                )
            } catch (e: Exception) {
                result.onError(Throwable())
            }
        }
    }

    /**
     * The base failure handling runs through super before result is failed.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        result.onError(Throwable())
    }
}
