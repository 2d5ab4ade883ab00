/*
 * Returns the stored user id from preference storage as a nullable String, passed through
 * unchanged.
 */
package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class GetPreferenceTotal(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Unit, String?>() {
    override suspend fun execute(parameter: Unit) = preferenceStorage.getUserId
}
