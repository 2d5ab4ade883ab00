/*
 * Reads the stored app language code synchronously through the plain UseCase base, with no Rx
 * wrapping; the Unit parameter is unused.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.activity

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

class GetLanguageOfAppUseCase @Inject constructor(private val preferenceStorage: PreferenceStorage) : UseCase<Unit, String>() {
    override fun execute(parameters: Unit): String {
        return preferenceStorage.getAppLanguageCode
    }
}
