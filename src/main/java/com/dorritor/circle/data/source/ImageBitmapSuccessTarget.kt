/*
 * Glide target that completes result with the delivered bitmap; only success is handled, so a
 * failed load leaves result with no terminal event.
 */
package com.dorritor.circle.data.source

import android.graphics.Bitmap
import io.reactivex.subjects.SingleSubject
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageBitmapSuccessTarget(private val result: SingleSubject<Bitmap>) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        result.onSuccess(resource)
    }
}
