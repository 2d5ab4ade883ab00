/*
 * Returns the current app region from shared preference storage as a coroutine use case taking
 * Unit.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetAppRegionUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): String {
        // No null fallback is applied here, unlike the language lookup; the storage property is
        // returned as it is.
        return preferenceStorage.currentAppRegion
    }
}
