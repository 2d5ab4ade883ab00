// Stand-in for the consent SDK's ConsentAnonymityMapper (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.cmp.consent

object ConsentAnonymityMapper {
    /** IAB keys store booleans as 1 or 0. */
    @JvmStatic
    fun toAnonymityValue(value: Boolean): Int = if (value) 1 else 0
}
