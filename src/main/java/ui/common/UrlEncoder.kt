package ui.common

import android.net.Uri

/**
 * Encodes image urls for Glide: characters a url may not hold as they are (spaces, non-ASCII) are
 * percent-encoded, while the url's own separators and existing escapes are kept.
 */
object UrlEncoder {
    private const val URL_CHARS = ":/?#[]@!$&'()*+,;=%~"

    fun encodeImage(url: String): String = Uri.encode(url, URL_CHARS)
}
