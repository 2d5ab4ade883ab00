// Stand-in for the consent SDK's ImageLoader (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.UI.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads the logo through the proxy when there is one, showing the placeholder until it is there. */
    @JvmStatic
    fun loadImage(placeholder: Int, timeoutMs: Int, view: ImageView, proxyUrl: String?, url: String?, tag: String) {
        Glide.with(view).load(proxyUrl ?: url).placeholder(placeholder).timeout(timeoutMs).into(view)
    }
}
