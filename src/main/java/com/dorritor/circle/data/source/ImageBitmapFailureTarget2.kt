/*
 * Glide target that turns a bitmap load into a SingleSubject result: the delivered bitmap
 * completes result, and a failed load ends it with a plain Throwable that carries no cause.
 */
package com.dorritor.circle.data.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.subjects.SingleSubject
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageBitmapFailureTarget2(private val result: SingleSubject<Bitmap>) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        result.onSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        result.onError(Throwable())
    }
}
