/*
 * Encodes the consent JSON text as UTF-8 bytes and returns them as Base64 with no line breaks
 * (NO_WRAP), logging the result at debug level.
 */
package com.lansano.otpublishers.headless.cmp

import android.util.Base64

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

import java.nio.charset.Charset

internal fun encodeConsentString(otConsentData: String): String {
    val charset: java.nio.charset.Charset = Charset.forName("UTF-8")
    val encodedBytes: ByteArray = otConsentData.toByteArray(charset)
    val base64Output: String = Base64.encodeToString(encodedBytes, Base64.NO_WRAP)

    OTLogger.debug("OTCMP", "generateOTConsentString: $base64Output")
    return base64Output
}
