/*
 * Maps the stored recency filter value back to a Recency. It reverses
 * SaveOutfitFilterRecencyPrefUseCase, which stores only Recency.value.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.Recency
import app.feed.model.RecencySource
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetOutfitFilterRecencyPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, Recency>() {

    override suspend fun execute(parameters: Unit): Recency {
        // The stored value is passed straight to findRecencyByValue, and how an unknown value
        // resolves depends on that lookup.
        return RecencySource.findRecencyByValue(preferenceStorage.outfitFilterRecency)
    }
}
