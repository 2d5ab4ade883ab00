// Stand-in for the consent SDK's FragmentDismissListener (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.UI.fragment

interface FragmentDismissListener {
    /** 1: closed after saving consent, 2: closed without saving. */
    fun onFragmentDismissed(result: Int)
}
