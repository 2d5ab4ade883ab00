/*
 * Picks the code query parameter out of URLs that start with the fixed redirect prefix, and
 * returns null for anything else.
 */
package com.dorritor.circle.ui.user.connect.instagram

import android.net.Uri

class ConnectInstagramWebViewViewModel : ConnectInstagramWebViewVMContract {
    companion object {
        private const val REDIRECT_URI = "https://redirect.mobileapp"
        private const val QUERY_PARAMETER = "code"

    }

    override fun getInstagramCode(uri: String): String? {
        if (uri.startsWith(REDIRECT_URI)) {
            //extract code from query parameter
            val uri = Uri.parse(uri)
            if (uri.queryParameterNames.contains(QUERY_PARAMETER)) {
                return uri.getQueryParameter(QUERY_PARAMETER)
            }
        }
        return null
    }

}
