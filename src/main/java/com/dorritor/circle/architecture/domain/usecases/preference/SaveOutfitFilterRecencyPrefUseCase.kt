/*
 * Saves the selected recency filter by keeping only Recency.value in preferences.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class SaveOutfitFilterRecencyPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Recency, Unit>() {

    override suspend fun execute(parameters: Recency) {
        // GetOutfitFilterRecencyPrefUseCase rebuilds the Recency from this value through
        // findRecencyByValue, so the round trip relies on that lookup matching it.
        preferenceStorage.outfitFilterRecency = parameters.value
    }
}
