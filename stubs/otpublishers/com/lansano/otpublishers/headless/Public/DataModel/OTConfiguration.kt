// Stand-ins for the consent SDK's OTConfiguration, OTProxyType and OTCustomConfigurator (the SDK is
// an outside library no registry serves).
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import java.net.URL

/** The app's own settings for the consent UI: fonts and an offline logo. */
class OTConfiguration(
    private val typefaces: Map<String, Typeface> = emptyMap(),
    private val pcLogo: Drawable? = null
) {
    /** The app's typeface of that name, if it gave one. */
    fun getOtTypeFaceMap(name: String?): Typeface? = name?.let { typefaces[it] }

    fun getPcLogo(): Drawable? = pcLogo
}

sealed class OTProxyType(val url: URL) {
    class PCLogo(url: URL) : OTProxyType(url)
    class BannerLogo(url: URL) : OTProxyType(url)
}

object OTCustomConfigurator {
    /** The proxy domain the app set for downloads of this kind; null when none is set. */
    @JvmStatic
    var proxyDomain: String? = null

    @JvmStatic
    fun getProxyDomainURLString(type: OTProxyType): String? {
        val domain = proxyDomain ?: return null
        return URL(type.url.protocol, domain, type.url.port, type.url.file).toString()
    }
}
