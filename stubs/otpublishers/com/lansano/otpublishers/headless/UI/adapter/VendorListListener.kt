// Stand-in for the consent SDK's VendorListListener (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.UI.adapter

interface VendorListListener {
    /** The vendor choices changed: the category list shows the stored state again. */
    fun refreshVendorAdapter() {}
}
