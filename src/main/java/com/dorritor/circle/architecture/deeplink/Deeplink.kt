/*
 * Wraps a URI with its source type id, computed once at construction by CustomUriParser.
 */
package com.dorritor.circle.architecture.deeplink

import android.net.Uri
import com.dorritor.circle.architecture.extension.CustomUriParser

class Deeplink(val uri: Uri) {

    val schemeSourceTypeId: Int = CustomUriParser.match(uri)

}
