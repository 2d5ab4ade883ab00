/*
 * Adds a path pattern and its id to a UriMatcher under one fixed web host.
 */
package app.deeplink

import android.content.UriMatcher

fun UriMatcher.addUri(path: String, id: Int) {
    addURI("www.fashion.example", path, id)
}
