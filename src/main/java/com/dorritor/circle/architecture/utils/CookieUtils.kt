/*
 * Reads one cookie value for a site from the WebView cookie store by splitting the site's cookie
 * string on ';'; a site with no cookies gives null.
 */
package com.dorritor.circle.architecture.utils

import android.webkit.CookieManager

object CookieUtils {

    const val UNIQLO_URL = ".store.example"
    const val FR_VERIFICATION_TOKE = "__fr-verification-token__"

    fun getCookie(siteName: String?, cookieName: String?): String? {
        val cookieManager = CookieManager.getInstance()
        var value: String? = null
        cookieManager.getCookie(siteName)?.split(Regex(";"))?.toTypedArray()?.forEach { cookie ->
            if (cookie.contains(cookieName!!)) {
                // Each segment containing the name overwrites the result, so the last match wins;
                // rejoining after the first '=' turns 'a=b=c' into 'b=c'.
                value = cookie.split(Regex("=")).toTypedArray().drop(1).joinToString("=")
            }
        }

        return value
    }
}
