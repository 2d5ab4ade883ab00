/*
 * Glide target that compresses a delivered bitmap and saves it to the repository's cache
 * directory, then completes result with the saved file. The work runs in an Anko background block,
 * so compression happens off the callback thread. A failed load, a thrown exception and a save
 * error all end result with a plain Throwable.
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

class CompressTarget(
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

                // The output is JPEG unless the lowercased path contains the PNG type value; for
                // example, a folder name that contains it also selects PNG.
                if (file.absolutePath.lowercase().contains(LocalRepository.ImageType.PNG.value)) {
                    newMimeType = LocalRepository.ImageType.PNG.value
                    newCompressFormat = Bitmap.CompressFormat.PNG
                }

                resource.compress(newCompressFormat, quality, os)
                // Subscribing starts the save, and result completes only when that Single
                // finishes, not when compression ends.
                repository.saveFileToCacheDir(os.toByteArray(), newMimeType)
                    .singleIoToMain().subscribe(
                    { result.onSuccess(it) },
                    { result.onError(Throwable()) }
                )
            } catch (e: Exception) {
                result.onError(Throwable())
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        result.onError(Throwable())
    }
}
