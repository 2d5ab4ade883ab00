/*
 * Writes the first-pin flag to preference storage on execute, replacing any earlier value;
 * GetFirstPinFlagUseCase reads the same property back.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class PutFirstPinFlagUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Boolean, Unit>() {

    override fun execute(parameter: Boolean) {
        preferenceStorage.isFirstPinFlag = parameter
    }
}
