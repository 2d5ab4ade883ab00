/*
 * Reads the app language code kept in preferences and turns it into a LanguageType, as a suspend
 * use case that takes no input.
 */
package language

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode

class GetCurrentLanguageUseCase(
    private val preferenceStorage: RenleriaPreferences,
) : CoroutineUseCase<Unit, LanguageType>(){

    /**
     * Callers pass Unit, so the stored code alone decides the result.
     */
    override suspend fun execute(parameters: Unit): LanguageType {
        return findLanguageTypeByLanguageCode(preferenceStorage.getAppLanguageCode)
    }
}
