/*
 * Glide target that compresses a loaded bitmap into a file in the repository's cache directory and
 * reports the file through a SingleSubject. When Glide delivers the bitmap, an Anko background
 * block picks JPEG or PNG from the file's path, compresses into memory and passes the bytes to the
 * repository, whose result completes the subject. Its other Target hooks do nothing, and it keeps
 * no request reference.
 */
package com.dorritor.circle.data.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.extensions.singleIoToMain
import io.reactivex.subjects.SingleSubject
import org.jetbrains.anko.doAsync
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Only the path of file is used, to choose the output format; its contents are never read.
 */
class CompressFixedRatioTarget(private val file: File,
                               private val quality: Int,
                               private val repository: LocalRepository,
                               private val result: SingleSubject<File>
) : Target<Bitmap> {
    override fun getRequest(): Request? {
        return null
    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

    override fun setRequest(request: Request?) {

    }

    override fun onDestroy() {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        doAsync {
            try {
                val os = ByteArrayOutputStream()
                val mimeType = LocalRepository.ImageType.JPEG.value
                val compressFormat = Bitmap.CompressFormat.JPEG
                var newMimeType: String = mimeType
                var newCompressFormat: Bitmap.CompressFormat = compressFormat

                // JPEG is the default; any lowercased path that contains the PNG type value
                // anywhere, not only as an extension, switches both the MIME type and the format
                // to PNG.
                if (file.absolutePath.lowercase().contains(LocalRepository.ImageType.PNG.value)) {
                    newMimeType = LocalRepository.ImageType.PNG.value
                    newCompressFormat = Bitmap.CompressFormat.PNG
                }

                // Android's compress ignores quality for lossless PNG and uses it, from 0 to 100,
                // only for JPEG.
                resource.compress(newCompressFormat, quality, os)
                repository.saveFileToCacheDir(os.toByteArray(), newMimeType)
                    .singleIoToMain().subscribe(
                    { result.onSuccess(it) },
                    { result.onError(Throwable()) }
                )
            } catch (e: Exception) {
                // Exceptions thrown while compressing or setting up the save end result with a
                // bare Throwable, so the original cause is not passed on.
                result.onError(Throwable())
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        result.onError(Throwable())
    }

    override fun getSize(cb: SizeReadyCallback) {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
