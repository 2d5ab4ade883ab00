/*
 * Glide load overloads that can pass the URL through RequestHeader.getUrlWithHeaders before
 * loading.
 */
package com.dorritor.circle.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.dorritor.circle.util.RequestHeader

/**
 * Circle global custom GlideRequests load function
 * Load URL with 'User-Agent'
 * */
fun RequestManager.load(url: String?, includeUserAgent: Boolean = false): RequestBuilder<Drawable> {
    // Here load(url) resolves to Glide's own member, not this function; callers must pass
    // includeUserAgent explicitly, since a one-argument call also picks the member.
    return if (includeUserAgent) this.load(RequestHeader.getUrlWithHeaders(url)) else this.load(url)
}

fun RequestBuilder<Bitmap>.load(url: String?, includeUserAgent: Boolean = false): RequestBuilder<Bitmap> {
    return if (includeUserAgent) this.load(RequestHeader.getUrlWithHeaders(url)) else this.load(url)
}
