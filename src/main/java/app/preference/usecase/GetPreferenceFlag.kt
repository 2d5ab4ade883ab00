/*
 * Maps the stored outfitFilterRecency value back to a Recency through
 * RecencySource.findRecencyByValue. This reverses what SaveRecency writes from Recency.value.
 */
package app.preference.usecase

import app.feed.model.RecencySource
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

/* Get saved user recency filter. */
class GetPreferenceFlag(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Unit, Recency>() {
    override suspend fun execute(parameter: Unit) =
        RecencySource.findRecencyByValue(preferenceStorage.outfitFilterRecency)
}
