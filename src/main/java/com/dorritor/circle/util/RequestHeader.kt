/*
 * Builds Glide image URLs and adds the User-Agent from ApiClient only when the URL's host is one
 * of the listed domains or a subdomain of them.
 */
package com.dorritor.circle.util

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dorritor.circle.data.source.remote.network.ApiClient
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

object RequestHeader {

    private val CIRCLE_API_URL = mutableSetOf("renleria.com", "fastretailing.com")

    internal fun getUrlWithHeaders(url: String?): GlideUrl {
        val lazyHeadersBuilder: LazyHeaders.Builder = LazyHeaders.Builder()
        if (RequestHeader.needHeader(url)) {
            lazyHeadersBuilder.addHeader("User-Agent", ApiClient.getUserAgent())
        }
        return if (url.isNullOrEmpty()) {
            // Null or empty URLs become a one-space URL, because GlideUrl does not accept an empty
            // string; needHeader has already returned false for these.
            GlideUrl(" ", lazyHeadersBuilder.build())
        } else {
            GlideUrl(url, lazyHeadersBuilder.build())
        }
    }

   internal fun needHeader(url: String?): Boolean {
        var domain: String
        if (url == null) {
            return false
        }
        try {
            // A URL without a protocol, such as "renleria.com/a.png", throws here and gets no
            // header.
            domain = URL(url).getHost()
        } catch (unused: MalformedURLException) {
            return false
        }
       // Matches the domain itself or any of its subdomains
       domain = CIRCLE_API_URL.firstOrNull { regexDomain ->
           Pattern.compile("(.*\\.)*$regexDomain").matcher(domain).matches()
       } ?: return false
        return true
    }
}
