/*
 * Marks the information badge as shown by setting showedInformationBadge to true through setFlag.
 * Repeated calls leave it true.
 */
package app.user.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class SetPreferenceFlagUseCase(
    private val preferenceStorage: RenleriaPreferences
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        setFlag(parameters)
    }

    protected suspend fun setFlag(unit: Unit?) {
        preferenceStorage.showedInformationBadge = true
    }
}
