/*
 * Declares the single query a license screen needs: the list of library licenses.
 */
package com.dorritor.circle.ui.setting.license

import com.dorritor.circle.data.model.LibraryLicense

interface LicenseVMContract {
    fun getLibraryLicenses(): List<LibraryLicense>
}
