/*
 * Pairs a Uri with the code DeepLinkMatcher returns for it at construction.
 */
package app.uri

import android.net.Uri
import app.deeplink.DeepLinkMatcher

class UriInfo(val uri: Uri) {
    val uriCode: Int = DeepLinkMatcher.match(uri)
}
