/*
 * Stores a show-recommendation flag under a key chosen by the caller, taking both from a
 * PutShowRecommendation.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

/**
 * Depends on PreferenceStorage, whereas the other preference use cases here take
 * SharedPreferenceStorage.
 */
class PutShowRecommendationFlagUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : CoroutineUseCase<PutShowRecommendation, Unit>() {
    override suspend fun execute(parameters: PutShowRecommendation) {
        // Returning the Unit result of the call satisfies the implicit Unit return type.
        return preferenceStorage.putShowRecommendationFlag(parameters.key, parameters.value)
    }
}
