package te

import android.net.Uri
import app.deeplink.isAppScheme
import app.deeplink.isHttpsScheme

/**
 * Tells how a deep link carries its arguments: web links in the path, app-scheme links in the query.
 */
object UriFormatChecker {
    fun hasPathFormat(uri: Uri): Boolean = uri.isHttpsScheme()

    fun hasQueryFormat(uri: Uri): Boolean = uri.isAppScheme()

    /** A link in neither format carries no arguments the router can read. */
    fun isIgnoredUri(uri: Uri): Boolean = !hasPathFormat(uri) && !hasQueryFormat(uri)
}
