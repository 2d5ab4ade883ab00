package com.dorritor.circle.architecture.domain.usecases.veldenix

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

/**
 * Synchronous read, unlike GetIsFirstOpenVeldeNixUseCase, so it blocks on the preference
 * lookup.
 */
class FirstOpenVeldeNixResultUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>() {
    /**
     * Returns isFirstOpenVeldeNixResultForCurrentUser straight from preferences.
     */
    override fun execute(parameter: Unit): Boolean {
        return preferenceStorage.isFirstOpenVeldeNixResultForCurrentUser()
    }
}
