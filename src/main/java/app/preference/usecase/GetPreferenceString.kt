package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

/**
 * A missing language code becomes an empty string, so callers never receive null.
 */
class GetPreferenceString(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Unit, String>() {
    override suspend fun execute(parameter: Unit): String {
        return preferenceStorage.getAppLanguageCode() ?: ""
    }
}
