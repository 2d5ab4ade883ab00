package com.dorritor.circle.data.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.subjects.SingleSubject
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Completes result with the value returned by saving the bitmap to cache; the save runs on the
 * callback thread.
 */
class DownloadImageTarget(
    private val result: SingleSubject<String>,
    private val repository: LocalRepository
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        result.onSuccess(repository.saveFileToCacheDir(resource))
    }

    /**
     * Load failure carries no cause; subscribers only learn that it failed.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        result.onError(Throwable())
    }
}
