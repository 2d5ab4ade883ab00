/*
 * Supplies library licenses by passing each request straight to the local repository, with no
 * caching, filtering or reordering.
 */
package com.dorritor.circle.ui.setting.license

import com.dorritor.circle.data.model.LibraryLicense
import com.dorritor.circle.data.source.LocalRepository

class LicenseViewModel(private val localRepository: LocalRepository) : LicenseVMContract {
    override fun getLibraryLicenses(): List<LibraryLicense> {
        return localRepository.getLibraryLicenses()
    }
}
