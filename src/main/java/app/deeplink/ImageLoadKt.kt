/*
 * Loads an image as a bitmap with Glide, sizes a view to the bitmap's aspect ratio and registers a
 * zoom viewer on it. Glide's start and stop callbacks toggle the top-level isLoadingPausedKt flag,
 * and onLoadStarted checks that flag before it shows the placeholder. When the bitmap arrives,
 * sizing, display and zoom setup run together in one posted block.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import app.extensions.loadImageRequestBuilder
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomImage
import com.dorritor.circle.ui.base.widget.zoomimage.TapListener
import com.fastretailing.renleria.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shared by every load started through loadInto rather than kept per request, so the most recent
 * start or stop callback decides its value.
 */
internal var isLoadingPausedKt = false

fun resizeImage(screenSize: Point, imageView: ImageView) {
    fitHeightToAspect(screenSize, imageView)
}

private fun fitHeightToAspect(screenSize: Point, imageView: ImageView) {
    val targetViewWidth = imageView.measuredWidth
    val widthRatio = screenSize.x.toDouble() / targetViewWidth.toDouble()
    // Scales the height by the same factor as the width. For a 1000x500 bitmap in a view measured
    // 400 wide, the ratio is 2.5 and the height becomes 200. A measured width of 0 makes the ratio
    // infinite and the height 0.
    val targetViewHeight = (screenSize.y / widthRatio).toInt()
    imageView.updateLayoutParams {
        width = targetViewWidth
        height = targetViewHeight
    }
    imageView.requestLayout()
}

fun ImageView.loadInto(context: Context, sourceImage: String, tapListener: TapListener, image: ImageView) {
    Glide.with(context)
        .asBitmap()
        .loadImageRequestBuilder(sourceImage, true).dontTransform()
        .placeholder(R.drawable.bg_image_placeholder)
        .into(object : CustomTarget<Bitmap>() {
            override fun onStart() {
                isLoadingPausedKt = false
            }

            override fun onStop() {
                isLoadingPausedKt = true
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                if (sourceImage.isEmpty() && !isLoadingPausedKt) {
                    image.setImageResource(R.drawable.bg_image_placeholder)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // The delivered bitmap goes back to the pool, so the view stops drawing it.
                setImageDrawable(null)
                background = placeholder
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Posting defers the measuredWidth read to a later main-thread pass instead of
                // reading it inside the Glide callback. The bitmap is set on the receiver view,
                // while sizing and zoom registration use image.
                image.post {
                    resizeImage(Point(resource.width, resource.height), image)
                    setImageBitmap(resource)

                    // the image viewer is only shown when the context is an activity
                    if (context is Activity) {
                        ZoomImage(context)
                            .target(image)
                            .tapListener(tapListener)
                            .zoomListener(FullscreenListener(context))
                            .register()
                    }
                }
            }
        })
}
