/*
 * Glide helpers that load an image URL, first passing it through UrlEncoder.encodeImage when the
 * caller marks it encodable; one starts from a RequestManager, the other chains onto a
 * RequestBuilder.
 */
package app.extensions

import android.graphics.drawable.Drawable
import ui.common.UrlEncoder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestBuilder

inline fun RequestManager.loadImageRequest(url: String, isEncodableUrl: Boolean): RequestBuilder<Drawable> =
    if (isEncodableUrl) {
        load(UrlEncoder.encodeImage(url))
    } else {
        load(url)
    }

inline fun <T> RequestBuilder<T>.loadImageRequestBuilder(url: String, isEncodableUrl: Boolean): RequestBuilder<T> =
    if (isEncodableUrl) {
        load(UrlEncoder.encodeImage(url))
    } else {
        load(url)
    }
