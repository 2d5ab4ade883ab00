/*
 * Writes the given Boolean to PreferenceStorage.isGetStart synchronously and returns Unit. It
 * follows the same pattern PutAppIsFirstUseCase uses for isAppFirst.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class PutIsGetStartUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Boolean, Unit>() {

    override fun execute(parameter: Boolean) {
        preferenceStorage.isGetStart = parameter
    }
}
