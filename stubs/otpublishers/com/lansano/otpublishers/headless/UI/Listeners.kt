// Stand-ins for the consent SDK's listener interfaces PCActionListener, VendorListListener and
// FragmentDismissListener (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.UI

interface PCActionListener {
    /** 1: consent saved, close; 3: the vendor list must be made again. */
    fun onActionResult(result: Int) {}

    /** 1: consent saved, close; 3: the vendor list must be made again; 4: back to the list. */
    fun onSelectionChanged(position: Int) {}

    /** The stored consent changed: show it again. */
    fun onDataChanged() {}
}
