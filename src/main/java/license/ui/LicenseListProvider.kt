/*
 * Exposes the repository's library licenses, read again on every property access.
 */
package license.ui

import com.dorritor.circle.data.source.LocalRepository

class LicenseListProvider(
    private val localRepository: LocalRepository
) : LicenseViewModel {

    override val libraryLicenses
        get() = localRepository.getLibraryLicenses()
}
