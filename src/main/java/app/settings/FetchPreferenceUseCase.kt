/*
 * Loads the stored preferences from PreferenceStorage as a PreferencesEntity inside a coroutine
 * use case, ignoring its Unit parameter.
 */
package app.settings

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class FetchPreferenceUseCase(private val preferenceStorage: PreferenceStorage) :
    CoroutineUseCase<PreferencesEntity, Unit>() {

    override suspend fun load(parameter: Unit?): PreferencesEntity {
        return preferenceStorage.loadPreference()
    }
}
