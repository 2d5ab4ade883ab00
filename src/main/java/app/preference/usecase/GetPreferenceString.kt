/*
 * Reads the app language code from preference storage each time it runs, with no caching or
 * default applied here.
 */
package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

/**
 * Returns the stored app language code.
 */
class GetPreferenceString(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Unit, String>() {
    override suspend fun execute(parameter: Unit): String {
        return preferenceStorage.getAppLanguageCode
    }
}
