/*
 * Loads an image string into an ImageView with Glide and wires up taps and zooming. The first
 * overload decodes a center-cropped bitmap into a custom target. That target sets the bitmap on
 * the receiver and, for an Activity context, registers ZoomImage on the image parameter. The
 * second overload loads straight into the view and adds a GestureDetector only when a TapListener
 * is given.
 */
package com.dorritor.circle.architecture.extension

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorritor.circle.R
import com.dorritor.circle.extension.load
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomImage
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomListener

/**
 * Shared by every call of the first setImage: a target's onStart sets it false and onStop sets it
 * true, so the latest lifecycle event from any target wins.
 */
var stopLoad = false
fun ImageView.setImage(context: Context, sourceImage: String, tapListener: TapListener, image: ImageView) {
    GlideApp.with(context)
        .asBitmap()
        .load(sourceImage, true)
        .centerCrop()
        .placeholder(R.drawable.bg_image_placeholder)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                // The placeholder is set on the image parameter by hand only for an empty source,
                // and only while stopLoad is false.
                if (sourceImage.isEmpty() && !stopLoad) {
                    image.setImageResource(R.drawable.bg_image_placeholder)
                }
            }

            override fun onStart() {
                stopLoad = false
            }

            override fun onStop() {
                stopLoad = true
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The bitmap goes on the receiver, but zoom is attached to the image parameter,
                // and only when the context is an Activity, whose window the listener uses for
                // system UI flags.
                this@setImage.setImageBitmap(resource)
                if (context is Activity) {
                    ZoomImage(context)
                        .target(image)
                        .tapListener(tapListener)
                        .zoomListener(object : ZoomListener {
                            // Holds the flags read at zoom start so zoom end can restore them; it
                            // stays 0 until the first zoom begins.
                            private var previousUiVisibility = 0

                            override fun onViewStartedZooming(view: View) {
                                val decorView = (context).window.decorView
                                previousUiVisibility = decorView.systemUiVisibility
                                // Hides status and navigation bars while zooming; the zoom's end
                                // restores the previous flags.
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            }

                            override fun onViewEndedZooming(view: View) {
                                (context).window.decorView.systemUiVisibility = previousUiVisibility
                            }

                        })
                        .register()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // When Glide clears the request, the placeholder becomes the background rather
                // than the image drawable.
                this@setImage.background = placeholder
            }
        })
}

@Suppress("NestedLambdaShadowedImplicitParameter")
fun ImageView.setImage(
    context: Context,
    sourceImage: String?,
    tapListener: TapListener? = null
) {
    GlideApp.with(context)
        .load(sourceImage, true)
        .apply(getRequestOptions())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this@setImage)

    // With no listener, no touch handling is installed and any existing touch listener is left in
    // place.
    tapListener?.let {
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // onSingleTapConfirmed fires only after a double tap has been ruled out, so a
                // double tap never also reports a single tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    tapListener.onSingleTap(this@setImage)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    tapListener.onDoubleTap(this@setImage)
                    return true
                }
            }
        )

        // Returning true consumes every touch event, so the view's own click handling never runs
        // while this listener is set.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }
}

/**
 * RESOURCE disk caching stores only the decoded, center-cropped result.
 */
private fun getRequestOptions(): RequestOptions {
    return RequestOptions()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(R.drawable.bg_item_gallery_place_holder)
}
