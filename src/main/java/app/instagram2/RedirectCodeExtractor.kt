/*
 * Returns the code query parameter from a URI that starts with the expected redirect prefix, and
 * null otherwise.
 */
package app.instagram2

import android.net.Uri

class RedirectCodeExtractor : InstagramWebViewModel {

    override fun extractCode(uri: String): String? {
        return if (uri.startsWith("https://redirect.mobileapp") && Uri.parse(uri).queryParameterNames.contains("code"))
                Uri.parse(uri).getQueryParameter("code")
        else null
    }

    companion object {
    }
}
