/*
 * Saves a Recency by writing its value to outfitFilterRecency, the field that GetPreferenceFlag
 * maps back through RecencySource.
 */
package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class SaveRecency(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Recency, Unit>() {

    override suspend fun execute(parameter: Recency) {
        preferenceStorage.outfitFilterRecency = parameter.value
    }
}
