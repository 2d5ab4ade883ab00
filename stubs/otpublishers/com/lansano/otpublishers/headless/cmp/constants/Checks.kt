// Stand-in for the consent SDK's null check helper `check` (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.cmp.constants

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Logs when a value the consent UI needs is missing. */
fun Any?.check(name: String) {
    if (this == null) OTLogger.debug("OTCMP", "$name is not set")
}
