package app.deeplink

import android.net.Uri

// checks whether the uri uses the app's custom scheme
fun Uri.isAppScheme() = scheme == "stylehintapp"

/**
 * Compares the scheme exactly, so "HTTP" in upper case does not match.
 */
internal fun Uri.isHttpScheme() = scheme == "http"

internal fun Uri.isHttpsScheme() = scheme == "https"
