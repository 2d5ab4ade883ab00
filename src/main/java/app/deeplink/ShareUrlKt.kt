package app.deeplink

import android.net.Uri

/**
 * Each path segment is encoded by appendPath, so a segment holding a slash becomes one escaped
 * segment, not two.
 */
internal fun buildShareUrl(scheme: String = "https", baseUrl: String, region: String, language: String, path: String, pathMsg: String, param: String): String {
    return Uri.Builder()
            .scheme(scheme)
            .authority("$baseUrl")
            .appendPath(region)
            .appendPath(language)
            .appendPath(path)
            .appendPath(pathMsg)
            .appendQueryParameter("utm_medium", "social")
            .appendQueryParameter("utm_source", "social")
            .appendQueryParameter("utm_campaign", "share_app")
            .appendQueryParameter("utm_content", param)
            .toString()
}
