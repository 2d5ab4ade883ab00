/*
 * Glide target that saves a loaded bitmap through the repository and completes result with the
 * returned string, passing save errors through unchanged.
 */
package com.dorritor.circle.data.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.subjects.SingleSubject
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class DownloadImageTarget(
    private val result: SingleSubject<String>,
    private val repository: LocalRepository
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Without the gallery flag the image is saved to the cache dir, synchronously on subscribe.
        repository.saveImageToLocalFolder(resource, false).subscribe({ result.onSuccess(it) }, { result.onError(it) })
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Glide supplies no cause here, so a bare Throwable ends result.
        result.onError(Throwable())
    }
}
