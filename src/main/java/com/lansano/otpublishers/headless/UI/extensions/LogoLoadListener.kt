/*
 * Glide listener for logo loads that logs success and failure and, on failure, starts a load of
 * the fallback URL unless the failed URL already was the fallback.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class LogoLoadListener(
    private val width: Int,
    private val height: Int,
    private val imageView: ImageView,
    private val navigatedFrom: String,
    private val logoUrl: String,
    private val fallbackUrl: String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        OTLogger.log(
            "OneTrust",
            "Logo shown for $navigatedFrom failed for url $logoUrl"
        )
        if (logoUrl != fallbackUrl) {
            // Posting to the main looper defers the new load until this callback has returned and
            // keeps the view call on the main thread.
            Handler(Looper.getMainLooper()).post {
                loadLogo(imageView, fallbackUrl, width, height, navigatedFrom)
            }

        }
        // Returning false tells Glide the event is not consumed, so the target still receives it;
        // onResourceReady does the same.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        logLogoShown()
        return false
    }

    private fun logLogoShown() {
        OTLogger.log(
            "OneTrust",
            "Logo shown for $navigatedFrom for url $logoUrl"
        )
    }

    internal companion object {
        /**
         * Passes the URL, height and source label to the ImageView.loadLogo extension.
         */
        fun loadLogo(
            imageView: ImageView,
            fallbackUrl: String?,
            width: Int,
            height: Int,
            navigatedFrom: String
        ) {
            imageView.loadLogo(
                fallbackUrl,
                height,
                navigatedFrom
            )
        }
    }
}
